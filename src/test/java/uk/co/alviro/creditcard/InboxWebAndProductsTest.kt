package uk.co.alviro.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.DialogFragment
import com.newday.pulse.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import stubs.server.Step
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import com.evdedex.messaging.sdk.api.ConversationActivity
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment

/** Jobs 59-69: inbox, in-app web pages and the other products, from a signed-in app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InboxWebAndProductsTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    /** A device has an ANDROID_ID (Robolectric's has none); the web pages send it as X-MOBILE-DEVICE-ID. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    private fun ada() = server.state.customer("ada.testwood")

    /** The app's start with the server's feature [flags] on (the splash reads them), then password and passcode. */
    private fun unlock(vararg flags: String): Intent {
        flags.forEach { server.state.features[it] = true }
        AppRun.launch(SplashActivity::class.java).also { AppRun.nextStarted() }
        return AppRun.unlock(compose)
    }

    /** Job 64: more → rewards shows the server's points. */
    @Test
    fun rewardsShowServersPoints() {
        unlock("prod_city_chic_rewards")
        AppRun.launch(RewardsActivity::class.java, AppRun.moreRow(R.string.title_my_rewards).let { AppRun.nextStarted() })
        waitForText("Total points: 1520")
        waitForText("Points this cycle: 85")
    }

    /** Job 64: a link opens its page once; the rewards screen made anew (the phone turned) opens no page again. */
    @Test
    fun rewardsLinkOpensItsPageOnce() {
        unlock("prod_city_chic_rewards")
        val screen = Robolectric.buildActivity(RewardsActivity::class.java, AppRun.moreRow(R.string.title_my_rewards).let { AppRun.nextStarted() }).setup()
        waitForText("Total points: 1520")
        waitForText("How to earn points").performClick()
        compose.mainClock.advanceTimeBy(100)
        AppRun.nextStarted()
        screen.recreate()
        waitForText("Total points: 1520")
        compose.waitForIdle()
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
    }

    /** Job 62 (from job 64's link): the web page is requested with headers carrying a token that the server accepts. */
    @Test
    fun webPageIsRequestedWithAuthHeaders() {
        unlock("prod_city_chic_rewards")
        AppRun.launch(RewardsActivity::class.java, AppRun.moreRow(R.string.title_my_rewards).let { AppRun.nextStarted() })
        waitForText("Total points: 1520") // until the points load, the screen's spinner lies over the links and takes taps
        waitForText("How to earn points").performClick()
        compose.mainClock.advanceTimeBy(100)
        val page = AppRun.launch(WebViewActivity::class.java, AppRun.nextStarted())
        val web = shadowOf(AppRun.await(what = "the page to load") {
            page.findViewById<WebView>(R.id.webview_content)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        })
        assertEquals(server.baseUrl + "pulse/my-card/my-rewards?mobile=true#earning-points", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertEquals("ada.testwood", server.state.authorise(headers["Authorization"], Step.FULL).customer.username)
        assertEquals("a1b2c3d4e5f60718", headers["X-MOBILE-DEVICE-ID"])
        // The page takes a touch (on its refresh layout: Robolectric's WebView gets no frame) and offers retry only on an error.
        AppRun.assertApart(page.window.decorView)
        AppRun.tap(page.findViewById(R.id.swipe_layout_webview)!!)
        assertFalse(page.findViewById<View>(R.id.retry_button)!!.isShown)
    }

    /**
     * Jobs 69 and 59: the interstitial's "Read the changes" link opens the inbox on the more tab; the inbox lists the
     * server's messages, and opening one shows it and marks it read there.
     */
    @Test
    fun interstitialLinkOpensInboxAndMessageIsMarkedRead() {
        ada().maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" } // job 38's screen would come first
        val notice = AppRun.launch(AccountInterstitialActivity::class.java, AppRun.unlock(compose))
        AppRun.views(notice.window.decorView).first { it is TextView && it.text == "Read the changes" }.performClick()
        AppRun.launch(NewDayDeepLinkActivity::class.java, AppRun.nextStarted())
        AppRun.launch(MainTabsActivity::class.java, AppRun.nextStarted())
        val inbox = AppRun.nextStarted()
        assertEquals(InboxActivity::class.java.name, inbox.component?.className)
        AppRun.launch(InboxActivity::class.java, inbox)
        waitForText("Your December statement").performClick()
        waitForText("Your statement is ready to view.")
        AppRun.await(what = "the message to be marked read") { ada().maps("messages").first()["isRead"].takeIf { it == true } }
    }

    /**
     * Job 66: home's pay banner icon (shown with a direct debit: ben's stands in for ada's while home loads) opens the pay
     * breakdown, which opens the plans; the active plan opens in detail; cancelling it changes its status on the server.
     */
    @Test
    fun instalmentPlanIsCancelledOnServer() {
        @Suppress("UNCHECKED_CAST") val notices = ada().json["notifications"] as MutableMap<String, Any?>
        val asks = ada().json["pendingAuthorisations"] to notices["interstitials"] // what sign-in asks first; put back after
        val debit = ada().json["directDebit"]
        AppRun.straightHome(server)
        ada().json["directDebit"] = server.state.customer("ben.sample").json["directDebit"]
        val (home, icon) = try {
            val home = AppRun.home(unlock("prod_instalment_plans", "prod_native_instalment_plans"))
            home to AppRun.await(what = "the pay banner's icon") { home.findViewById<ViewGroup>(R.id.pay_banner)!!.children.firstOrNull { it is ImageView && it.isShown } }
        } finally {
            ada().json["pendingAuthorisations"] = asks.first
            notices["interstitials"] = asks.second
            ada().json["directDebit"] = debit
        }
        AppRun.tap(icon)
        AppRun.tap(AppRun.await(what = "the pay breakdown") { home.supportFragmentManager.fragments.filterIsInstance<PayBreakdownInterstitialFragment>().firstOrNull()?.view }
            .findViewById(R.id.pay_breakdown_primary_action)!!)
        @Suppress("UNCHECKED_CAST") // an activity internal to the app's module
        AppRun.launch(Class.forName("uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity") as Class<Activity>, AppRun.nextStarted())
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithContentDescription("£300.00", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("£300.00", substring = true).performClick()
        waitForTag("detail screen").performScrollToNode(hasTestTag("cancel plan button"))
        compose.onNodeWithTag("cancel plan button").performClick()
        waitForText("Cancel summary confirm").performClick()
        waitForText("Instalment plan cancel success")
        assertEquals("CANCELLED", ada().maps("instalmentPlans").first()["status"])
    }

    /**
     * Job 68: a transaction with a carbon figure: its details' info icon, then yes to the dialog, opens the carbon
     * calculator; its FAQ opens an answer naming the brand.
     */
    @Test
    fun carbonCalculatorFaqOpensAnswer() {
        val t = ada().maps("transactions")[0]
        t["co2Kg"] = 4.2
        val flags = listOf("prod_graphql", "prod_transactions_graph", "prod_transactions_ethoca")
        @Suppress("UNCHECKED_CAST") val notices = ada().json["notifications"] as MutableMap<String, Any?>
        val asks = ada().json["pendingAuthorisations"] to notices["interstitials"] // what sign-in asks first; put back after
        try {
            flags.forEach { server.state.features[it] = true }
            AppRun.straightHome(server)
            AppRun.openTab(compose, R.id.tab_transactions)
            val row = { compose.onAllNodesWithText(t["description"] as String, substring = true, ignoreCase = true, useUnmergedTree = true) }
            compose.waitUntil(AppRun.WAIT_MS) { row().fetchSemanticsNodes().isNotEmpty() }
            row()[0].performClick()
            AppRun.launch(TransactionDetailActivity::class.java, AppRun.nextStarted())
            val carbonLink = SemanticsMatcher("the carbon row's link") { it.config.getOrNull(SemanticsActions.OnClick)?.label == AppRun.app.getString(R.string.carbon_link_label) }
            compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodes(carbonLink).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(carbonLink).performScrollTo().performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppRun.launch(CarbonCalculatorActivity::class.java, AppRun.nextStarted().also { assertEquals(CarbonCalculatorActivity::class.java.name, it.component?.className) })
            waitForText("Carbon faq question 1").performClick()
            waitForText("Carbon faq answer 1: pulse")
        } finally {
            t.remove("co2Kg")
            ada().json["pendingAuthorisations"] = asks.first
            notices["interstitials"] = asks.second
            flags.forEach { server.state.features.remove(it) }
        }
    }

    /**
     * Job 60: the More tab's help page's "chat now" link gets a chat code from the server and the chat SDK's conversation
     * opens with that code and the campaign that the monitoring service gave at sign-in, while the link screen closes.
     */
    @Test
    fun chatLinkOpensConversationWithChatCode() {
        AppRun.unlock(compose)
        val home = AppRun.moreRow(R.string.trans_help_and_support)
        AppRun.idle()
        val page = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<WebViewFragment>().single()
        val web = page.requireView().findViewById<WebView>(R.id.webview_content)!!
        // The help page's "chat now" link, as the page's WebView hands a tapped link to the app's client.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, AppRun.webRequest("mobilelink://pulse/help#chat-now", gesture = true)))
        val link = AppRun.launch(NewDayDeepLinkActivity::class.java, AppRun.nextStarted())
        val code = AppRun.await(what = "a chat code") { ada().list("chatCodes").lastOrNull() }
        val chat = AppRun.launch(ConversationActivity::class.java, AppRun.nextStarted())
        val shown = AppRun.show(chat)
        assertTrue(shown, shown.contains("Authenticated with chat code $code"))
        assertTrue(link.isFinishing) // it finishes on the chat's Success
        val campaign = server.monitoring.campaigns.values.single() // looked up at sign-in: the app's unauthenticated one
        assertTrue(shown, shown.contains("Campaign: CampaignInfo(campaignId=${campaign.campaignId}, engagementId=${campaign.engagementId}"))
    }

    /**
     * Job 61: before login, with unauthenticated chat on, Help on the login screen offers chat once the monitoring
     * service has an engagement, and its button opens the unauthenticated conversation in the chat sheet.
     */
    @Test
    fun chatOpensFromHelpBeforeLogin() {
        server.state.features["dev_key_unauthenticated_chat"] = true
        try {
            AppRun.tap(AppRun.launch(LoginActivity::class.java).findViewById(R.id.button_login_help)!!)
            val more = AppRun.launch(MoreActivity::class.java, AppRun.nextStarted())
            val chat = AppRun.await(what = "chat on offer") { more.findViewById<View>(R.id.buttom_more_unauth_chat)?.takeIf { it.isShown } }
            chat.requestRectangleOnScreen(Rect(0, 0, chat.width, chat.height), true) // scrolled to, at the menu's end
            AppRun.tap(chat)
            val sheet = AppRun.await(what = "the chat sheet") {
                more.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it.javaClass.simpleName == "UnAuthenticatedChatFragment" }
            }
            val words = AppRun.await(what = "the conversation") { AppRun.views(sheet.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Unauthenticated" in it } }
            assertTrue(words.toString(), "Welcome message: Chat engine key" in words)
        } finally {
            server.state.features.remove("dev_key_unauthenticated_chat")
        }
    }

    /** Job 61: the more screen that a chat notification opens shows the chat sheet; closed, it stays closed on resume. */
    @Test
    fun chatFromNotificationStaysClosedOnResume() {
        server.state.features["dev_key_unauthenticated_chat"] = true
        try {
            val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(AppRun.app, MoreActivity::class.java).putExtra("extra_is_spawn_from_notification", true)).setup()
            fun sheet() = more.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is DialogFragment && it.isAdded }
            (AppRun.await(what = "the chat sheet") { sheet() } as DialogFragment).dismiss()
            AppRun.idle()
            more.pause().resume()
            AppRun.idle()
            assertNull(sheet())
        } finally {
            server.state.features.remove("dev_key_unauthenticated_chat")
        }
    }

    private fun waitForText(text: String) = compose.onNodeWithText(text, substring = true, ignoreCase = true).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForTag(tag: String) = compose.onNodeWithTag(tag).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }
}
