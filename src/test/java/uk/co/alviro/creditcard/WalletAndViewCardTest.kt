package uk.co.alviro.creditcard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.gms.tapandpay.TapAndPayClient
import com.newday.pulse.R
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.bip.BipDeeplinkTarget
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.repo.SessionFlags
import uk.co.alviro.creditcard.gpay.ui.AddToGpayView
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Jobs 42-43: adding the card to Google Pay from the wallet prompt after sign-in and from the card tab; the Orion view-card screen. */
@RunWith(RobolectricTestRunner::class)
class WalletAndViewCardTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            listOf("prod_google_pay", "prod_my_card_from_bff").forEach { server.state.features[it] = true }
            AppRun.straightHome(server)
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    /** The app starts at the splash screen and ada.testwood signs in with password and passcode; gives the screen it opens next. */
    private fun startAndSignIn(): Intent {
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        return AppRun.unlock(compose)
    }

    /** The wallet was handed the card ending 4821, named as the product, with its opaque payment card as the server signed it. */
    private fun assertPushedServersOpc(push: Intent) {
        assertEquals(TapAndPayClient.ACTION_PUSH_TOKENIZE, push.action)
        assertEquals("Pulse Card", push.getStringExtra("displayName"))
        val opc = String(Base64.getDecoder().decode(push.getByteArrayExtra("opaquePaymentCard")))
        assertEquals(server.state.sign(opc.substringBeforeLast(".")), opc.substringAfterLast("."))
        assertTrue(opc, opc.contains("4821") && push.getStringExtra("lastDigits") == "4821")
    }

    /** Job 42: after the sign-in the app offers the wallet; its button shows, with its word, and hands the wallet the card. */
    @Test
    fun walletPromptAfterSignInSendsTheServersOpcToTheWallet() {
        val next = startAndSignIn()
        assertEquals(WalletLoadInterstitialActivity::class.java.name, next.component?.className)
        val prompt = AppRun.launch(WalletLoadInterstitialActivity::class.java, next)
        val button = prompt.findViewById<View>(R.id.root)!!
        AppRun.idle()
        assertTrue(AppRun.show(prompt), button.isShown && button.height > 0 && AppRun.show(prompt).contains(prompt.getString(R.string.label_add_to_google_pay)))
        button.performClick()
        assertPushedServersOpc(AppRun.nextStarted())
    }

    /** Signs in and skips the wallet prompt if the app makes one; gives the home screen. */
    private fun signInToHome(): MainTabsActivity {
        var next = startAndSignIn()
        if (next.component?.className == WalletLoadInterstitialActivity::class.java.name) {
            AppRun.launch(WalletLoadInterstitialActivity::class.java, next).findViewById<View>(R.id.skip_button)!!.performClick()
            next = AppRun.nextStarted()
        }
        return AppRun.home(next)
    }

    /**
     * Signs in with the account's block code set to [blockCode] on the server and opens the card tab; gives its
     * add-to-Google-Pay button once the cards show.
     */
    private fun cardTabButton(blockCode: String): AddToGpayView? {
        server.state.customer("ada.testwood").account["blockCode1"] = blockCode
        val tabs = signInToHome()
        tabs.findViewById<View>(R.id.tab_card)!!.performClick()
        val card = tabs.getString(R.string.pager_last_four, "4821")
        AppRun.await(what = "the cards") { compose.waitForIdle(); compose.onAllNodesWithText(card).fetchSemanticsNodes().firstOrNull() }
        return AppRun.views(tabs.window.decorView).filterIsInstance<AddToGpayView>().firstOrNull()
    }

    /** Job 42 from the card tab: "add to Google Pay" hands the wallet the card's opaque payment card as the server signed it. */
    @Test
    fun addToWalletSendsTheServersOpcToTheWallet() {
        cardTabButton(blockCode = "")!!.findViewById<View>(R.id.root).performClick()
        assertPushedServersOpc(AppRun.nextStarted())
    }

    /** An account with a restrictive block code is not offered Google Pay. */
    @Test
    fun blockedAccountIsNotOfferedGooglePay() {
        assertNull(cardTabButton(blockCode = "C"))
    }

    /**
     * Job 43: the servicing screen opened for "my account" shows the card from the server, and its CVV on tap; its views
     * and those of its log-out dialog lie apart and show their words. This brand never routes there (Orion mode only), so
     * it is opened by OrionServicingActivity's launcher from the home screen, with the "my account" extra that the app's
     * credit coach screens pass.
     */
    @Test
    fun viewCardShowsTheServersCardAndCvv() {
        val home = signInToHome()
        OrionServicingActivity.start(home, BipDeeplinkTarget.ACCOUNT_SUMMARY, bundleOf("MY_ACCOUNT" to true))
        val screen = AppRun.launch(OrionServicingActivity::class.java, AppRun.nextStarted())
        AppRun.await(what = "the card number") { AppRun.show(screen).takeIf { it.contains("4821") } }
        val page = screen.supportFragmentManager.fragments.single { it is ViewCardFragment }.requireView()
        assertTrue(AppRun.show(screen), AppRun.show(screen).contains(screen.getString(R.string.tag_spending_caps)))
        AppRun.assertApart(page, R.id.loading_spinner_view)
        val card = screen.findViewById<View>(R.id.credit_card_view)!!
        card.findViewById<View>(R.id.button)!!.performClick()
        AppRun.await(what = "the CVV") { card.findViewById<TextView>(R.id.cvv_value)?.text?.takeIf { it == "123" } }
        AppRun.assertApart(page, R.id.loading_spinner_view)
        screen.findViewById<View>(R.id.button_log_out)!!.performClick()
        val logout = AppRun.await(what = "the logout dialog") { screen.supportFragmentManager.fragments.firstOrNull { it is DialogFragment }?.view }
        assertTrue(AppRun.views(logout).any { (it as? TextView)?.text == screen.getString(R.string.label_cancel) })
        AppRun.assertApart(logout)
    }

    /** Job 43 with the event log's "skip add to Google Wallet" switch on: "add to Google Pay" ends its loading and is no longer offered. */
    @Test
    fun viewCardAddToWalletWithSkipSwitchEndsLoading() {
        val home = signInToHome()
        SessionFlags.isEnabled = true
        try {
            OrionServicingActivity.start(home, BipDeeplinkTarget.ACCOUNT_SUMMARY, bundleOf("MY_ACCOUNT" to true))
            val screen = AppRun.launch(OrionServicingActivity::class.java, AppRun.nextStarted())
            val page = AppRun.await(what = "my account") { screen.supportFragmentManager.fragments.firstOrNull { it is ViewCardFragment }?.view }
            val button = AppRun.await(what = "add to Google Pay") { page.findViewById<View>(R.id.add_to_gpay_button)?.findViewById<View>(R.id.root)?.takeIf { it.isShown } }
            button.performClick()
            AppRun.await(what = "the end of loading") { true.takeIf { !button.isShown && !page.findViewById<View>(R.id.loading_spinner_view)!!.isShown } }
        } finally {
            SessionFlags.isEnabled = false
        }
    }
}
