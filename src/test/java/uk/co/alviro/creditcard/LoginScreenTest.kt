package uk.co.alviro.creditcard

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.newday.pulse.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/**
 * Job 13: the simple login screen signs in with the username and password that the server checks. No route of this
 * brand opens it (nothing navigates to LOGIN_ACTIVITY; the splash opens the PSD2 login), so the tests start it directly.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @Test
    fun rightPasswordSignsInAndAsksForPasscode() {
        assertEquals(PasscodeActivity::class.java.name, AppRun.signIn().component?.className)
    }

    /** Register and the forgot links open their pages; a tap on the username or password field stays on the screen. */
    @Test
    fun registerAndForgotLinksOpenTheirPages() {
        val activity = AppRun.launch(LoginActivity::class.java)
        val links = listOf(R.string.label_forgotten_username, R.string.label_forgotten_password).map(activity::getString)
        assertTrue(AppRun.show(activity), links.all { it in AppRun.show(activity) })
        AppRun.assertApart(activity.window.decorView)
        activity.findViewById<View>(R.id.edittext_login_username)!!.performClick()
        activity.findViewById<View>(R.id.edittext_login_password)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        mapOf(R.id.button_login_register_account to "/register?", R.id.button_login_forgot_username to "/recovery/retrieve-username?",
            R.id.button_login_forgot_password to "/recovery/reset-password?").forEach { (id, path) ->
            activity.findViewById<View>(id)!!.performClick()
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            assertTrue(page.getStringExtra("URL")!!.contains(path))
        }
    }

    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val activity = AppRun.submitLogin("ada.testwood", "not-the-password")
        val refusal = activity.getString(R.string.error_invalid_credentials)
        AppRun.await(what = "the refusal to show") { AppRun.show(activity).takeIf { refusal in it } }
        assertEquals(2, server.state.customer("ada.testwood").passwordAttemptsLeft)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
