package uk.co.alviro.creditcard

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import app.launch2.LandingActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore
import uk.co.alviro.creditcard.core.ui.webview.JsBridge
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Jobs 5-8, 38 and 63: deep links, the debug screens, push messages, the main tabs shell, spend authorisation, the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    private fun className(intent: Intent) = intent.component?.className

    /** Taps the view [id] of [screen] once it shows. */
    private fun tap(screen: Activity, id: Int) =
        AppRun.await(what = "view ${AppRun.app.resources.getResourceEntryName(id)}") { screen.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    /** Signs in as Ada; the app opens the spend authorisation screen for her card payment that waits for approval. */
    private fun askedAboutPayment(): SpendAuthActivity {
        val next = AppRun.unlock(compose)
        assertEquals(SpendAuthActivity::class.java.name, className(next))
        return AppRun.launch(SpendAuthActivity::class.java, next)
    }

    /**
     * Job 38: after the passcode the app asks about the customer's pending card payment. The first is approved and
     * leads home; at the next sign-in the second is declined as not the customer's and leads to contact us. The server
     * records both decisions.
     */
    @Test
    fun pendingCardPaymentsAreApprovedAndDeclinedWithTheirButtons() {
        val pending = server.state.customer("ada.testwood").maps("pendingAuthorisations")
        var screen = askedAboutPayment()
        tap(screen, R.id.button_psd2_approve)
        tap(screen, R.id.button_psd2_return)
        assertEquals(MainTabsActivity::class.java.name, className(AppRun.nextStarted()))
        assertEquals(listOf("APPROVED", "PENDING"), pending.map { it["status"] })

        screen = askedAboutPayment()
        AppRun.await(what = "the payment's details") { screen.findViewById<View>(R.id.text_psd2_amount)?.takeIf { it.isShown } }
        assertEquals("SKYLINE TRAVEL", text(screen, R.id.text_psd2_merchant_name))
        assertTrue(text(screen, R.id.text_psd2_amount), "612.40" in text(screen, R.id.text_psd2_amount))
        tap(screen, R.id.button_psd2_decline) // asks "was this you?"
        tap(screen, R.id.button_psd2_negative)
        AppRun.await(what = "the not-me outcome") { if (screen.findViewById<View>(R.id.button_psd2_negative).isShown) null else true }
        tap(screen, R.id.button_psd2_positive)
        assertEquals(WebViewActivity::class.java.name, className(AppRun.nextStarted()))
        assertEquals(listOf("APPROVED", "FAILED"), pending.map { it["status"] })
    }

    /**
     * A signed-in customer opens the app again from its launcher icon: the splash screen routes the session home, to the
     * main tabs. (Right after the passcode the app asks first about Ada's card payment that waits for approval, job 38.)
     */
    private fun home(): MainTabsActivity {
        AppRun.unlock(compose)
        AppRun.launch(SplashActivity::class.java)
        val next = AppRun.nextStarted()
        assertEquals(MainTabsActivity::class.java.name, className(next))
        return AppRun.launch(MainTabsActivity::class.java, next)
    }

    /** Job 8: the main tabs open on home; the bottom bar's Pay tab shows the pay screen. */
    @Test
    fun mainTabsOpenOnHomeAndTheBarSwitchesTabs() {
        val tabs = home()
        assertTrue(tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MAIN.name)!!.isVisible)
        val (title, content, bar) = listOf(R.id.textview_main_title, R.id.frame_main_container, R.id.bottom_nav_main).map { AppRun.box(tabs.findViewById(it)) }
        assertTrue("$title $content $bar", title.bottom <= content.top && content.bottom <= bar.top) // the tab lies between title and bar
        tap(tabs, R.id.tab_pay)
        AppRun.await(what = "the pay tab") { (tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_PAY.name) as? PayFragment2021)?.takeIf { it.isVisible } }
    }

    /** Job 5: a link opens the main tabs on the tab that its path names, and that tab opens the section's page. */
    @Test
    fun linkOpensTheTabAndSectionItNames() {
        AppRun.unlock(compose)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/my-card/lost-and-stolen"))
        assertEquals(NewDayDeepLinkActivity::class.java.name, AppRun.app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        AppRun.launch(NewDayDeepLinkActivity::class.java, link)
        val tabs = AppRun.launch(MainTabsActivity::class.java, AppRun.nextStarted())
        assertTrue(tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_CARD.name)!!.isVisible)
        val page = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, className(page))
        assertTrue(page.extras!!.keySet().any { "/my-card/lost-and-stolen" in page.extras!!.get(it).toString() })
    }

    /** Job 7: signing in registers the device's push token with the server; a push message becomes a notification whose tap opens home. */
    @Test
    fun pushMessageShowsNotificationThatOpensHome() {
        AppRun.unlock(compose)
        assertEquals(FirebaseMessaging.getInstance().token.result, server.state.customer("ada.testwood").fcmToken)
        val service = Robolectric.buildService(NewDayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Payment received", "message" to "Thank you")))
        val manager = AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Thank you", notification.extras.getString("android.text"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        AppRun.launch(SplashActivity::class.java, tap)
        assertEquals(MainTabsActivity::class.java.name, className(AppRun.nextStarted()))
    }

    /**
     * Job 6, the debug screens. No screen of this build reaches them: the debug launcher is listed without a launcher
     * entry, the More menu never builds its EVENT_LOGS row, the navigator has no intent for EVENT_LOG_ACTIVITY, and the
     * Orion card screen's developer button is hidden in release builds. So the test opens each itself: the launcher's
     * button opens the welcome portal; once the app has started (and logged its Google Wallet check), the event log
     * lists that entry.
     */
    @Test
    fun debugLauncherAndEventLog_noRouteInThisBuild() {
        val landing = AppRun.launch(LandingActivity::class.java)
        tap(landing, R.id.button_debug_welcome)
        assertEquals(GaldaLioActivity::class.java.name, className(AppRun.nextStarted()))

        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        val log = AppRun.launch(EventLogActivity::class.java)
        AppRun.assertApart(log.window.decorView)
        val rows = AppRun.views(log.findViewById<RecyclerView>(R.id.event_logs_list)!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(rows.toString(), rows.any { it.startsWith("Google Wallet: getEnvironment failure") })
    }

    /** Job 5 (signed out): a link first runs the splash screen for a result; the link's screen waits for it. */
    @Test
    fun linkWhileSignedOutRunsSplashFirst() {
        val link = AppRun.launch(NewDayDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/my-card")))
        assertEquals(SplashActivity::class.java.name, className(AppRun.nextStarted()))
        assertTrue(!link.isFinishing)
    }

    /** Job 63: the card tab's credit-limit page reports success; the app asks for a rating, at most once a day. */
    @Test
    fun creditLimitSuccessAsksForRatingOncePerDay() {
        val tabs = home()
        tap(tabs, R.id.tab_card)
        AppRun.await(what = "the credit limit row") {
            compose.onAllNodesWithText(AppRun.app.getString(R.string.credit_limit_increase)).fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        compose.onNodeWithText(AppRun.app.getString(R.string.credit_limit_increase)).performScrollTo().performClick()
        // A device has an ANDROID_ID (Robolectric's has none); the web page sends it to the portal.
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val open = AppRun.nextStarted()
        assertTrue(open.extras!!.keySet().any { "/my-card/credit-limit-increases" in open.extras!!.get(it).toString() })
        val page = AppRun.launch(WebViewActivity::class.java, open)
        val web = AppRun.await(what = "the web page") { page.findViewById<android.webkit.WebView>(R.id.webview_content) }
        // The portal's page calls the app's bridge when the increase succeeds.
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge") as JsBridge
        val prefs = PreferencesStore(AppRun.app)
        bridge.bridgeNativeCallback("successfulCLI")
        val asked = prefs.getLastRatingRequestTime()
        assertTrue(asked > 0)
        Thread.sleep(5)
        bridge.bridgeNativeCallback("successfulCLI")
        assertEquals(asked, prefs.getLastRatingRequestTime())
    }
}
