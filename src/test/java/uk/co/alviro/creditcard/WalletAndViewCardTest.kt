package uk.co.alviro.creditcard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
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
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.gpay.ui.AddToGpayView
import uk.co.alviro.creditcard.mycard.MyCardFragment
import uk.co.alviro.creditcard.mycard.MyCardViewModel
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Jobs 42-43: adding the card to Google Pay from the card tab; the Orion view-card screen. */
@RunWith(RobolectricTestRunner::class)
class WalletAndViewCardTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            listOf("prod_google_pay", "prod_my_card_from_bff").forEach { server.state.features[it] = true }
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /** The app starts at the splash screen and ben.sample signs in with password and passcode. */
    private fun startAndSignIn() {
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        AppRun.unlock(compose, "ben.sample", "Quiet-River-42", "735102")
    }

    /** Signs in with the account's block code set to [blockCode] on the server and opens the card tab; gives its add-to-Google-Pay button. */
    private fun cardTabButton(blockCode: String): AddToGpayView? {
        server.state.customer("ben.sample").account["blockCode1"] = blockCode
        startAndSignIn()
        val tabs = AppRun.launch(MainTabsActivity::class.java, Intent().putExtra("extra_main_tab", MainTab.KEY_TAB_CARD.name))
        val tab = AppRun.await(what = "the card tab") { tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_CARD.name) as MyCardFragment? }
        val cards = ViewModelProvider(tab, tab.viewModelFactory)[MyCardViewModel::class.java].uiStateLiveData
        AppRun.await(30_000, "the cards") { compose.waitForIdle(); cards.value?.takeIf { it.cardsList.isNotEmpty() && !it.isLoadingData } }
        return AppRun.views(tabs.window.decorView).filterIsInstance<AddToGpayView>().firstOrNull()
    }

    /** Job 42: on the card tab "add to Google Pay" hands the wallet the card's opaque payment card as the server signed it. */
    @Test
    fun addToWalletSendsTheServersOpcToTheWallet() {
        cardTabButton(blockCode = "")!!.findViewById<View>(R.id.root).performClick()
        val push = AppRun.nextStarted()
        assertEquals(TapAndPayClient.ACTION_PUSH_TOKENIZE, push.action)
        val opc = String(Base64.getDecoder().decode(push.getByteArrayExtra("opaquePaymentCard")))
        assertEquals(server.state.sign(opc.substringBeforeLast(".")), opc.substringAfterLast("."))
        assertTrue(opc, opc.contains("7310") && push.getStringExtra("lastDigits") == "7310")
    }

    /** An account with a restrictive block code is not offered Google Pay. */
    @Test
    fun blockedAccountIsNotOfferedGooglePay() {
        assertNull(cardTabButton(blockCode = "C"))
    }

    /** Job 43: the servicing screen opened for "my account" shows the card from the server, and its CVV on tap. */
    @Test
    fun viewCardShowsTheServersCardAndCvv() {
        startAndSignIn()
        val screen = AppRun.launch(OrionServicingActivity::class.java, Intent().putExtra("MY_ACCOUNT", true))
        AppRun.await(what = "the card number") { AppRun.show(screen).takeIf { it.contains("7310") } }
        val card = screen.findViewById<View>(R.id.credit_card_view)!!
        card.findViewById<View>(R.id.button)!!.performClick()
        AppRun.await(what = "the CVV") { card.findViewById<TextView>(R.id.cvv_value)?.text?.takeIf { it == "456" } }
    }
}
