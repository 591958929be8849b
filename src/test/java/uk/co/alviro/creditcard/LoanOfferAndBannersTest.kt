package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.newday.pulse.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Jobs 65, 67 and 69: the personal loan offer, the partner offer opt-in, banners and interstitials dismissed. */
@RunWith(RobolectricTestRunner::class)
class LoanOfferAndBannersTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    private fun ada() = server.state.customer("ada.testwood")

    /** A link that the app is given (a push message, a web page, an e-mail) while signed in; returns the screen it opens. */
    private fun follow(link: String): Intent {
        AppRun.launch(NewDayDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return AppRun.nextStarted()
    }

    /** Job 65: the loan link's Continue fetches the server's offer, goes home and opens the lender's page with the offer's token. */
    @Test
    fun loanOfferOpensLenderPageWithServersToken() {
        AppRun.unlock(compose)
        AppRun.launch(PersonalLoanActivity::class.java, follow("mobilelink://pulse/personal-loan"))
        waitForTag("Continue button tag").performClick()
        val home = AppRun.await(what = "the way home") { compose.waitForIdle(); shadowOf(AppRun.app).nextStartedActivity }
        assertEquals(MainTabsActivity::class.java.name, home.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val page = AppRun.nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        val offer = ada().account["personalLoan"] as Map<*, *>
        assertTrue(page.dataString!!, page.dataString!!.endsWith("?applicationId=${offer["appIdentifier"]}&token=${offer["token"]}"))
    }

    /** Job 65: a customer without an offer gets the server's refusal, which the screen shows as "no offer". */
    @Test
    fun loanWithoutOfferShowsNoOffer() {
        AppRun.unlock(compose, "ben.sample", "Quiet-River-42", "735102")
        AppRun.launch(PersonalLoanActivity::class.java, follow("mobilelink://pulse/personal-loan"))
        waitForTag("Continue button tag").performClick()
        waitForText("No offer message")
    }

    /** Job 67: the interest-relief link opens the offer; the three terms ticked, opt in: pending shows, the server holds the opt-in. */
    @Test
    fun partnerOfferOptInIsRecordedOnServer() {
        server.state.features["dev_syrebex"] = true
        AppRun.launch(SplashActivity::class.java).also { AppRun.nextStarted() } // the app's start reads the server's flags
        AppRun.unlock(compose)
        @Suppress("UNCHECKED_CAST") // an activity internal to the app's module
        AppRun.launch(Class.forName("uk.co.alviro.creditcard.syrebex.TorroTraActivity") as Class<Activity>, follow("mobilelink://pulse/interest-relief"))
        listOf("Ib skip button text", "Ib next button text", "Ib view tcs button text").forEach { waitForText(it).performClick() }
        listOf("one", "two", "three").forEach { waitForText("Terms and conditions term $it").performScrollTo().performClick() }
        waitForText("Terms and conditions opt in button").performClick()
        waitForText("Your request has been sent")
        assertEquals("INITIATED", ada().account["torroTraStatus"])
    }

    /** Job 69: after the passcode the interstitial is dismissed on the server; home shows the banners; one is closed there. */
    @Test
    fun interstitialAndBannerAreDismissedOnServer() {
        ada().maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" } // job 38's screen would come first
        val screen = AppRun.launch(AccountInterstitialActivity::class.java, AppRun.unlock(compose))
        AppRun.tap(AppRun.views(screen.window.decorView).first { it is TextView && it.text == "Not now" })
        val next = AppRun.nextStarted()
        assertEquals(true, notification("interstitials", "I-terms-2027")["dismissed"])
        val home = AppRun.launch(MainTabsActivity::class.java, next)
        waitForText("Go paperless")
        AppRun.tap(home.findViewById(R.id.pull_refresh)!!) // a touch on home's lower half crashes nothing
        compose.onNodeWithContentDescription("Icon close").performSemanticsAction(SemanticsActions.OnClick)
        AppRun.await(what = "the banner dismissed") { notification("banners", "B-paperless")["dismissed"].takeIf { it == true } }
    }

    /** Job 23: Back on the paperless interstitial dismisses it on the server and goes home. */
    @Test
    fun backOnPaperlessInterstitialDismissesItAndGoesHome() {
        AppRun.unlock(compose)
        @Suppress("UNCHECKED_CAST") val undismiss = { (notification("interstitials", "I-terms-2027") as MutableMap<String, Any?>)["dismissed"] = false }
        undismiss()
        val screen = AppRun.launch(GoingPaperlessInterstitialActivity::class.java, GoingPaperlessInterstitialActivity.createIntent(AppRun.app, "I-terms-2027", null))
        compose.waitForIdle()
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainTabsActivity::class.java.name, AppRun.nextStarted(10_000).component?.className)
        AppRun.await(what = "the dismissal") { notification("interstitials", "I-terms-2027")["dismissed"].takeIf { it == true } }
        undismiss() // job 69's test needs the interstitial as the server's data holds it
    }

    private fun notification(kind: String, id: String) = ((ada().json["notifications"] as Map<*, *>)[kind] as List<*>)
        .map { it as Map<*, *> }.single { it["id"] == id || it["interstitialId"] == id }

    private fun waitForText(text: String) = compose.onNodeWithText(text, ignoreCase = true).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForTag(tag: String) = compose.onNodeWithTag(tag).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }
}
