/*
 * A local HTTP server that returns a fixed answer per request path, and records each path and
 * Cookie header it receives in arrival order. Tests register answers with answer before calling;
 * unregistered paths get an empty 404. networkApi and retrofit reuse the app's Retrofit setup with
 * only the base URL changed.
 */
package tech.selrilin.sunrent.data

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import retrofit2.Retrofit
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.di.ModuleNetworkApi

/** A local HTTP server for the data-layer tests: fixed answers by path; the paths and Cookie headers it received. */
class LocalServer : Closeable {
    /**
     * Port 0 lets the system pick a free port; url reads it back after binding.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Maps a path to its status, body and Set-Cookie values.
     */
    private val answers = HashMap<String, Triple<Int, String, List<String>>>()
    val paths = ArrayList<String>()
    /**
     * An entry is null when a request carried no Cookie header.
     */
    val cookies = ArrayList<String?>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            cookies.add(exchange.requestHeaders.getFirst("Cookie"))
            val (code, body, setCookies) = answers[exchange.requestURI.path] ?: Triple(404, "", emptyList())
            setCookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body, as a 204 needs; 0 would mean a
            // chunked body.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
    }

    fun answer(path: String, code: Int, body: String = "", setCookies: List<String> = emptyList()) {
        // A second answer for the same path replaces the first.
        answers[path] = Triple(code, body, setCookies)
    }

    /** The app's own Retrofit (Gson settings and call adapter), pointed at [baseUrl]. */
    fun networkApi(baseUrl: String = url): NetworkApi = retrofit(baseUrl).create(NetworkApi::class.java)

    /**
     * The URL from url ends in "/", as Retrofit requires of a base URL.
     */
    fun retrofit(baseUrl: String = url): Retrofit = ModuleNetworkApi.provideRetrofit().newBuilder().baseUrl(baseUrl).build()

    /**
     * Stops at once, without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}
