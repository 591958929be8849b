package uk.co.alviro.creditcard

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Jobs 48-55: credit coach (AlveRio) and the welcome portal (GaldaLio), opened as the app's navigator opens them. */
@RunWith(RobolectricTestRunner::class)
class CreditCoachAndWelcomeTest {
    companion object {
        private lateinit var server: BankServer
        private val CREDIT_COACH = arrayOf("prod_credit_coach", "prod_credit_coach_graph")

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private lateinit var home: BaseViewModelActivity

    @After fun resetFlags() = server.state.features.keys.filter { it.startsWith("prod_credit_coach") }.forEach { server.state.features[it] = false }

    /** The app as a customer starts it: the splash screen reads the server's feature [flags], then the login screen. */
    private fun signIn(vararg flags: String, user: String = "ada.testwood", password: String = "Harbour-Lights-7") {
        flags.forEach { server.state.features[it] = true }
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        home = AppRun.submitLogin(user, password)
        AppRun.nextStarted()
        // TEMP until the landing makes BrandFeatureConfig a singleton: the local toggles
        AppRun.app.getSharedPreferences(AppRun.app.packageName + ".featureToggles", 0).edit().apply { flags.forEach { putBoolean(it, true) } }.commit()
    }

    /** The intent that the app's navigator builds for [destination]. */
    private fun navigate(destination: Destination, extras: Bundle? = null): Intent {
        home.navigator.navigateTo(home, destination, extras)
        return AppRun.nextStarted()
    }

    private inline fun <reified V : ViewModel> viewModel(a: BaseViewModelActivity) = ViewModelProvider(a, a.viewModelFactory)[V::class.java]

    private fun AlveRioViewModelCompose.awaitState(what: String, done: (AlveRioScreenState) -> Boolean) =
        AppRun.await(what = what) { screenState.value?.takeIf(done) }

    /** Job 48. */
    @Test
    fun dashboardShowsTheServersCreditScore() {
        signIn(*CREDIT_COACH)
        val coach = AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD)).viewModel
        val state = coach.awaitState("the credit score") { it.creditScoreResult is AlveRioScreenState.CreditScoreResult.SuccessResult }
        assertEquals(612, state.currentCreditScore)
        assertEquals(14, state.ptsScore)
        assertEquals("4", state.creditScoreLevel)
    }

    /** Job 49: a customer without credit coach is sent to the terms; accepting them registers him on the server. */
    @Test
    fun acceptingTheTermsRegistersTheCustomer() {
        signIn(*CREDIT_COACH, user = "ben.sample", password = "Quiet-River-42")
        AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD))
        val termsIntent = AppRun.nextStarted()
        assertEquals(AlveRioRegisterTermsConditionsActivity::class.java.name, termsIntent.component?.className)
        val terms = viewModel<AlveRioRegisterTermsConditionsViewModel>(AppRun.launch(AlveRioRegisterTermsConditionsActivity::class.java, termsIntent))
        AppRun.await(what = "the terms") { terms.getScreenState().value?.takeIf { it.tCsState == AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN && it.accountNumber.isNotEmpty() } }
        terms.updateUserRegistrationWhenAcceptTCs()
        AppRun.await(what = "the registration") { terms.getScreenState().value?.takeIf { it.tCsState == AlveRioScreenState.TCsState.EXIT_TCS } }
        assertEquals(true, server.state.customer("ben.sample").json["alveRio"].let { it as Map<*, *> }["registered"])
    }

    /** Job 49: turning credit coach off in its settings unregisters the customer on the server. */
    @Test
    fun turningCreditCoachOffUnregisters() {
        signIn(*CREDIT_COACH)
        val coach = AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD)).viewModel
        coach.awaitState("the account") { it.accountNumber.isNotEmpty() && it.isUserRegistered }
        coach.onTurnOffCC()
        coach.unregister()
        coach.awaitState("the unregistration") { !it.isUserRegistered }
        assertEquals(false, (server.state.customer("ada.testwood").json["alveRio"] as Map<*, *>)["registered"])
    }

    /** Job 50: the login interstitial leads to the welcome one, whose continue opens the dashboard. */
    @Test
    fun interstitialsLeadToTheDashboard() {
        signIn(*CREDIT_COACH)
        val extras = Bundle().apply { putBoolean("CREDIT_COACH_STATE", true); putBoolean("CREDIT_COACH_LOG_IN", true) }
        val screen = AppRun.launch(AlveRioInterstitialActivity::class.java, navigate(Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY, extras))
        val coach = viewModel<AlveRioViewModelCompose>(screen)
        assertTrue(coach.screenState.value!!.isFirstInterstitialShown)
        coach.onInterstitialContinue()
        assertEquals(AlveRioScreenState.InterstitialState.INTERSTITIAL_SCREEN, coach.screenState.value!!.interstitialScreenState)
        assertFalse(coach.screenState.value!!.isFirstInterstitialShown)
        coach.onInterstitialContinue()
        assertEquals(AlveRioEntryActivity::class.java.name, AppRun.nextStarted().component?.className)
    }

    /** Job 51: the steps tab shows the customer's level and next step; opening it is recorded on the server. */
    @Test
    fun stepsShowTheServersNextStep() {
        signIn(*CREDIT_COACH, "prod_credit_coach_hub", "prod_credit_coach_steps")
        val coach = AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD)).viewModel
        val state = coach.awaitState("the steps") { it.stepsResult is AlveRioScreenState.StepsResult.StepsNone }
        assertEquals("Pay a bit more", state.stepCardTitle)
        assertEquals(3, state.userCurrentLevel)
        coach.onStepsDetails()
        AppRun.await(what = "the interaction") { server.state.customer("ada.testwood").json["interactions"]?.takeIf { (it as List<*>).isNotEmpty() } }
    }

    /** Job 55: the migration screen's continue button leaves it for the home screen. */
    @Test
    fun migrationScreenContinuesHome() {
        signIn()
        val screen = AppRun.launch(PulseMigrationActivity::class.java, navigate(Destination.MIGRATION_TO_PULSE_ACTIVITY))
        screen.findViewById<android.view.View>(R.id.continue_button)!!.performClick()
        assertTrue(screen.isFinishing)
        AppRun.nextStarted()
    }
}
