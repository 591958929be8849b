package uk.co.alviro.creditcard

import android.app.Activity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.BankServer
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.login.LoginActivity

/**
 * Job 54: onboarding in this build. The Application's onboarding tracker records its event when the app starts; for the
 * ONBOARDING state, the navigator sends the open screen through its ONBOARDING_ACTIVITY destination to the
 * ScreenRedirect that ComponentModule provides (NoOpScreenRedirect: it cannot redirect, and its intent names a plain
 * Activity), and finishes.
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
    fun appStartTracksOnboardingAndOnboardingStateOpensTheRedirect() {
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event onboarding") })
        val login = AppRun.launch(LoginActivity::class.java)
        login.navigator.navigateForAuthState(login, AppNavigator.AuthState.ONBOARDING, null)
        assertEquals(Activity::class.java.name, AppRun.nextStarted().component?.className)
        assertTrue(login.isFinishing)
    }

    /** ONBOARDING_RESET acts only when the redirect can redirect: with this build's redirect, the session is kept. */
    @Test
    fun onboardingResetKeepsTheSessionWhenTheRedirectCannotRedirect() {
        val login = AppRun.launch(LoginActivity::class.java)
        val before = login.appState.getAuthState()
        login.navigator.navigateForAuthState(login, AppNavigator.AuthState.ONBOARDING_RESET, null)
        AppRun.idle()
        assertEquals(before, login.appState.getAuthState())
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }
}
