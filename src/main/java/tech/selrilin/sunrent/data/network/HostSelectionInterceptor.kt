/*
 * Redirects every outgoing OkHttp request to the selected server by replacing its scheme, host and
 * port, while the path and query stay the same. The starting server comes from the saved country
 * type through resolveUrlServer. Calling setHostBaseUrl swaps the server for all later requests.
 * While host is null, requests go out unchanged.
 */
package tech.selrilin.sunrent.data.network

import java.net.URISyntaxException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

import tech.selrilin.sunrent.App
import tech.selrilin.sunrent.data.resolveUrlServer
import tech.selrilin.sunrent.data.preferences.SharedPref

class HostSelectionInterceptor(sharedPref: SharedPref) : Interceptor {

    /**
     * Null when the country type resolves to no URL or the URL fails to parse.
     */
    private var host: HttpUrl? = resolveUrlServer(sharedPref.getCountryType())?.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        this.host?.let { host ->
            val newUrl = runCatching {
                // A URISyntaxException is printed and the original URL is kept, while any other
                // failure is rethrown.
                request.url.newBuilder().scheme(host.scheme).host(host.toUrl().host).port(host.port).build()
            }.onFailure { ex ->
                if (ex !is URISyntaxException) throw ex else ex.printStackTrace()
            }.getOrNull()
            newUrl?.let { request = request.newBuilder().url(it).build() }
        }
        return chain.proceed(request)
    }

    fun setHostBaseUrl(_host: String) {
        // A string that cannot be parsed sets host to null, which turns off rewriting, but the
        // string still goes to App.setServerName.
        this.host = _host.toHttpUrlOrNull()
        App.setServerName(_host)
    }
}
