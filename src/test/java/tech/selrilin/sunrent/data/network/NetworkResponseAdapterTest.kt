/*
 * Checks how the app's Retrofit call adapter turns each HTTP result into an ApiResponse. A 200
 * body becomes ApiSuccessResponse of the parsed model, and a 204 becomes Unit. A 401 becomes
 * TokenInvalidException, other error codes become an ApiException carrying the server's code and
 * text, and a failed connection becomes an ApiException with a message.
 */
package tech.selrilin.sunrent.data.network

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.selrilin.sunrent.data.LocalServer
import tech.selrilin.sunrent.data.exceptions.ApiException
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.domain.models.Auth

class NetworkResponseAdapterTest {
    private val server = LocalServer()
    /**
     * Built once per test from that test's own server.
     */
    private val api = server.networkApi()

    @After
    fun stop() = server.close()

    /**
     * A success response fails the cast here, which fails the test.
     */
    private fun errorOf(response: ApiResponse<*>): ApiException = (response as ApiErrorResponse).error

    @Test
    fun okAnswerGivesTheBody() = runBlocking {
        server.answer("/api/v7/sendSmsToken", 200, """{"is_success":true,"code_alive_for":60,"time_for_new_code":30}""")
        // The JSON fields map onto Auth(is_success, code_alive_for, time_for_new_code) =
        // Auth(true, 60, 30).
        assertEquals(ApiSuccessResponse(Auth(true, 60, 30)), api.getSms("79991234567"))
    }

    @Test
    fun bodylessOkAnswerGivesUnit() = runBlocking {
        server.answer("/api/client/delete", 204)
        assertEquals(ApiSuccessResponse(Unit), api.deleteAccount())
    }

    @Test
    fun unauthorizedGivesTokenInvalid() = runBlocking {
        server.answer("/api/v7/clientInfo", 401, """{"code":401,"code_message":"Unauthenticated"}""")
        assertTrue(errorOf(api.getUserInfo()) is TokenInvalidException)
    }

    @Test
    fun errorAnswerGivesTheServerText() = runBlocking {
        server.answer("/api/v7/promocode/activate/NOPE", 422, """{"code":3,"code_message":"Unknown code"}""")
        val error = errorOf(api.activatePromoCode("NOPE"))
        assertFalse(error is TokenInvalidException)
        // The body's code and code_message are joined by a newline:
        // {"code":3,"code_message":"Unknown code"} gives "3\nUnknown code".
        assertEquals("3\nUnknown code", error.message)
    }

    @Test
    fun ioFailureGivesApiExceptionWithItsMessage() = runBlocking {
        // Binds a free port and closes it straight away, so nothing listens there and the
        // connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val error = errorOf(server.networkApi("http://127.0.0.1:$closedPort/").getUserInfo())
        assertFalse(error is TokenInvalidException)
        assertNotNull(error.message)
    }
}
