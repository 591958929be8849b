package uk.co.alviro.creditcard

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import app.launch2.LandingActivity
import callbacks.IntentCallback
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore
import uk.co.alviro.creditcard.core.ui.webview.JsBridge

/** Jobs 5-8 and 63: deep links, the debug launcher, push messages, the main tabs shell, the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun className(intent: Intent) = intent.component?.className

    /** Job 8: after the passcode the app opens the main tabs on home; the bottom bar switches tabs. */
    @Test
    fun passcodeOpensMainTabsThatSwitchTabs() {
        AppRun.unlock(compose) // ada has a card authorisation waiting, so the app asks about it first (job 38), then home
        val tabs = AppRun.launch(MainTabsActivity::class.java)
        assertTrue(tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MAIN.name) != null)
        tabs.findViewById<BottomNavigationView>(R.id.bottom_nav_main)!!.selectedItemId = R.id.tab_pay
        AppRun.idle()
        assertTrue(tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_PAY.name) is PayFragment2021)
    }

    /** Job 5: a link opens the main tabs on the tab and section that its path names. */
    @Test
    fun linkOpensTheTabAndSectionItNames() {
        AppRun.unlock(compose)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/my-card/lost-and-stolen"))
        assertEquals(NewDayDeepLinkActivity::class.java.name, AppRun.app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        AppRun.launch(NewDayDeepLinkActivity::class.java, link)
        val opened = AppRun.nextStarted()
        assertEquals(MainTabsActivity::class.java.name, className(opened))
        assertEquals(MainTab.KEY_TAB_CARD.name, opened.getStringExtra("extra_main_tab"))
        @Suppress("DEPRECATION")
        assertEquals(Section.LOST_OR_STOLEN, opened.getParcelableExtra<SectionItem>("extra_section_item")!!.section)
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

    /** Job 6: the debug launcher opens the welcome portal through the app's navigator. */
    @Test
    fun debugLauncherOpensWelcomePortal() {
        val landing = AppRun.launch(LandingActivity::class.java)
        landing.findViewById<android.view.View>(R.id.button_debug_welcome)!!.performClick()
        assertEquals(GaldaLioActivity::class.java.name, className(AppRun.nextStarted()))
    }

    /** Job 5 (signed out): a link first runs the splash screen for a result, the link waits. */
    @Test
    fun linkWhileSignedOutRunsSplashFirst() {
        val link = AppRun.launch(NewDayDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pulse.example/my-card")))
        assertEquals(SplashActivity::class.java.name, className(AppRun.nextStarted()))
        assertTrue(!link.isFinishing)
    }

    /** Job 63: the credit-limit page reports success; the app asks for a rating, at most once a day. */
    @Test
    fun creditLimitSuccessAsksForRatingOncePerDay() {
        AppRun.signIn()
        // A device has an ANDROID_ID (Robolectric's has none); the web page sends it to the portal.
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var open: Intent? = null
        WebViewActivity.launchForResult(AppRun.app, "https://portal.issuer.example/pulse/my-card/credit-limit-increases", "Credit limit",
            activityLauncher = object : IntentCallback { override fun onIntent(intent: Intent) { open = intent } })
        val page = AppRun.launch(WebViewActivity::class.java, open!!)
        val web = AppRun.await(what = "the web page") { page.findViewById<android.webkit.WebView>(R.id.webview_content) }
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
