/*
 * Supplies the main network stack as singletons. SharedPref feeds both the
 * HostSelectionInterceptor and the SessionCookieJar, these two go into the OkHttpClient, and that
 * client is attached to a copy of the shared Retrofit to create NetworkApi. The Retrofit instance
 * is built without an explicit client and fixes only the base URL, the Gson naming rules and the
 * NetworkResponseAdapterFactory call adapter. ModuleDefaultNetworkApi reuses this same Retrofit.
 */
package tech.selrilin.sunrent.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.selrilin.sunrent.data.api.FakeApi
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.HostSelectionInterceptor
import tech.selrilin.sunrent.data.network.NetworkResponseAdapterFactory
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.utils.SessionCookieJar

@Module
@InstallIn(SingletonComponent::class)
object ModuleNetworkApi {

    @Provides
    @Singleton
    fun provideHostSelectionInterceptor(sharedPref: SharedPref): HostSelectionInterceptor {
        return HostSelectionInterceptor(sharedPref)
    }

    @Provides
    @Singleton
    fun provideSessionCookieJar(sharedPref: SharedPref): SessionCookieJar {
        return SessionCookieJar(sharedPref)
    }

    @Provides
    @Singleton
    fun provideOKHttpClient(
        sessCookJar: SessionCookieJar,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep session cookies out of the request/response logs
        loggingInterceptor.redactHeader("Cookie")
        loggingInterceptor.redactHeader("Set-Cookie")

        // Application interceptors run in the order they are added, so logging records each
        // request as it stands before HostSelectionInterceptor handles it.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(hostSelectionInterceptor)
            .cookieJar(sessCookJar)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {

        // Lenient parsing accepts loosely formed JSON, and LOWER_CASE_WITH_UNDERSCORES maps a
        // field such as carId to the JSON key car_id.
        val gson = GsonBuilder()
            .setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        return Retrofit.Builder()
            .baseUrl("https://carshare.example")
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideNetworkApi(retrofit: Retrofit, okHttpClient: OkHttpClient): NetworkApi {
        return retrofit.newBuilder().client(okHttpClient).build().create(NetworkApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFakeApi(): FakeApi {
        // FakeApi is constructed directly, with no Retrofit or HTTP client behind this binding.
        return FakeApi()
    }
}
