package uk.co.alviro.creditcard

import android.app.Activity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.server.BankServer
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.login.LoginActivity

/**
 * Job 54: onboarding in this build. When the app starts, its Application reports the onboarding event to the
 * attribution analytics (the event that the app sends, as the analytics stand-in logs it).
 * The onboarding screen has no route in this brand: only a brand with biometric onboarding (AppState.isBiometricAvailable,
 * false for Pulse) puts the session in the ONBOARDING state, and ONBOARDING_RESET acts only when the screen redirect can
 * redirect, which ComponentModule's NoOpScreenRedirect never can. So the test hands the ONBOARDING state to the
 * navigator itself, as a screen's auth-state observer would: the navigator opens the redirect's screen (NoOpScreenRedirect's
 * plain Activity) and finishes the screen it was on.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @After
    fun settle() = AppRun.settle()

    @Test
    fun appStartTracksOnboardingAndOnboardingStateOpensTheRedirect_noRouteInThisBrand() {
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event onboarding") })
        val login = AppRun.launch(LoginActivity::class.java)
        login.navigator.navigateForAuthState(login, AppNavigator.AuthState.ONBOARDING, null)
        assertEquals(Activity::class.java.name, AppRun.nextStarted().component?.className)
        assertTrue(login.isFinishing)
    }
}
