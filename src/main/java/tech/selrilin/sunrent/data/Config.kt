package tech.selrilin.sunrent.data

object Config {

    /**
     * %s takes the locale code, the same value NetworkApi.getTranslate puts into
     * /lang/{value}/lang.json.
     */
    const val defaultServer = "https://ru.service.example/lang/%s/lang.json"

    const val realRussiaServer = "https://ru.service.example"
    const val realUzbekistanServer = "https://uz.service.example"
    const val realKyrgyzstanServer = "https://kg.service.example"
    const val realBelarusServer = "https://by.service.example"
    const val realArmeniaServer = "https://am.service.example"

    const val testServer = "https://dev.service.example"

    /** The system property sunrent.server (e.g. http://127.0.0.1:PORT) sends every server address to that server. */
    val server: String? get() = System.getProperty("sunrent.server")
}
