package uk.co.alviro.creditcard

import android.app.Activity
import android.view.View
import com.newday.pulse.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.bip.BipDeeplinkTarget
import uk.co.alviro.creditcard.bip.OrionServicingActivity

/**
 * Job 22: the Orion servicing home. This brand never routes there (the navigator's HOME_ACTIVITY and the deep-link
 * screen choose it only for the "Bip" brand), so it is opened as the deep-link screen opens it, through
 * OrionServicingActivity's own launcher, from the screen that the sign-in leaves open.
 */
@RunWith(RobolectricTestRunner::class)
class OrionHomeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    companion object {
        private lateinit var server: BankServer
        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            AppRun.straightHome(server)
        }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @Before
    fun setCap() { server.state.customer("ada.testwood").account["spendCap"] = mutableMapOf("capAmount" to 750, "capType" to "SOFT", "alertType" to 80) }

    @After
    fun settle() = AppRun.settle()

    /** Job 13's login, plus (with [passcode]) job 14's passcode step, which gives the full session; the screen left open. */
    private fun login(passcode: Boolean): Activity =
        if (passcode) AppRun.home(AppRun.unlock(compose))
        else AppRun.submitLogin("ada.testwood", "Harbour-Lights-7").also { AppRun.nextStarted() }

    private fun open(from: Activity, target: BipDeeplinkTarget): OrionServicingActivity {
        OrionServicingActivity.start(from, target, null)
        return AppRun.launch(OrionServicingActivity::class.java, AppRun.nextStarted())
    }

    private fun OrionServicingActivity.tap(id: Int) = AppRun.tap(findViewById<View>(id))

    /**
     * The spending cap in the server's account summary shows in the servicing home; help's tips open and close. Both
     * screens' views lie apart, and help's rows show their words.
     */
    @Test
    fun servicingHomeShowsTheServersAccountSummaryAndOpensTips() {
        val login = login(passcode = true)
        val caps = open(login, BipDeeplinkTarget.SPENDING_CAP)
        AppRun.await(what = "the server's cap of 750") { AppRun.show(caps).takeIf { it.contains(": 750") } }
        AppRun.assertApart(caps.findViewById<View>(R.id.caps_view_pager).parent as View, R.id.loading_spinner_view)

        val help = open(login, BipDeeplinkTarget.HELP_AND_SUPPORT)
        assertTrue(AppRun.show(help), AppRun.show(help).contains(AppRun.app.getString(R.string.label_complaints)))
        AppRun.assertApart(help.findViewById<View>(R.id.title_view).parent as View)
        help.tap(R.id.menu_button_tips)
        help.tap(R.id.tip_account_summary)
        assertTrue(AppRun.show(help), AppRun.show(help).contains(AppRun.app.getString(R.string.account_summary_tip)))
        help.tap(R.id.close_button)
        assertTrue(AppRun.show(help), AppRun.show(help).contains(AppRun.app.getString(R.string.tip_title_making_payments)))
    }

    /** Without the passcode step the server refuses the account summary: an error shows, no cap. */
    @Test
    fun withoutFullSessionTheAccountSummaryIsRefused() {
        val caps = open(login(passcode = false), BipDeeplinkTarget.SPENDING_CAP)
        AppRun.await(what = "the error dialog") { caps.supportFragmentManager.findFragmentByTag("app.adapters2.GenericErrorDialogFragment") }
        assertFalse(AppRun.show(caps), AppRun.show(caps).contains(": 750"))
    }
}
