package uk.co.alviro.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.newday.pulse.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.logout.LogoutActivity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel.PageState
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import java.time.Duration

/** Jobs 12, 14-19: signing in (PSD2 steps, passcode, step-up), integrity, device binding, web recovery, logout, token refresh. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    companion object {
        private const val PASSCODE = "482916"
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            // The card tab from the server, with the card details behind a passcode step-up.
            listOf("prod_my_card_from_bff", "prod_card_details_in_app").forEach { server.state.features[it] = true }
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    /** Switching user and signing in leave auth-state events on the app's JVM-wide EventBus: the next test starts clean. */
    @After fun settle() = AppRun.settle()

    /** Job 1's path to the login screen: the splash routes there without a session. */
    private fun openLogin(): Pair<LoginPSD2Activity, LoginPSD2ViewModel> {
        AppRun.launch(SplashActivity::class.java)
        val login = AppRun.launch(LoginPSD2Activity::class.java, AppRun.nextStarted())
        return login to ViewModelProvider(login, login.viewModelFactory)[LoginPSD2ViewModel::class.java]
    }

    /** Sends the username; the server answers with the passcode digits to ask for. */
    private fun submitUsername(login: LoginPSD2Activity, vm: LoginPSD2ViewModel) {
        login.findViewById<EditText>(R.id.edittext_login_psd2_username)!!.setText("ada.testwood")
        continueOn(login)
        AppRun.await(what = "the passcode page") { vm.pageStateLive.value as? PageState.Passcode }
        AppRun.idle()
    }

    /** Checks that the page's views lie apart on the screen, then touches Continue with a finger. */
    private fun continueOn(a: LoginPSD2Activity) {
        AppRun.assertApart(a.window.decorView)
        AppRun.tap(a.findViewById(R.id.button_login_psd2_continue)!!)
    }

    /**
     * The app from its start (the splash loads the server's features), signed in by [AppRun.unlock]; [meanwhile] runs
     * before the screen that the passcode screen opens (home, for this customer) starts, which then shows [tab].
     */
    private fun signedInOn(tab: Int, meanwhile: () -> Unit = {}): MainTabsActivity {
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        val home = AppRun.unlock(compose, "ben.sample", "Quiet-River-42", "735102")
        meanwhile()
        val tabs = AppRun.launch(MainTabsActivity::class.java, home)
        tabs.findViewById<BottomNavigationView>(R.id.bottom_nav_main)!!.selectedItemId = tab
        AppRun.idle()
        return tabs
    }

    private fun awaitText(text: String) =
        AppRun.await(what = "\"$text\" on screen") { compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull() }

    private fun tapDialogButton(which: Int) {
        val dialog = AppRun.await(what = "a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(which).performClick()
        AppRun.idle()
    }

    /**
     * Job 12 by touch: username, the passcode digits that the boxes name (1st digit = "1"), a number (whose help page
     * names the help line's number), the texted code (the page's resend comes up after ten seconds).
     */
    @Test
    fun psd2LoginWithPasscodeAndTextedCodeSignsIn() {
        val (login, vm) = openLogin()
        submitUsername(login, vm)
        val entry = login.findViewById<PasscodeEntryLinearLayoutView>(R.id.layout_login_psd2_passcode)!!
        (0 until entry.childCount).map { entry.getChildAt(it) as EditText }.forEach { it.setText(PASSCODE[it.hint.toString().toInt() - 1].toString()) }
        continueOn(login)
        // The number page's help: the warning page names the help line's number, then back to the number page.
        AppRun.tap(login.findViewById(R.id.help_button)!!)
        val help = login.findViewById<TextView>(R.id.help_text)!!.text.toString()
        assertTrue(help, Regex("\\d{4} \\d{3} \\d{4}").containsMatchIn(help))
        login.onBackPressed()
        AppRun.idle()
        val mobile = login.findViewById<TextView>(R.id.mobile_option)!!
        assertEquals("${AppRun.app.getString(R.string.mobile_number_ending_in)} ${vm.mobileLastNumbers}", mobile.text.toString())
        AppRun.tap(mobile)
        continueOn(login)
        AppRun.await(what = "the code page") { vm.pageStateLive.value as? PageState.Otp }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        AppRun.assertApart(login.window.decorView)
        val code = server.state.lastOtp("ada.testwood")!!
        listOf(R.id.edittext_otp_code1, R.id.edittext_otp_code2, R.id.edittext_otp_code3, R.id.edittext_otp_code4,
            R.id.edittext_otp_code5, R.id.edittext_otp_code6).forEachIndexed { i, id -> login.findViewById<EditText>(id)!!.setText(code.substring(i, i + 1)) }
        continueOn(login)
        AppRun.afterBiometricOffer()
        assertEquals(AuthState.AUTHENTICATED, login.appSession.getAuthState())
    }

    /** Job 12 by keyboard: Done on the username's keyboard sends it, as Continue does. */
    @Test
    fun doneOnTheUsernameKeyboardSendsIt() {
        val (login, vm) = openLogin()
        login.findViewById<EditText>(R.id.edittext_login_psd2_username)!!.apply { setText("ada.testwood"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        AppRun.await(what = "the passcode page") { vm.pageStateLive.value as? PageState.Passcode }
    }

    /** Job 12's locked page: a customer whose passcode is locked is told so, and "Call us" opens the dialer with the help line. */
    @Test
    fun lockedCustomerCallsTheHelpLine() {
        val customer = server.state.customer("ben.sample")
        val attempts = customer.passcodeAttemptsLeft
        customer.passcodeAttemptsLeft = 0
        try {
            val (login, _) = openLogin()
            login.findViewById<EditText>(R.id.edittext_login_psd2_username)!!.setText("ben.sample")
            continueOn(login)
            val call = AppRun.await(what = "the locked page") { login.findViewById<TextView>(R.id.call_button)?.takeIf { it.isShown } }
            AppRun.assertApart(login.window.decorView)
            assertEquals(AppRun.app.getString(R.string.login_psd2_call_us), call.text.toString())
            AppRun.tap(call)
            val dialer = AppRun.nextStarted()
            assertEquals(Intent.ACTION_DIAL, dialer.action)
            assertEquals("tel:" + AppRun.app.getString(R.string.customer_service_phone_number), dialer.dataString)
        } finally {
            customer.passcodeAttemptsLeft = attempts
        }
    }

    /** Job 15: with Play Integrity on, the username step asks Play Integrity for a token; none comes on this device and the login goes on. */
    @Test
    fun failedIntegrityCheckDoesNotStopLogin() {
        val (login, vm) = openLogin()
        // The debug toggle store turns Play Integrity on (a dev_ flag: the server's features only set prod_ ones).
        AppRun.app.getSharedPreferences("${AppRun.app.packageName}.featureToggles", 0).edit().putBoolean("dev_play_integrity", true).commit()
        val asked = IntegrityManagerFactory.requests.size
        submitUsername(login, vm)
        assertEquals(asked + 1, IntegrityManagerFactory.requests.size)
    }

    @Test
    fun forgotUsernameOpensTheRecoveryPage() {
        val (login, _) = openLogin()
        AppRun.tap(login.findViewById(R.id.forgot_username)!!)
        val page = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("URL")!!.contains("/recovery/retrieve-username"))
    }

    /** Job 14: a wrong passcode is refused and counted; the right one, typed next on the same screen, signs in. */
    @Test
    fun wrongThenRightPasscodeOnTheSameScreenSignsIn() {
        val screen = Robolectric.buildActivity(PasscodeActivity::class.java, AppRun.signIn().setClass(AppRun.app, PasscodeActivity::class.java)).setup()
        val customer = server.state.customer("ada.testwood")
        val attempts = customer.passcodeAttemptsLeft
        AppRun.enterPasscode(compose, screen.get(), "000000")
        AppRun.await(what = "the miss counted") { if (customer.passcodeAttemptsLeft == attempts - 1) true else null }
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
        AppRun.enterPasscode(compose, screen.get(), PASSCODE)
        AppRun.afterBiometricOffer()
        AppRun.close(screen)
        assertEquals(attempts, customer.passcodeAttemptsLeft)
        assertEquals(AuthState.AUTHENTICATED, screen.get().appSession.getAuthState())
    }

    /**
     * Job 14's step-up: card details ask for the passcode again, which the app answers as a step-up, not a new sign-in;
     * a wrong passcode is refused and counted, and the right one, typed next on the same screen, passes.
     */
    @Test
    fun cardDetailsStepUpIsAnsweredAsAStepUp() {
        signedInOn(R.id.tab_card)
        awaitText(AppRun.app.getString(R.string.view_card_details)) // the tab offers it once the server's card is in
        compose.onNodeWithText(AppRun.app.getString(R.string.view_card_details)).performClick()
        val stepUp = Robolectric.buildActivity(PasscodeActivity::class.java, AppRun.nextStarted().setClass(AppRun.app, PasscodeActivity::class.java)).setup()
        val customer = server.state.customer("ben.sample")
        val stepUps = customer.list("stepUps")
        val before = stepUps.size
        val attempts = customer.passcodeAttemptsLeft
        AppRun.enterPasscode(compose, stepUp.get(), "999999")
        AppRun.await(what = "the miss counted") { if (customer.passcodeAttemptsLeft == attempts - 1) true else null }
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.enterPasscode(compose, stepUp.get(), "735102")
        AppRun.await(what = "the step-up to finish") { if (stepUp.get().isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(stepUp.get()).resultCode)
        assertEquals(before + 1, stepUps.size)
    }

    @Test
    fun signingInBindsThisDevice() {
        val devices = { server.state.customer("ada.testwood").maps("boundDevices").size }
        val before = devices()
        AppRun.unlock(compose)
        assertEquals(before + 1, devices())
    }

    /** Job 18: More's log out, once confirmed, opens the logout screen, whose log-in asks for the passcode. */
    @Test
    fun logoutScreenAsksForThePasscodeToLogInAgain() {
        signedInOn(R.id.tab_more).findViewById<View>(R.id.button_more_logout)!!.performClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.launch(LogoutActivity::class.java, AppRun.nextStarted())
        compose.onNodeWithTag("logout.login").performClick()
        assertEquals(PasscodeActivity::class.java.name, AppRun.nextStarted().component?.className)
    }

    /** Job 18: More's switch user, once confirmed, ends the customer's session on the server. */
    @Test
    fun switchUserEndsTheServerSession() {
        signedInOn(R.id.tab_more).findViewById<View>(R.id.button_more_switch_user)!!.performClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.await(what = "the logout call") { if (server.state.fullSessions("ben.sample") == 0) true else null }
    }

    /** Job 19: the access token expires while signed in; the card tab's call gets a new one and shows the server's card. */
    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallSucceeds() {
        signedInOn(R.id.tab_card) { server.state.expireAccessTokens() }
        val card = server.state.customer("ben.sample").cards.first()["cardNumber"] as String
        awaitText(AppRun.app.getString(R.string.pager_last_four, card.takeLast(4)))
    }
}
