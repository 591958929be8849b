package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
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
import chat.session.ChatSession
import stubs.server.BankServer
import stubs.server.Step
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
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

    /** Job 59: the inbox lists the server's messages; opening one shows it and marks it read there. */
    @Test
    fun inboxOpensMessageAndMarksItRead() {
        AppRun.unlock(compose)
        AppRun.launch(InboxActivity::class.java)
        waitForText("Your December statement").performClick()
        waitForText("Your statement is ready to view.")
        AppRun.await(what = "the message to be marked read") { ada().maps("messages").first()["isRead"].takeIf { it == true } }
    }
    /** Job 66: the active plan from the server opens in detail; cancelling it changes its status on the server. */
    @Test
    fun instalmentPlanIsCancelledOnServer() {
        server.state.features["prod_instalment_plans"] = true
        AppRun.launch(SplashActivity::class.java).also { AppRun.nextStarted() } // the app's start reads the server's flags
        AppRun.signIn()
        launchInternal("uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity")
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("£300.00", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("£300.00", substring = true).performClick()
        waitForTag("detail screen").performScrollToNode(hasTestTag("cancel plan button"))
        compose.onNodeWithTag("cancel plan button").performClick()
        waitForText("Cancel summary confirm").performClick()
        waitForText("Instalment plan cancel success")
        assertEquals("CANCELLED", ada().maps("instalmentPlans").first()["status"])
    }

    /** Job 68: the carbon calculator's FAQ opens an answer, naming the brand. */
    @Test
    fun carbonCalculatorFaqOpensAnswer() {
        AppRun.signIn()
        AppRun.launch(CarbonCalculatorActivity::class.java)
        waitForText("Carbon faq question 1").performClick()
        waitForText("Carbon faq answer 1: pulse")
    }
    /** Job 60: opening chat gets a chat code from the server; the stand-in SDK finds no engagement (an error). */
    @Test
    fun authenticatedChatGetsCodeFromServer() {
        AppRun.unlock(compose)
        val screen = AppRun.launch(RewardsActivity::class.java)
        screen.startAuthenticatedChat()
        AppRun.await(what = "a chat code") { ada().list("chatCodes").lastOrNull() }
        AppRun.await(what = "the chat result") { screen.chatProvider.statusUpdates.value as? ChatSession.ChatResult.Error }
    }

    /** Job 61: before login, the navigator opens the chat sheet (the stand-in chat SDK cannot connect, so it stays empty). */
    @Test
    fun chatSheetOpensBeforeLogin() {
        val login = AppRun.launch(LoginActivity::class.java)
        login.navigator.navigateTo(login, AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT, fragmentManager = login.supportFragmentManager, stackTag = "chat")
        AppRun.idle()
        val sheet = login.supportFragmentManager.fragments.single { it.javaClass.simpleName == "UnAuthenticatedChatFragment" }
        assertEquals("Chat title: Pulse", sheet.requireView().findViewById<android.widget.TextView>(R.id.modal_title)!!.text)
    }

    @Suppress("UNCHECKED_CAST") // activities internal to the app's module
    private fun launchInternal(name: String) = AppRun.launch(Class.forName(name) as Class<Activity>)

    private fun waitForText(text: String) = compose.onNodeWithText(text, substring = true, ignoreCase = true).also {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForTag(tag: String) = compose.onNodeWithTag(tag).also {
        compose.waitUntil(15_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }
}
