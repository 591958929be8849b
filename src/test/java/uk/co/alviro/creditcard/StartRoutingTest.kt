package uk.co.alviro.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.newday.pulse.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.tombstone.TombstoneActivity

/**
 * Jobs 1-4: the app starts from its Application and launcher, and the splash screen routes by the session and by
 * what the server answers (maintenance and brand-closed flags, the tombstone kill switch for old app versions) to a
 * screen that shows it.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @Before
    fun resetServer() {
        server.state.features["prod_maintenance"] = false
        server.state.features["dev_key_brand_closed"] = false
        server.state.minimumAppVersion = "0"
    }

    @After
    fun settle() = AppRun.settle()

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    /** Also the README's start command: prints what the screen that the app routes to shows. */
    @Test
    fun withoutSessionSplashOpensLogin() {
        println(AppRun.show(startsAt(LoginPSD2Activity::class.java).also { AppRun.assertApart(it.window.decorView) }))
    }

    /** The app as it starts from its launcher: the splash screen asks the server and opens [screen], which is shown. */
    private fun <A : Activity> startsAt(screen: Class<A>): A {
        val splash = AppRun.launch(SplashActivity::class.java)
        AppRun.assertApart(splash.window.decorView)
        val next = AppRun.nextStarted()
        assertEquals(screen.name, next.component?.className)
        return AppRun.launch(screen, next)
    }

    /** Job 2: with the server's maintenance flag on, the app opens the maintenance screen, which says so. */
    @Test
    fun maintenanceFlagOpensMaintenanceScreen() {
        server.state.features["prod_maintenance"] = true
        startsAt(MaintenanceActivity::class.java)
        compose.onNodeWithTag("title").assertTextEquals(AppRun.app.getString(R.string.title_maintenance))
    }

    /** Job 3: with the brand closed, the app opens the closure screen; its help link opens the FAQs in the browser. */
    @Test
    fun closedBrandOpensClosureScreenWhoseHelpLinkOpensFaqs() {
        server.state.features["dev_key_brand_closed"] = true
        startsAt(ClosureActivity::class.java)
        compose.onNodeWithTag("footer help button", useUnmergedTree = true).performScrollTo().performClick()
        val faqs = AppRun.nextStarted()
        assertEquals(Intent.ACTION_VIEW to "https://portal.example/help/faqs", faqs.action to faqs.dataString)
    }

    /** Job 4: an app older than the server's minimum version opens the tombstone, whose update button opens the store. */
    @Test
    fun tooOldAppVersionOpensTombstoneThatLeadsToTheStore() {
        server.state.minimumAppVersion = "2999.1.0"
        val tombstone = startsAt(TombstoneActivity::class.java)
        val words = listOf(R.string.error_tombstone_title, R.string.error_tombstone_message, R.string.button_update).map(AppRun.app::getString)
        assertTrue(AppRun.show(tombstone), words.all { it in AppRun.show(tombstone) })
        AppRun.assertApart(tombstone.window.decorView)
        tombstone.findViewById<View>(R.id.button_tombstone_update_now)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.newday.pulse", AppRun.nextStarted().dataString)
    }
}
