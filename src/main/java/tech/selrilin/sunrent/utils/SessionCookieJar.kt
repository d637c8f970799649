/*
 * OkHttp cookie jar that copies the session cookie and any remember-client cookie from responses
 * into SharedPref. It rebuilds both cookies from those stored values for every request.
 */
package tech.selrilin.sunrent.utils

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import tech.selrilin.sunrent.data.preferences.SharedPref

@Singleton
class SessionCookieJar @Inject constructor(private var sharedPref: SharedPref) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach {
            if (it.name == LARAVEL_SESSION) {
                sharedPref.saveSessId(it.value)
            }
            // Matches by substring because the cookie name can carry extra text. The full name is
            // stored so that loadForRequest resends the cookie under the same name.
            if (it.name.contains(REMEMBER_CLIENT)) {
                sharedPref.saveRc(it.value)
                sharedPref.saveRcName(it.name)
            }
        }
    }

    /**
     * Always returns exactly two cookies built from the stored values, not from the response's own
     * attributes. Both are bound to the request's host, use path "/", and are marked secure and
     * httpOnly.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val sessionId = Cookie.Builder()
            .name(LARAVEL_SESSION)
            .value(sharedPref.getSessId())
            .domain(url.host)
            .path("/")
            .httpOnly()
            .secure()
            .build()
        val rc = Cookie.Builder()
            .name(sharedPref.getRcName())
            .value(sharedPref.getRc())
            .domain(url.host)
            .path("/")
            .httpOnly()
            .secure()
            .build()

        val cookies = ArrayList<Cookie>()
        cookies.add(sessionId)
        cookies.add(rc)

        return cookies
    }

    companion object {
        private const val LARAVEL_SESSION = "laravel_session"
        private const val REMEMBER_CLIENT = "remember_client"
    }
}
