package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import stubs.server.Step
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 59-69: inbox, in-app web pages and the other products, from a signed-in app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InboxWebAndProductsTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /** A device has an ANDROID_ID (Robolectric's has none); the web pages send it as X-MOBILE-DEVICE-ID. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    private fun ada() = server.state.customer("ada.testwood")

    /** Job 13's login, then the passcode (REST calls need the full session); returns the screen opened next. */
    private fun unlock(): Intent {
        val screen = AppRun.launch(PasscodeActivity::class.java, AppRun.signIn())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[PasscodeViewModel::class.java]
        AppRun.await(what = "the passcode digits") { if (vm.hasDigits()) true else null }
        vm.passcodeIndexes.forEach { vm.setPasscodeDigit(it + 1, "482916"[it].toString()) }
        vm.signInWithPasscode(vm.passcodeValue)
        return AppRun.nextStarted()
    }

    /** Job 64: the rewards screen shows the server's points. */
    @Test
    fun rewardsShowServersPoints() {
        AppRun.signIn()
        AppRun.launch(RewardsActivity::class.java)
        waitForText("Total points: 1520")
        waitForText("Points this cycle: 85")
    }

    /** Job 62 (from job 64's link): the web page is requested with headers carrying a token that the server accepts. */
    @Test
    fun webPageIsRequestedWithAuthHeaders() {
        AppRun.signIn()
        AppRun.launch(RewardsActivity::class.java)
        waitForText("How to earn points").performClick()
        compose.mainClock.advanceTimeBy(100)
        val page = AppRun.launch(WebViewActivity::class.java, AppRun.nextStarted())
        val web = shadowOf(AppRun.await(what = "the page to load") {
            page.findViewById<WebView>(R.id.webview_content)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        })
        assertTrue(web.lastLoadedUrl.startsWith(server.baseUrl + "pulse/"))
        val headers = web.lastAdditionalHttpHeaders
        assertEquals("ada.testwood", server.state.authorise(headers["Authorization"], Step.FULL).customer.username)
        assertEquals("a1b2c3d4e5f60718", headers["X-MOBILE-DEVICE-ID"])
    }

    /** Job 59: the inbox lists the server's messages; opening one marks it read there, its attachment opens the PDF screen. */
    @Test
    fun inboxOpensMessageMarksItReadAndOpensAttachment() {
        unlock()
        AppRun.launch(InboxActivity::class.java)
        waitForText("Your December statement").performClick()
        waitForText("Your statement is ready to view.")
        AppRun.await(what = "the message to be marked read") { ada().maps("messages").first()["isRead"].takeIf { it == true } }
        compose.onNodeWithText("Overview screen attachment button").performClick()
        val pdf = AppRun.nextStarted()
        assertEquals(PdfActivity::class.java.name, pdf.component?.className)
        assertEquals("S50000001-2026-12", pdf.getStringExtra("EXTRA_DOCUMENT_ID"))
    }

    /** Job 66: the active plan from the server opens in detail; cancelling it changes its status on the server. */
    @Test
    fun instalmentPlanIsCancelledOnServer() {
        server.state.features["prod_instalment_plans"] = true
        AppRun.launch(SplashActivity::class.java).also { AppRun.nextStarted() } // the app's start reads the server's flags
        AppRun.signIn()
        launchInternal("uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity")
        waitForText("300.00").performClick()
        waitForTag("cancel plan button").performClick()
        waitForText("Cancel summary confirm").performClick()
        waitForText("Instalment plan cancel success")
        assertEquals("CANCELLED", ada().maps("instalmentPlans").first()["status"])
    }

    /** Job 65: continuing on the loan offer leaves for home and opens the lender's page with the server's offer token. */
    @Test
    fun personalLoanOpensLenderPageWithOfferToken() {
        AppRun.signIn()
        AppRun.launch(PersonalLoanActivity::class.java)
        waitForText("Continue button").performClick()
        compose.mainClock.advanceTimeBy(100)
        assertEquals(MainTabsActivity::class.java.name, AppRun.nextStarted().component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val lender = AppRun.nextStarted()
        assertEquals(Intent.ACTION_VIEW, lender.action)
        assertTrue(lender.dataString!!.endsWith("?applicationId=loans&token=pl-offer-3f9c"))
    }

    /** Job 67: the customer reads the partner offer's pages and opts in; the server records the acceptance. */
    @Test
    fun partnerOfferOptInIsAcceptedOnServer() {
        AppRun.signIn()
        launchInternal("uk.co.alviro.creditcard.syrebex.TorroTraActivity")
        for (button in listOf("Ib skip button text", "Ib next button text", "Ib view tcs button text")) {
            waitForText(button).performClick()
            compose.mainClock.advanceTimeBy(1_000)
        }
        waitForText("Terms and conditions opt in button").performClick()
        waitForText("Done")
        assertEquals("ACCEPTED", ada().account["torroTraStatus"])
    }

    /** Job 68: the carbon calculator's FAQ opens an answer, naming the brand. */
    @Test
    fun carbonCalculatorFaqOpensAnswer() {
        AppRun.signIn()
        AppRun.launch(CarbonCalculatorActivity::class.java)
        waitForText("Carbon faq question 1").performClick()
        waitForText("Carbon faq answer 1: pulse")
    }

    /** Job 69: after the passcode, the server's interstitial notification opens with its heading. */
    @Test
    fun interstitialNotificationShowsAfterPasscode() {
        ada().list("pendingAuthorisations").clear()
        @Suppress("UNCHECKED_CAST") (ada().json["welcome"] as MutableMap<String, Any?>)["completed"] = true
        val next = unlock()
        assertEquals(AccountInterstitialActivity::class.java.name, next.component?.className)
        assertTrue(AppRun.show(AppRun.launch(AccountInterstitialActivity::class.java, next)).contains("We're updating our terms"))
    }

    @Suppress("UNCHECKED_CAST") // activities internal to the app's module
    private fun launchInternal(name: String) = AppRun.launch(Class.forName(name) as Class<Activity>)

    private fun waitForText(text: String) = compose.onNodeWithText(text, substring = true).also {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForTag(tag: String) = compose.onNodeWithTag(tag).also {
        compose.waitUntil(15_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }
}
