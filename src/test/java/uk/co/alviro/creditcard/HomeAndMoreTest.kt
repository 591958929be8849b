package uk.co.alviro.creditcard

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState

/**
 * Jobs 20-23 and 56-58: after the passcode the app shows the server's interstitial, the home tab shows the account
 * from the server, the pay breakdown, the more menu with the customer's account, and alert preferences saved on the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndMoreTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun customer() = server.state.customer("ada.testwood")

    /** Jobs 13-14: password, then the passcode digits that the server asks for; returns the screen opened next. */
    private fun signInWithPasscode(passcode: String = "482916"): Intent {
        val screen = AppRun.launch(PasscodeActivity::class.java, AppRun.signIn())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[PasscodeViewModel::class.java]
        AppRun.await(what = "the passcode challenge") { if (vm.hasDigits()) true else null }
        compose.onNodeWithTag("bop.authentication.enter_passcode.passcode")
            .performTextInput(vm.passcodeIndexes.joinToString("") { passcode[it].toString() })
        compose.onNodeWithTag("cta").performClick()
        return AppRun.nextStarted()
    }

    private fun texts(activity: android.app.Activity) = AppRun.show(activity)

    @Test
    fun afterPasscodeServersInterstitialIsShown() {
        val next = signInWithPasscode()
        assertEquals(AccountInterstitialActivity::class.java.name, next.component?.className)
        val screen = AppRun.launch(AccountInterstitialActivity::class.java, next)
        assertTrue(texts(screen), texts(screen).contains("We're updating our terms"))
    }
}
