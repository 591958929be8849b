package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.alverio.ui.FragmentAlveRioBinding
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newday.pulse.R
import java.time.Duration
import java.util.Base64
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorMonthlyPaymentFragment
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioCreditScoreLevelFragment
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioRegisterTermsConditionsFragment
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/**
 * Jobs 48-53, 34 and 55: credit coach (AlveRio) from the more tab, the welcome portal (GaldaLio) that the app opens
 * after sign-in with its set-up steps (paperless statements among them), and the migration screen.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCoachAndWelcomeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    companion object {
        private lateinit var server: BankServer
        private val COACH = arrayOf("prod_credit_coach", "prod_credit_coach_graph", "prod_credit_coach_in_compose")

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val flags = mutableListOf<String>()
    private val saved = listOf("ada.testwood", "ben.sample").associateWith { copy(server.state.customer(it).json) }

    /** A device has an ANDROID_ID (Robolectric's has none); web pages send it as X-MOBILE-DEVICE-ID. */
    @Before fun deviceId() {
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After @Suppress("UNCHECKED_CAST") fun restoreServer() {
        flags.forEach { server.state.features[it] = false }
        saved.forEach { (user, json) -> server.state.customer(user).json.putAll(copy(json) as Map<String, Any?>) }
        closeScreens()
        AppRun.settle()
    }

    /**
     * Destroys the screens that a test left open, as the system would: a spinner still turning on one (the dashboard
     * waiting for the terms' answer) would keep Compose from ever getting idle in the following tests.
     */
    private fun closeScreens() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val app = InstrumentationRegistry.getInstrumentation()
        monitor.getActivitiesInStage(Stage.RESUMED).forEach(app::callActivityOnPause)
        (monitor.getActivitiesInStage(Stage.PAUSED) + monitor.getActivitiesInStage(Stage.STARTED)).forEach(app::callActivityOnStop)
        monitor.getActivitiesInStage(Stage.STOPPED).forEach { screen ->
            app.callActivityOnDestroy(screen)
            screen.window.decorView.takeIf { it.isAttachedToWindow }?.let(screen.windowManager::removeViewImmediate)
        }
        AppRun.idle()
    }

    private fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to copy(x) }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    private fun customer(user: String) = server.state.customer(user).json

    /**
     * The app's start with the server's feature [on] (the splash reads them), then password and passcode; returns the
     * screen that the passcode screen opens.
     */
    private fun signIn(vararg on: String, user: String = "ada.testwood", password: String = "Harbour-Lights-7", passcode: String = "482916"): Intent {
        on.forEach { server.state.features[it] = true; flags += it }
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        return AppRun.unlock(compose, user, password, passcode)
    }

    /** The next screen that the app starts, letting Compose screens draw the frames that start it. */
    private fun next(): Intent = AppRun.await(what = "the next screen") { compose.waitForIdle(); shadowOf(AppRun.app).nextStartedActivity }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        assertEquals(cls.name, intent.component?.className)
        return AppRun.launch(cls, intent)
    }

    private fun waitForText(text: String, substring: Boolean = false) = compose.onNodeWithText(text, substring, ignoreCase = true).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithText(text, substring, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForTag(tag: String) = compose.onNodeWithTag(tag).also {
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun string(id: Int, vararg args: Any) = AppRun.app.getString(id, *args)

    /** Back out of the more tab's screens: the dashboard's score animation would keep the main looper of later tests busy. */
    private fun leave(more: androidx.fragment.app.Fragment) {
        while (more.childFragmentManager.popBackStackImmediate()) Unit
        AppRun.idle()
    }

    /** The address that the link [phrase] of a text opens (its "URL" annotation). */
    private fun linkOf(phrase: String): String {
        waitForText(phrase, substring = true)
        return compose.onAllNodesWithText(phrase, substring = true).fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
            .mapNotNull { t -> t.text.indexOf(phrase).let { at -> t.getStringAnnotations("URL", at, at + 1).firstOrNull()?.item } }.single()
    }

    /**
     * Job 48: more → credit coach shows this brand's dashboard in the more tab with the server's score; its credit hub
     * card opens the hub's page; back (the system's key) leads from the page to the dashboard and from there to the menu.
     */
    @Test
    fun job48MoreOpensDashboardAndItsCreditHubPage() {
        signIn("prod_credit_coach", "prod_credit_coach_graph", "prod_credit_coach_hub")
        val home = AppRun.moreRow(R.string.label_credit_coach)
        val more = home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!
        AppRun.await(what = "the dashboard") { more.childFragmentManager.fragments.firstOrNull { it is AlveRioEntryFragment } }
        val dial = AppRun.await(what = "the score dial") { home.findViewById<View>(R.id.score_widget)?.takeIf { it.isShown } }
        AppRun.await(what = "the server's score on the dial") { // its description is what it drew (the score counts up)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            dial.draw(Canvas(Bitmap.createBitmap(dial.width.coerceAtLeast(1), dial.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            dial.contentDescription?.toString()?.takeIf { it.startsWith(string(R.string.score_with_change_description, 612, "", "").trimEnd() + " ") }
        }.also { assertTrue(it, it.contains(string(R.string.points_increase_description, 612 - 598))) }
        AppRun.assertApart(more.childFragmentManager.fragments.first { it is AlveRioEntryFragment }.requireView())
        AppRun.tap(AppRun.await(what = "the credit hub card") { home.findViewById<View>(R.id.card_score)?.takeIf { it.isShown } }.let { (it as ViewGroup).getChildAt(0) })
        AppRun.idle()
        val page = more.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(server.baseUrl + "pulse/credit-coach/credit-hub?mobile=true", page.requireArguments().getString("URL"))
        AppRun.pressBack(home, times = 2)
        assertTrue(!home.isFinishing && more.childFragmentManager.fragments.isEmpty())
        AppRun.assertApart(more.requireView())
    }

    /**
     * Jobs 50 and 49: a customer without credit coach gets the welcome interstitial from the more tab; its continue opens
     * the dashboard, which sends him to the terms; their link is the credit coach's terms page, and accepting them
     * registers him on the server.
     */
    @Test
    fun job50InterstitialThenJob49TermsRegister() {
        signIn(*COACH, user = "ben.sample", password = "Quiet-River-42", passcode = "735102")
        open(AlveRioInterstitialActivity::class.java, AppRun.moreRow(R.string.label_credit_coach).let { next() })
        waitForTag(string(R.string.welcome_interstitial_title).uppercase(Locale.ENGLISH)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        open(AlveRioEntryActivity::class.java, next())
        open(AlveRioRegisterTermsConditionsActivity::class.java, next())
        assertEquals(server.baseUrl + "pulse/credit-coach/terms-and-conditions?mobile=true", linkOf("Credit coach terms"))
        waitForTag(string(R.string.credit_coach_register_accept_button)).performClick()
        AppRun.await(what = "the registration") { registered("ben.sample").takeIf { it == true } }
    }

    /**
     * Job 49: the dashboard's settings turn credit coach off; after the warning the server holds him unregistered; the
     * terms that the dashboard then offers, declined, leave him unregistered there.
     */
    @Test
    fun job49TurningCreditCoachOffUnregisters() {
        signIn(*COACH)
        open(AlveRioEntryActivity::class.java, AppRun.moreRow(R.string.label_credit_coach).let { next() })
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodesWithContentDescription(string(R.string.settings_icon_description)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(string(R.string.settings_icon_description)).performClick()
        compose.waitForIdle()
        compose.onNode(isToggleable()).performClick()
        waitForText(string(R.string.unregister_dialog_button)).performClick()
        AppRun.await(what = "the unregistration") { registered().takeIf { it == false } }
        waitForText(string(R.string.unregistered_title))
        compose.onNode(isToggleable() and isOff()).performClick() // the unregistered layout's switch (the settings' one is on)
        val terms = open(AlveRioRegisterTermsConditionsActivity::class.java, next())
        waitForTag(string(R.string.credit_coach_register_decline_button)).performClick()
        AppRun.await(what = "the terms to close") { compose.waitForIdle(); terms.isFinishing.takeIf { it } }
        assertEquals(false, registered())
    }

    /** More → credit coach with this brand's dashboard in the more tab (no prod_credit_coach_in_compose); returns the tab. */
    private fun moreTabDashboard(vararg on: String): Fragment {
        signIn("prod_credit_coach", "prod_credit_coach_graph", *on)
        val more = AppRun.moreRow(R.string.label_credit_coach).supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!
        AppRun.await(what = "the dashboard") { more.childFragmentManager.fragments.firstOrNull { it is AlveRioEntryFragment } }
        return more
    }

    private fun registered(user: String = "ada.testwood") = (customer(user)["alveRio"] as Map<*, *>)["registered"]

    /**
     * Job 49 on the more tab's dashboard, then job 50: its toolbar's settings item opens the settings sheet, whose turn-off,
     * confirmed, unregisters him on the server and offers the terms again (their views apart); a touch on their decline
     * leaves him unregistered there; the coach's row then shows the interstitial, whose terms register him again.
     */
    @Test
    fun job49TurningOffOnTheMoreTabThenJob50RegistersAgain() {
        val more = moreTabDashboard("prod_credit_coach_hub")
        AppRun.await(what = "the settings item") {
            AppRun.views(more.requireActivity().window.decorView).filterIsInstance<ActionMenuItemView>().firstOrNull { it.id == R.id.settingsItem && it.isShown && it.isEnabled }
        }.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.switch_toggle)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.await(what = "the unregistration") { registered().takeIf { it == false } }
        val terms = AppRun.await(what = "the terms again") { more.childFragmentManager.fragments.firstOrNull { it is AlveRioRegisterTermsConditionsFragment }?.view?.takeIf { it.isShown } }
        AppRun.assertApart(terms)
        AppRun.tap(terms.findViewById(R.id.alve_rio_decline))
        AppRun.await(what = "the decline") { (customer("ada.testwood")["alveRio"] as Map<*, *>)["consent"].takeIf { it == false } }
        assertEquals(false, registered())
        open(AlveRioInterstitialActivity::class.java, AppRun.moreRow(R.string.label_credit_coach).let { next() })
        waitForTag(string(R.string.welcome_interstitial_title).uppercase(Locale.ENGLISH)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        open(AlveRioEntryActivity::class.java, next())
        waitForTag(string(R.string.tab_title_second)).performSemanticsAction(SemanticsActions.OnClick)
        open(AlveRioRegisterTermsConditionsActivity::class.java, next())
        waitForTag(string(R.string.credit_coach_register_accept_button)).performClick()
        AppRun.await(what = "the registration") { registered().takeIf { it == true } }
    }

    /**
     * Job 51 on the more tab's dashboard: "learn more" opens the score level sheet with the server's score (612), its
     * change since the last report (up 14) and its band (604-627, the fourth card picked out, scrolled to); its texts
     * and band cards show their words.
     */
    @Test
    fun job51LearnMoreShowsTheServersScoreLevel() {
        val more = moreTabDashboard()
        val dashboard = more.childFragmentManager.fragments.single { it is AlveRioEntryFragment }
        val learnMore = DataBindingUtil.getBinding<FragmentAlveRioBinding>(dashboard.requireView())!!.textAlerts
        AppRun.tap(AppRun.await(what = "learn more") { learnMore.takeIf { it.isShown } })
        val sheet = AppRun.await(what = "the score level sheet") { more.childFragmentManager.fragments.firstOrNull { it is AlveRioCreditScoreLevelFragment }?.view?.takeIf { it.isShown } }
        assertEquals(string(R.string.credit_score_format, "612"), sheet.findViewById<TextView>(R.id.detail_subtitle_text).text.toString())
        AppRun.assertApart(sheet)
        assertEquals(string(R.string.credit_score_format, "14"), sheet.findViewById<TextView>(R.id.change_text).text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.increase_icon).visibility)
        val cards = listOf(R.id.detail_card_accounts, R.id.detail_card_limits, R.id.detail_card_offers, R.id.detail_card_history, R.id.detail_card_help)
            .map { sheet.findViewById<View>(it).findViewById<TextView>(R.id.text_title) }
        assertEquals(listOf(string(R.string.credit_coach_score_level_four_title)),
            cards.filter { it.currentTextColor == AppRun.app.getColor(R.color.title_color) }.map { it.text.toString() })
        val texts = listOf(R.id.detail_title_text, R.id.detail_description_text, R.id.detail_hint_text, R.id.detail_footer_text).map { sheet.findViewById<TextView>(it) }
        assertTrue((cards + texts).none { it.text.isBlank() })
        val picked = sheet.findViewById<View>(R.id.detail_card_history).apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        AppRun.idle()
        assertTrue(picked.getGlobalVisibleRect(Rect()))
        leave(more)
    }

    /** Job 51: with no change since the last report, the score level sheet shows the neutral icon and no arrow. */
    @Test @Suppress("UNCHECKED_CAST")
    fun job51ScoreLevelWithNoChangeShowsTheNeutralIcon() {
        (customer("ada.testwood")["alveRio"] as MutableMap<String, Any?>)["lastCreditScore"] = 612
        val more = moreTabDashboard()
        val dashboard = more.childFragmentManager.fragments.single { it is AlveRioEntryFragment }
        val learnMore = DataBindingUtil.getBinding<FragmentAlveRioBinding>(dashboard.requireView())!!.textAlerts
        AppRun.tap(AppRun.await(what = "learn more") { learnMore.takeIf { it.isShown } })
        val sheet = AppRun.await(what = "the score level sheet") { more.childFragmentManager.fragments.firstOrNull { it is AlveRioCreditScoreLevelFragment }?.view?.takeIf { it.isShown } }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(R.id.neutral_icon, R.id.increase_icon, R.id.decrease_icon).map { sheet.findViewById<View>(it).visibility })
        leave(more)
    }

    /**
     * Job 51: with steps on, the dashboard's steps tab shows the server's next step; opening it is recorded there, and its
     * details screen shows no unfilled placeholder.
     */
    @Test
    fun job51StepsTabShowsServersNextStep() {
        signIn(*COACH, "prod_credit_coach_hub", "prod_credit_coach_steps")
        open(AlveRioEntryActivity::class.java, AppRun.moreRow(R.string.label_credit_coach).let { next() })
        waitForText("Pay a bit more", substring = true)
        waitForText(string(R.string.step_card_find_out_more)).performScrollTo().performClick()
        AppRun.await(what = "the interaction") { (customer("ada.testwood")["interactions"] as List<*>?)?.takeIf { it.isNotEmpty() } }
        waitForText(string(R.string.toolbar_title))
        assertTrue(compose.onAllNodesWithText("%1\$s", substring = true).fetchSemanticsNodes().isEmpty())
    }

    /**
     * Job 52: the dashboard's calculator card opens the calculator on the account (its back image and tabs lie apart above
     * the pages); a payment below its minimum is raised to it.
     */
    @Test
    fun job52CalculatorRaisesATooSmallPaymentToTheMinimum() {
        signIn("prod_credit_coach", "prod_credit_coach_graph", "prod_credit_coach_repayment_calculator")
        val home = AppRun.moreRow(R.string.label_credit_coach)
        AppRun.tap(AppRun.await(what = "the calculator card") { home.findViewById<View>(R.id.text_accounts)?.takeIf { it.isShown } })
        val screen = Robolectric.buildActivity(OldAlveRioRepaymentCalculatorActivity::class.java, next()
            .also { assertEquals(OldAlveRioRepaymentCalculatorActivity::class.java.name, it.component?.className) }).setup()
        val calc = screen.get()
        val page = AppRun.await(what = "the monthly page") { calc.supportFragmentManager.fragments.filterIsInstance<OldAlveRioCalculatorMonthlyPaymentFragment>().firstOrNull()?.view }
        val status = page.findViewById<TextView>(R.id.status_text)!!
        val minimum = AppRun.await(what = "the account") { status.text.toString().takeIf { it.isNotBlank() && !it.endsWith(" 0.00") } }
        val tabs = calc.findViewById<View>(R.id.tab_layout)!!
        AppRun.assertApart(tabs.parent as View, R.id.view_pager, R.id.content_layout)
        assertTrue(AppRun.box(calc.findViewById(R.id.view_pager)).top >= AppRun.box(tabs).bottom)
        val input = page.findViewById<EditText>(R.id.input_text)!!
        input.setText("1")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.await(what = "the minimum") { input.text.toString().takeIf { it == minimum } }
        AppRun.assertApart(page)
        input.setText("1000000") // more than the balance: held to it (the slider's position, out of 1000, must not move it)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val balance = page.findViewById<TextView>(R.id.detail_text)!!.text.toString()
        AppRun.await(what = "the balance") { input.text.toString().takeIf { it == balance } }
        screen.pause().stop().destroy()
        leave(home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!)
    }

    /**
     * Job 52, the new calculator: a monthly payment typed and sent with the keyboard's action moves the end date. The
     * compose dashboard that opens it shows no calculator card (its state never sets isRepaymentCalculatorEnabled), so
     * it is opened as that dashboard opens it.
     */
    @Test
    fun job52NewCalculatorAppliesATypedMonthlyPayment() {
        signIn(*COACH, "prod_credit_coach_repayment_calculator")
        AppRun.launch(AlveRioRepaymentCalculatorActivity::class.java)
        fun endDate() = compose.onNodeWithTag("MP_Row2", useUnmergedTree = true).fetchSemanticsNode().children
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.joinToString { it.text }
        val before = waitForTag("MP_Row2").let { endDate() }
        compose.onNodeWithTag("MP_Slider_Row1").performTextInput("200")
        compose.onNodeWithTag("MP_Slider_Row1").performImeAction()
        compose.waitUntil(AppRun.WAIT_MS) { endDate() != before }
    }

    /** Job 52, the new calculator: a typed amount that is no number (a lone dot) shows as invalid and crashes nothing. */
    @Test
    fun job52NewCalculatorTakesATypedAmountThatIsNoNumber() {
        signIn(*COACH, "prod_credit_coach_repayment_calculator")
        AppRun.launch(AlveRioRepaymentCalculatorActivity::class.java)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            waitForTag("MP_Slider_Row1").performTextInput(".")
            compose.onNodeWithTag("MP_Slider_Row1").performImeAction()
            waitForText("Invalid input")
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Portal stage one: the mobile number and e-mail pages, then stage two. */
    private fun stageOne(phone: String = "07700900123") {
        val next = string(R.string.primary_button_text).uppercase(Locale.ROOT)
        waitForText(next).performClick()
        compose.onNodeWithText(string(R.string.welcome_portal_phone_number)).performTextInput(phone)
        compose.onNodeWithText(next).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(next).performClick()
        waitForText(string(R.string.welcome_portal_cardholder_step_direct_debit))
    }

    /**
     * Job 53: the app opens the portal after sign-in for a customer who has not completed it; stage one saves his mobile
     * number, and finishing reports the portal done, so the next sign-in goes on without it.
     */
    @Test
    fun job53PortalAfterSignInSavesMobileAndIsDone() {
        open(GaldaLioActivity::class.java, signIn(user = "ben.sample", password = "Quiet-River-42", passcode = "735102"))
        stageOne()
        assertEquals("07700900123", customer("ben.sample")["mobile"])
        compose.onNodeWithText(string(R.string.link)).performClick()
        waitForText(string(R.string.set_up_complete_button), substring = true).performClick()
        assertEquals(MainTabsActivity::class.java.name, next().component?.className)
        assertEquals(true, (customer("ben.sample")["welcome"] as Map<*, *>)["completed"])
    }

    /** Job 53: stage two's main button goes on to the set-up complete screen, as its link does. */
    @Test
    fun portalStageTwoButtonGoesOnToSetUpComplete() {
        open(GaldaLioActivity::class.java, signIn(user = "ben.sample", password = "Quiet-River-42", passcode = "735102"))
        stageOne()
        compose.onNodeWithText(string(R.string.button), ignoreCase = true).performClick()
        waitForText(string(R.string.set_up_complete_button), substring = true)
    }

    /** The portal's list of set-up cards, scrolled to [text]. */
    private fun card(text: String) = compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true)).let { compose.onNodeWithText(text, substring = true) }

    /** Job 53's set-up cards start their screens: direct debit (no mandate on file) and card activation. */
    @Test
    fun portalCardsOpenDirectDebitAndCardActivation() {
        customer("ben.sample")["directDebit"] = null
        @Suppress("UNCHECKED_CAST")
        ((customer("ben.sample")["welcome"] as Map<*, *>)["widgets"] as MutableMap<String, Any?>)["directDebit"] = false
        val portal = open(GaldaLioActivity::class.java, signIn(user = "ben.sample", password = "Quiet-River-42", passcode = "735102"))
        stageOne()
        card(string(R.string.welcome_portal_cardholder_step_direct_debit)).performClick()
        assertTrue(next().component!!.className.contains("DirectDebitActivity"))
        card(string(R.string.welcome_portal_cardholder_step_activate_or_create_card)).performClick()
        assertEquals(CardActivationActivity::class.java.name, next().component?.className)
        assertTrue(!portal.isFinishing)
    }

    /**
     * Job 53's wallet card: "Add to Google Pay" hands the wallet the server's card; the wallet's yes shows it added. The
     * card is a developer toggle (the app takes only prod_ flags from the server), set in the app's toggle store.
     */
    @Test
    fun portalWalletCardAddsTheCardToGooglePay() {
        val next = signIn("prod_google_pay", user = "ben.sample", password = "Quiet-River-42", passcode = "735102")
        AppRun.app.getSharedPreferences(AppRun.app.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("dev_welcome_portal_wallet_load", true).commit() // the sign-in clears the store
        val portal = open(GaldaLioActivity::class.java, next)
        stageOne()
        card(string(R.string.set_up_wallet_title))
        compose.onNodeWithTag("Add_To_Wallet_Button").performClick()
        val push = next()
        assertEquals(TapAndPayClient.ACTION_PUSH_TOKENIZE, push.action)
        val opc = String(Base64.getDecoder().decode(push.getByteArrayExtra("opaquePaymentCard")))
        assertEquals(server.state.sign(opc.substringBeforeLast(".")), opc.substringAfterLast("."))
        shadowOf(portal).receiveResult(push, Activity.RESULT_OK, Intent())
        waitForText(string(R.string.set_up_wallet_done_body))
    }

    /** Job 34 through the portal's statements card: paper, confirmed, is saved on the server and the step is done. */
    @Test
    fun job34PaperStatementsChosenInThePortalAreSaved() {
        @Suppress("UNCHECKED_CAST") // a customer who has not chosen yet: the card is open
        ((customer("ben.sample")["welcome"] as Map<*, *>)["widgets"] as MutableMap<String, Any?>)["statementPreferences"] = false
        open(GaldaLioActivity::class.java, signIn(user = "ben.sample", password = "Quiet-River-42", passcode = "735102"))
        stageOne()
        card(string(R.string.welcome_portal_cardholder_step_statements)).performClick()
        val screen = open(EStatementActivity::class.java, next())
        val boxes = AppRun.views(screen.window.decorView).filterIsInstance<TextView>()
        AppRun.await(what = "the preference") { boxes.first { it.text == string(R.string.member_space_unread_account_details_online_statements_paper_title) }.takeIf { it.isEnabled } }
            .performClick()
        boxes.first { it.text == string(R.string.button_continue) }.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.await(what = "the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals("paper", customer("ben.sample")["statementDeliveryPreference"])
    }

    /** Job 55: no link of this brand opens the migration screen (no closing brand), so it is opened as the navigator does. */
    @Test
    fun job55MigrationScreenHasNoRouteInThisBrandAndContinuesHome() {
        signIn()
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit
        val controller = Robolectric.buildActivity(PulseMigrationActivity::class.java, Intent()).setup()
        val screen = controller.get()
        assertTrue(AppRun.show(screen).contains(string(R.string.pulse_migration_from_unknown_brand)))
        AppRun.assertApart(screen.window.decorView)
        screen.findViewById<View>(R.id.continue_button)!!.performClick()
        assertEquals(MainTabsActivity::class.java.name, next().component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the brand's site opens after home
        assertEquals("https://www.brand.example", next().dataString)
        AppRun.close(controller) // it finished itself; its delayed steps would keep the main looper busy for later tests
    }
}

