package uk.co.alviro.creditcard

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.tombstone.TombstoneActivity

/**
 * Jobs 1-4: the app starts from its Application and launcher, and the splash screen routes by the session and by
 * what the server answers (maintenance and brand-closed flags, the tombstone kill switch for old app versions).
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

    /** Also the README's start command: prints what the screen that the app routes to shows. */
    @Test
    fun withoutSessionSplashOpensLogin() {
        AppRun.launch(SplashActivity::class.java)
        val next = AppRun.nextStarted()
        assertEquals(LoginPSD2Activity::class.java.name, next.component?.className)
        println(AppRun.show(AppRun.launch(LoginPSD2Activity::class.java, next)))
    }

    @Test
    fun maintenanceFlagOpensMaintenanceScreen() {
        server.state.features["prod_maintenance"] = true
        AppRun.launch(SplashActivity::class.java)
        assertEquals(MaintenanceActivity::class.java.name, AppRun.nextStarted().component?.className)
    }

    @Test
    fun closedBrandOpensClosureScreen() {
        server.state.features["dev_key_brand_closed"] = true
        AppRun.launch(SplashActivity::class.java)
        assertEquals(ClosureActivity::class.java.name, AppRun.nextStarted().component?.className)
    }

    @Test
    fun tooOldAppVersionOpensTombstone() {
        server.state.minimumAppVersion = "2999.1.0"
        AppRun.launch(SplashActivity::class.java)
        assertEquals(TombstoneActivity::class.java.name, AppRun.nextStarted().component?.className)
    }
}
