/*
 * Tests how NetworkRepository turns HTTP responses into values or ApiExceptions, and that an
 * expired access token is refreshed only once. The first test drives the repository's response
 * transformer directly, with a session manager that throws if touched. The second runs the whole
 * app against StandInBackend.
 */
package pl.garrofen.base.network

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.string.RString
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import retrofit2.Response
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {

    /**
     * gson is set by hand because nothing injects it here, and the transformer needs it to read
     * error bodies.
     */
    private val repository = object : NetworkRepository() {
        override val sessionManager: SessionManager get() = error("not used")
    }.apply { gson = Gson() }

    /**
     * Sends one failed response through the transformer and returns the error it emits. single()
     * fails the test unless exactly one error comes out.
     */
    private fun error(code: Int, body: String): Throwable =
        Single.just(Response.error<Unit>(code, ResponseBody.create(MediaType.get("application/json"), body)))
            .compose(repository.unpackResponseAndHandleErrors())
            .test()
            .errors()
            .single()

    @Test
    fun unsuccessfulResponsesBecomeApiExceptionsWithTheBackendsMessage() {
        val unauthorized = error(401, """{"message":"Token expired"}""")
        assertTrue(unauthorized is ApiException.UnauthorizedException)
        assertEquals(RString.Literal("Token expired"), unauthorized.resolveErrorMessage())

        val badRequest = error(400, """{"error":"invalid_grant","error_description":"Bad credentials"}""")
        assertEquals(400, (badRequest as ApiException.HttpException).code)
        assertEquals("Bad credentials", badRequest.message)

        // A body that is not JSON, here with status 500, falls back to the generic
        // something-went-wrong message.
        assertEquals(RString.Resource(R.string.globalerrorssomethingWentWrong), error(500, "oops").resolveErrorMessage())
        // A successful response with no body still yields Unit rather than an error.
        assertEquals(Unit, Single.just(Response.success<Unit>(null)).compose(repository.unpackResponseAndHandleErrors()).blockingGet())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        StandInBackend.start().use { backend ->
            logIn("anna", "secret123")
            val oldToken = appPreferences().accessToken
            backend.expireAccessTokens("anna")

            // A fresh StartActivity makes an authenticated call with the expired token. Its
            // finishing shows the app got past the expired token.
            val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            waitUntil { again.isFinishing }

            assertTrue(appPreferences().accessToken != oldToken)
            // There are two token requests: the one from the login and exactly one refresh.
            assertEquals(2, backend.requests().count { it.endsWith("oauth/token") })
        }
    }
}
