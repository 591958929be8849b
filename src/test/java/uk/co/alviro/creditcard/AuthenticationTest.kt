package uk.co.alviro.creditcard

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.logout.LogoutActivity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel.PageState
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityBase
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 12, 14-19: signing in (PSD2 steps, passcode), integrity, device binding, web recovery, logout, token refresh. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    companion object {
        private const val PASSCODE = "482916"
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun passcodeModel(a: PasscodeActivityBase) = ViewModelProvider(a, a.viewModelFactory)[PasscodeViewModel::class.java]

    /** Job 13 then job 14: password sign-in, then the passcode; returns the passcode screen. */
    private fun signInWithPasscode(): PasscodeActivity {
        val passcode = AppRun.launch(PasscodeActivity::class.java, AppRun.signIn())
        AppRun.enterPasscode(compose, passcode, PASSCODE)
        AppRun.afterBiometricOffer()
        return passcode
    }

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

    private fun continueOn(a: LoginPSD2Activity) {
        AppRun.idle()
        a.findViewById<View>(R.id.button_login_psd2_continue)!!.performClick()
        AppRun.idle()
    }

    @Test
    fun psd2LoginWithPasscodeAndTextedCodeSignsIn() {
        val (login, vm) = openLogin()
        submitUsername(login, vm)
        val entry = login.findViewById<PasscodeEntryLinearLayoutView>(R.id.layout_login_psd2_passcode)!!
        vm.passcodeIndexes.forEachIndexed { i, pos -> (entry.getChildAt(i) as EditText).setText(PASSCODE[pos].toString()) }
        continueOn(login)
        login.findViewById<View>(R.id.mobile_option)!!.performClick()
        continueOn(login)
        AppRun.await(what = "the code page") { vm.pageStateLive.value as? PageState.Otp }
        AppRun.idle()
        val code = server.state.lastOtp("ada.testwood")!!
        listOf(R.id.edittext_otp_code1, R.id.edittext_otp_code2, R.id.edittext_otp_code3, R.id.edittext_otp_code4,
            R.id.edittext_otp_code5, R.id.edittext_otp_code6).forEachIndexed { i, id -> login.findViewById<EditText>(id)!!.setText(code.substring(i, i + 1)) }
        continueOn(login)
        AppRun.afterBiometricOffer()
        assertEquals(AuthState.AUTHENTICATED, login.appSession.getAuthState())
    }

    @Test
    fun failedIntegrityCheckDoesNotStopLogin() {
        val (login, vm) = openLogin()
        // The debug toggle store turns Play Integrity on (a dev_ flag: the server's features only set prod_ ones).
        AppRun.app.getSharedPreferences("${AppRun.app.packageName}.featureToggles", 0).edit().putBoolean("dev_play_integrity", true).commit()
        submitUsername(login, vm) // no Play Integrity token on this device: the check fails, the login goes on
        assertEquals(0, server.state.integrityChecks.size)
    }

    @Test
    fun forgotUsernameOpensTheRecoveryPage() {
        val (login, _) = openLogin()
        login.findViewById<View>(R.id.forgot_username)!!.performClick()
        val page = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("URL")!!.contains("/recovery/retrieve-username"))
    }

    @Test
    fun passcodeUnlocksTheAppAfterPasswordSignIn() {
        val passcode = signInWithPasscode()
        assertEquals(AuthState.AUTHENTICATED, passcode.appSession.getAuthState())
    }

    @Test
    fun signingInBindsThisDevice() {
        val devices = { server.state.customer("ada.testwood").maps("boundDevices").size }
        val before = devices()
        signInWithPasscode()
        assertEquals(before + 1, devices())
    }

    @Test
    fun wrongPasscodeIsCountedAndOpensNothing() {
        val passcode = AppRun.launch(PasscodeActivity::class.java, AppRun.signIn())
        val attempts = server.state.customer("ada.testwood").passcodeAttemptsLeft
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit // what the login screen opened
        AppRun.enterPasscode(compose, passcode, "000000")
        AppRun.await(what = "the sign-in call") { if (server.state.customer("ada.testwood").passcodeAttemptsLeft < attempts) true else null }
        AppRun.idle()
        assertNull(shadowOf(passcode).nextStartedActivity) // one miss of three: the next right passcode resets the count
    }

    @Test
    fun logoutScreenAsksForThePasscodeToLogInAgain() {
        signInWithPasscode()
        AppRun.launch(LogoutActivity::class.java)
        compose.onNodeWithTag("logout.login").performClick()
        assertEquals(PasscodeActivity::class.java.name, AppRun.nextStarted().component?.className)
    }

    @Test
    fun switchUserEndsTheServerSession() {
        signInWithPasscode()
        val login = AppRun.launch(LoginPSD2Activity::class.java)
        login.findViewById<View>(R.id.button_login_psd2_switch_user)!!.performClick()
        AppRun.await(what = "the logout call") { if (server.state.fullSessions("ada.testwood") == 0) true else null }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallSucceeds() {
        signInWithPasscode()
        server.state.expireAccessTokens()
        val stepUp = Intent().putExtra(PasscodeActivityBase.EXTRA_IS_STEP_UP, true).putExtra(PasscodeActivityBase.EXTRA_REQUEST_CODE, 1002)
        val vm = passcodeModel(AppRun.launch(PasscodeActivity::class.java, stepUp))
        AppRun.await(what = "the step-up challenge") { if (vm.hasDigits()) true else null }
    }
}
