package uk.co.alviro.creditcard

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.BankServer
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState as S
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorViewModelOld
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel.RewardsState
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Jobs 48-53 and 55: credit coach (AlveRio), welcome portal (GaldaLio), migration; opened as the app's navigator opens them. */
@RunWith(RobolectricTestRunner::class)
class CreditCoachAndWelcomeTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: BankServer
        private val COACH = arrayOf("prod_credit_coach", "prod_credit_coach_graph")

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private lateinit var home: BaseViewModelActivity
    private val saved = listOf("ada.testwood", "ben.sample").associateWith { copy(server.state.customer(it).json) }

    /** Frames run only when frames() moves the clock: some screens keep a spinner going that idle() never gets past. */
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After @Suppress("UNCHECKED_CAST") fun restoreServer() {
        server.state.features.keys.filter { it.startsWith("prod_credit_coach") }.forEach { server.state.features[it] = false }
        saved.forEach { (user, json) -> server.state.customer(user).json.putAll(copy(json) as Map<String, Any?>) }
    }

    private fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to copy(x) }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    /** Splash (reads the server's feature [flags]), login and, given a [passcode], job 14's passcode step through its view model. */
    private fun signIn(vararg flags: String, user: String = "ada.testwood", password: String = "Harbour-Lights-7", passcode: String? = null) {
        flags.forEach { server.state.features[it] = true }
        AppRun.launch(SplashActivity::class.java)
        nextStarted()
        home = if (passcode != null) AppRun.signInWithPasscode(compose, user, password, passcode) else AppRun.submitLogin(user, password).also { nextStarted() }
    }

    /** The intent that the app's navigator builds for [destination]. */
    private fun navigate(destination: Destination, extras: Bundle? = null) = home.navigator.navigateTo(home, destination, extras).let { nextStarted() }

    /** AppRun.await, moving the clock on by frames. */
    private fun <T : Any> frames(what: String, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun nextStarted() = frames("an activity to start") { shadowOf(AppRun.app).nextStartedActivity }

    private inline fun <reified V : ViewModel> viewModel(a: BaseViewModelActivity) = ViewModelProvider(a, a.viewModelFactory)[V::class.java]

    private fun AlveRioViewModelCompose.await(what: String, done: (S) -> Boolean) = frames(what) { screenState.value?.takeIf(done) }

    private fun coach(vararg flags: String, passcode: String? = null): AlveRioViewModelCompose {
        signIn(*COACH, *flags, passcode = passcode)
        return AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD)).viewModel
    }

    private fun alveRio(user: String) = server.state.customer(user).json["alveRio"] as Map<*, *>

    @Test
    fun job48DashboardShowsTheServersCreditScore() {
        val state = coach().await("the credit score") { it.creditScoreResult is S.CreditScoreResult.SuccessResult }
        assertEquals(listOf(612, 14, "4"), listOf(state.currentCreditScore, state.ptsScore, state.creditScoreLevel))
    }

    /** The dashboard sends a customer without credit coach to the terms; accepting them registers him on the server. */
    @Test
    fun job49AcceptingTheTermsRegisters() {
        signIn(*COACH, user = "ben.sample", password = "Quiet-River-42", passcode = "735102")
        AppRun.launch(AlveRioEntryActivity::class.java, navigate(Destination.CREDIT_COACH_DASHBOARD))
        assertEquals(AlveRioRegisterTermsConditionsActivity::class.java.name, nextStarted().component?.className)
        val terms = viewModel<AlveRioRegisterTermsConditionsViewModel>(home) // the terms screen's view model
        frames("the terms") { terms.getScreenState().value?.takeIf { it.tCsState == S.TCsState.TERMS_AND_CONDITIONS_SCREEN && it.accountNumber != "" } }
        terms.updateUserRegistrationWhenAcceptTCs()
        frames("the registration") { terms.getScreenState().value?.takeIf { it.tCsState == S.TCsState.EXIT_TCS } }
        assertEquals(true, alveRio("ben.sample")["registered"])
    }

    @Test
    fun job49TurningCreditCoachOffUnregisters() {
        val coach = coach(passcode = "482916")
        coach.await("the account") { it.accountNumber != "" && it.isUserRegistered }
        coach.onTurnOffCC()
        coach.unregister()
        coach.await("the unregistration") { !it.isUserRegistered }
        assertEquals(false, alveRio("ada.testwood")["registered"])
    }

    @Test
    fun job50LoginInterstitialThenWelcomeOneThenDashboard() {
        signIn(*COACH)
        val extras = Bundle().apply { putBoolean("CREDIT_COACH_STATE", true); putBoolean("CREDIT_COACH_LOG_IN", true) }
        val coach = viewModel<AlveRioViewModelCompose>(AppRun.launch(AlveRioInterstitialActivity::class.java, navigate(Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY, extras)))
        assertTrue(coach.screenState.value!!.isFirstInterstitialShown)
        coach.onInterstitialContinue()
        assertFalse(coach.screenState.value!!.isFirstInterstitialShown)
        coach.onInterstitialContinue()
        assertEquals(AlveRioEntryActivity::class.java.name, nextStarted().component?.className)
    }

    /** The steps tab shows the customer's current level and next step; opening a step is recorded on the server. */
    @Test
    fun job51StepsShowTheServersNextStep() {
        val coach = coach("prod_credit_coach_hub", "prod_credit_coach_steps")
        val state = coach.await("the steps") { it.stepsResult is S.StepsResult.StepsNone }
        assertEquals("Pay a bit more" to 3, state.stepCardTitle to state.userCurrentLevel)
        coach.onStepsDetails()
        frames("the interaction") { (server.state.customer("ada.testwood").json["interactions"] as List<*>?)?.takeIf { it.isNotEmpty() } }
    }

    /** Both calculators work from the account's balance and raise a payment below the minimum to it. */
    @Test
    fun job52CalculatorsRaiseATooSmallPaymentToTheMinimum() {
        signIn(*COACH, passcode = "482916")
        val calc = AppRun.launch(AlveRioRepaymentCalculatorActivity::class.java).viewModel
        val min = frames("the account") { calc.getState().value?.takeIf { it.minimumPayment > 0.0 }?.minimumPayment }
        calc.onManualPaymentAmountEntry("1" to true)
        frames("the minimum") { calc.getState().value?.takeIf { it.monthlyMonthlyPayment == min } }
        val old = viewModel<AlveRioCalculatorViewModelOld>(AppRun.launch(OldAlveRioRepaymentCalculatorActivity::class.java))
        frames("the account") { old.stateData.value?.takeIf { it.minimumPayment == min } }
        old.didSelectPaymentAmount(1.0)
        frames("the minimum") { old.stateData.value?.takeIf { it.monthlyMonthlyPayment == min } }
    }

    /** Stage one keeps only a UK mobile number, and saves it (and the email) on the server before stage two. */
    @Test
    fun job53WelcomePortalSavesAMobileNumberOnly() {
        signIn(passcode = "482916")
        val portal = AppRun.launch(GaldaLioActivity::class.java, navigate(Destination.WELCOME_PORTAL_ACTIVITY)).galdaLioViewModel
        frames("the portal") { portal.state.value?.takeIf { it == RewardsState.WelcomeUserScreen } }
        assertFalse(portal.isValid(1, "01632960123"))
        assertEquals("", portal.phoneNumber)
        assertTrue(portal.isValid(1, "07700900123") && portal.isValid(2, "ada@example.org"))
        portal.submitDetails()
        frames("stage two") { portal.state.value?.takeIf { it == RewardsState.SelectSetUpAccount } }
        val ada = server.state.customer("ada.testwood").json
        assertEquals("07700900123" to true, ada["mobile"] to ((ada["welcome"] as Map<*, *>)["widgets"] as Map<*, *>)["phoneNumber"])
    }

    @Test
    fun job55MigrationScreenContinuesHome() {
        signIn()
        val screen = AppRun.launch(PulseMigrationActivity::class.java, navigate(Destination.MIGRATION_TO_PULSE_ACTIVITY))
        screen.findViewById<View>(R.id.continue_button)!!.performClick()
        assertTrue(screen.isFinishing)
        nextStarted()
    }
}
