/*
 * Builds a second HTTP stack for DefaultNetworkApi. It is a @Default OkHttpClient with body
 * logging, 30-second timeouts and the session cookie jar, but without the HostSelectionInterceptor
 * that the main client adds. The shared Retrofit instance is copied with newBuilder and given this
 * client. DefaultNetworkApi therefore keeps Retrofit's base URL, converter and call adapter, while
 * its requests never pass through HostSelectionInterceptor.
 */
package tech.selrilin.sunrent.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import tech.selrilin.sunrent.data.api.DefaultNetworkApi
import tech.selrilin.sunrent.utils.SessionCookieJar

@Module
@InstallIn(SingletonComponent::class)
object ModuleDefaultNetworkApi {

    @Provides
    @Singleton
    @Default
    fun provideOKHttpClient(sessCookJar: SessionCookieJar): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, and only the two cookie headers below
        // are masked.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep session cookies out of the request/response logs
        interceptor.redactHeader("Cookie")
        interceptor.redactHeader("Set-Cookie")

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .cookieJar(sessCookJar)
            .build()
    }

    @Provides
    @Singleton
    fun provideDefaultNetworkApi(retrofit: Retrofit, @Default okHttpClient: OkHttpClient): DefaultNetworkApi {
        // newBuilder leaves the singleton Retrofit untouched, so only this copy gets the @Default
        // client.
        return retrofit.newBuilder().client(okHttpClient).build().create(DefaultNetworkApi::class.java)
    }
}
