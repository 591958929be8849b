package uk.co.alviro.creditcard

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.AfterClass
import com.newday.pulse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 9-11 and 17: the compose (unbound) login that the server's prod_unbound_login_in_compose feature turns on, to its code step. */
@RunWith(RobolectricTestRunner::class)
class ComposeLoginTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            server.state.features["prod_unbound_login_in_compose"] = true
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    /** Job 1's path: without a session the splash opens the login, here the compose one. */
    private fun openLogin(): UnboundAuthenticationActivity {
        AppRun.launch(SplashActivity::class.java)
        val login = AppRun.nextStarted()
        assertEquals(UnboundAuthenticationActivity::class.java.name, login.component?.className)
        return AppRun.launch(UnboundAuthenticationActivity::class.java, login)
    }

    private fun submitUsername(username: String) {
        compose.onNodeWithTag("bop.authentication.enter_username.username").performTextInput(username)
        compose.onNodeWithTag("cta").performClick()
    }

    private fun awaitTag(tag: String) =
        AppRun.await(what = tag) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().firstOrNull() }

    /** Job 9 then job 11: the username, then the passcode digits that the server's challenge asks for. */
    private fun enterPasscode() {
        submitUsername("ada.testwood")
        val field = awaitTag("bop.authentication.enter_passcode.passcode")
        // The field reads out the 1-based positions it asks for ("...: 2,4,5").
        val asked = field.config[SemanticsProperties.ContentDescription].first().substringAfterLast(':').trim()
        compose.onNodeWithTag("bop.authentication.enter_passcode.passcode")
            .performTextInput(asked.split(',').joinToString("") { "482916"[it.trim().toInt() - 1].toString() })
        compose.onNodeWithTag("cta").performClick()
    }

    /** Jobs 9-11 up to the code: the username, the passcode digits, then the mobile chosen; the server texts it a code. */
    private fun requestCode(): String {
        enterPasscode()
        awaitTag("bop.authentication.select_phone.header")
        val before = server.state.sentOtps.size
        compose.onNode(hasText("*******", substring = true)).performClick() // the masked mobile number
        compose.onNodeWithTag("bop.authentication.select_phone.cta").performClick()
        val sent = AppRun.await(what = "the code to be sent") { server.state.sentOtps.drop(before).lastOrNull() }
        assertEquals(server.state.customer("ada.testwood").phone("mobile"), sent.phone)
        awaitTag("bop.authentication.enter_otp.code")
        return sent.code
    }

    private fun submitCode(code: String) {
        compose.onNodeWithTag("bop.authentication.enter_otp.code").performTextInput(code)
        compose.onNodeWithTag("cta").performClick()
    }

    @Test
    fun codeSentToTheChosenMobileSignsIn() {
        val login = openLogin()
        submitCode(requestCode())
        AppRun.nextStarted() // the screen that follows a login
        assertEquals(AuthState.AUTHENTICATED, login.appState.getAuthState())
        assertTrue(login.isFinishing)
    }

    /** Jobs 9-11: the screen made anew on the code step (the phone turned) keeps what the steps before gave. */
    @Test
    fun codeSignsInAfterTheScreenIsTurned() {
        AppRun.launch(SplashActivity::class.java)
        val screen = Robolectric.buildActivity(UnboundAuthenticationActivity::class.java, AppRun.nextStarted()).setup()
        val code = requestCode()
        screen.recreate()
        submitCode(code)
        AppRun.nextStarted()
        assertEquals(AuthState.AUTHENTICATED, screen.get().appState.getAuthState())
    }

    @Test
    fun wrongCodeShowsTheServersRefusal() {
        val login = openLogin()
        val code = requestCode()
        submitCode(if (code == "000000") "111111" else "000000")
        val refusal = login.getString(R.string.error_generic_message)
        AppRun.await(what = "the refusal") { compose.onAllNodes(hasText(refusal)).fetchSemanticsNodes().firstOrNull() }
        assertNotEquals(AuthState.AUTHENTICATED, login.appState.getAuthState())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Job 17: the passcode step's "forgot passcode" opens the reset page of the web portal. */
    @Test
    fun forgotPasscodeOpensTheResetPage() {
        openLogin()
        submitUsername("ada.testwood")
        awaitTag("bop.authentication.enter_passcode.forgot_passcode")
        compose.onNodeWithTag("bop.authentication.enter_passcode.forgot_passcode").performClick()
        val page = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(server.baseUrl + "pulse/reset-passcode?mobile=true", page.getStringExtra("URL"))
    }

    /** Job 9: back on the passcode step returns to the username step. */
    @Test
    fun backOnThePasscodeStepReturnsToTheUsername() {
        val login = openLogin()
        submitUsername("ada.testwood")
        awaitTag("bop.authentication.enter_passcode.passcode")
        login.onBackPressedDispatcher.onBackPressed()
        awaitTag("bop.authentication.enter_username.username")
    }

    @Test
    fun unknownUsernameIsRefused() {
        val login = openLogin()
        submitUsername("no.such.user")
        val refusal = login.getString(resources.AuthStrings.invalidUsername)
        AppRun.await(what = "the refusal") { compose.onAllNodes(hasText(refusal)).fetchSemanticsNodes().firstOrNull() }
    }
}
