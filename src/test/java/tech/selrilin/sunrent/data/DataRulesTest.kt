/*
 * Runs data-layer classes against a LocalServer and the Robolectric application's preferences. The
 * classes covered are the tariff converter in RepositoryCar, SunrentDateFormatter,
 * SessionCookieJar and the selfie upload use case. Each test answers fixed paths on the server,
 * calls the real class, and then compares the result or what the server recorded.
 */
package tech.selrilin.sunrent.data

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import tech.selrilin.sunrent.data.api.DefaultNetworkApi
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.preferences.SharedPrefImpl
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie
import tech.selrilin.sunrent.utils.SessionCookieJar
import tech.selrilin.sunrent.utils.SunrentDateFormatter

/** The rules the data layer holds: converters, date formats, the session cookie jar, one selfie upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRulesTest {
    /**
     * Each test gets its own server on a fresh port; stop closes it afterwards.
     */
    private val server = LocalServer()
    private val sharedPref = SharedPrefImpl(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.close()

    @Test
    fun tariffsGiveOnePerMinuteAndOneEntryPerAbonementInUnits() = runBlocking {
        server.answer(
            "/api/v7/avaliableTariffs", 200, """{"tariffs":[{"id":3,"name":"Base","free_book_time":600,
            "activation_cost":5000,"abonements":[{"id":11,"display_name":"Hour","cost":29900,"description_mobile":null}],
            "current":{"p":250,"d":1550},"description_mobile":"desc","life_insurance_default_active_for_user":true,
            "insurance_applicable":true,"life_insurance_cost":1000}]}"""
        )
        val repository = RepositoryCar(server.networkApi(), sharedPref)
        // The repository is given an inspection car that has only id 7 before tariffs are asked
        // for.
        repository.inspectionCar = Gson().fromJson("""{"id":7}""", Car::class.java)
        assertEquals(
            ApiSuccessResponse(
                listOf(
                    Tariff.PerMinute(3, "Base", true, true, 10.0, "desc", 600, 15.5, 2.5, 50.0),
                    Tariff.Abonement(3, "Hour", true, true, 10.0, "", 11, 299.0, 15.5, 600)
                )
            ),
            repository.getTariffs()
        )
    }

    @Test
    fun datesConvertBetweenPatternsAndBadInputGivesEmpty() {
        with(SunrentDateFormatter) {
            // PATTERN1 reads day.month.year, so "05.03.1990" becomes "1990-03-05" in PATTERN2.
            assertEquals("1990-03-05", convertDate("05.03.1990", PATTERN1, PATTERN2))
            // Text that doesn't match the input pattern gives an empty string rather than an
            // exception.
            assertEquals("", convertDate("1990/03/05", PATTERN1, PATTERN2))
            assertEquals("19:05 (31.01)", convertDate("2025-01-31 19:05:00", PATTERN3, PATTERN4))
            // premiumFinishData reads a year-month-day date and formats it with the given pattern:
            // "2025-01-31" becomes "31.01.2025".
            assertEquals("31.01.2025", premiumFinishData("2025-01-31", PATTERN1))
        }
    }

    /**
     * Reading before anything is saved gives a code object with an empty code, not null or an
     * error.
     */
    @Test
    fun aCountryCodeReadBeforeAnyIsSavedIsEmpty() = assertEquals("", sharedPref.getCountryCode().code)

    @Test
    fun cookieJarKeepsSessionAndRememberCookiesAndSendsBoth() {
        server.answer(
            "/api/v7/login", 200, "{}",
            listOf("laravel_session=abc; Path=/; HttpOnly", "remember_client_59ba=def; Path=/; HttpOnly", "XSRF-TOKEN=x; Path=/")
        )
        server.answer("/api/v7/clientInfo", 200, "{}")
        val client = OkHttpClient.Builder().cookieJar(SessionCookieJar(sharedPref)).build()
        listOf("api/v7/login", "api/v7/clientInfo").forEach {
            client.newCall(Request.Builder().url(server.url + it).build()).execute().close()
        }
        // Before login the jar still sends a Cookie header, with an empty session and an empty
        // nameless pair. After the login answer it keeps laravel_session and remember_client_59ba,
        // drops XSRF-TOKEN, and sends both on the next call.
        assertEquals(listOf("laravel_session=; =", "laravel_session=abc; remember_client_59ba=def"), server.cookies)
    }

    @Test
    fun repeatSelfieUploadsOnceAndStoresTheUser() = runBlocking {
        // Only uploadDocs is answered, so any other request the use case made would show up in
        // paths and get a 404.
        server.answer("/api/v7/uploadDocs", 200, """{"client":{"id":5,"status":"ON_CHECK","orders":[]}}""")
        // RepositoryUser takes two API objects, both pointed at this server.
        val users = RepositoryUser(server.networkApi(), sharedPref, server.retrofit().create(DefaultNetworkApi::class.java))
        // An empty temporary file is enough for the upload to go through.
        val selfie = File.createTempFile("selfie", ".jpg")
        val result = UseCaseRepeatSelfie(users)(selfie)
        assertEquals(listOf("/api/v7/uploadDocs"), server.paths)
        assertEquals(UserStatus.ON_CHECK, result.data?.status)
        // The client parsed from the upload answer is stored in the repository's user state.
        assertEquals(5, users.user.value.id)
    }
}
