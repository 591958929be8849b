package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.newday.pulse.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity

/** Jobs 24-26 and 28-30: the pay tab, card payments, pay by bank and direct debits against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    companion object {
        private lateinit var server: BankServer

        /** Job 30's screens (the class is internal to the app). */
        private const val LEGACY_DIRECT_DEBIT = "uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity"

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    private val restore = mutableListOf<() -> Unit>()

    /** The customers as the server holds them before the test; the test's payments and mandates are undone after it. */
    private val saved = listOf("ada.testwood", "ben.sample").associateWith { copy(server.state.customer(it).json) }

    @After fun restoreServer() {
        restore.reversed().forEach { it() }
        @Suppress("UNCHECKED_CAST")
        saved.forEach { (user, json) -> server.state.customer(user).json.putAll(copy(json) as Map<String, Any?>) }
        AppRun.settle()
    }

    private fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to copy(x) }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    /** Turns the server's feature [flag] on or off for this test only (the app applies its prod_ flags at sign-in). */
    private fun flag(flag: String, on: Boolean) {
        val old = server.state.features[flag]
        server.state.features[flag] = on
        restore += { if (old == null) server.state.features.remove(flag) else server.state.features[flag] = old }
    }

    private fun customer(name: String = "ada.testwood") = server.state.customer(name)

    private fun text(id: Int, vararg args: Any) = AppRun.app.getString(id, *args)

    /** Waits for [text] on screen (buttons show their label in capitals). */
    private fun waitForText(text: String) =
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodes(hasText(text, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitForText(text)
        compose.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Types [digits] into the field tagged [tag] one key at a time, as a keyboard does. */
    private fun type(digits: String, tag: String? = null) = digits.forEach {
        compose.onNode(if (tag == null) hasSetTextAction() else hasTestTag(tag)).performTextInput(it.toString())
    }

    /**
     * The app from its start, with the server's native card payments flag as [nativePayments], jobs 13-14 for [user],
     * then the screen that the app opens next. Nothing waits for ada first (her card authorisation, job 38, is
     * answered and her notice, job 23, read); the welcome portal follows for a customer who has not completed it, so
     * [portal] clears the server's flag.
     */
    private fun start(user: String = "ada.testwood", portal: Boolean = false, nativePayments: Boolean = false): Intent {
        if (nativePayments) flag("prod_native_payments", true)
        customer("ada.testwood").maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" }
        ((customer("ada.testwood").json["notifications"] as Map<*, *>)["interstitials"] as List<*>)
            .forEach { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["dismissed"] = true }
        @Suppress("UNCHECKED_CAST") (customer(user).json["welcome"] as MutableMap<String, Any?>)["completed"] = !portal
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        return if (user == "ben.sample") AppRun.unlock(compose, user, "Quiet-River-42", "735102") else AppRun.unlock(compose)
    }

    /** Home, as the app opens it after [start], on its pay tab. */
    private fun payTab(next: Intent): MainTabsActivity {
        assertEquals(MainTabsActivity::class.java.name, next.component?.className)
        val home = AppRun.launch(MainTabsActivity::class.java, next)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main)!!.selectedItemId = R.id.tab_pay
        AppRun.idle()
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit // home's request for the notification permission
        return home
    }

    /** The pay tab, with native card payments on and ada entitled to them (the "pay by card" row). */
    private fun payTabForCards(): MainTabsActivity {
        @Suppress("UNCHECKED_CAST") (customer().account["entitlements"] as MutableMap<String, Any?>)["insurance"] = "true"
        return payTab(start(nativePayments = true))
    }

    /** The native card payment screen, as the pay tab's "pay by card" row opens it. */
    private fun cardPayment(): PaymentsActivity {
        payTabForCards()
        tap(text(R.string.pay_by_card))
        val screen = AppRun.nextStarted()
        assertEquals(PaymentsActivity::class.java.name, screen.component?.className)
        return AppRun.launch(PaymentsActivity::class.java, screen)
    }

    /** Pays the statement balance on the card payment screen with the default saved card, its CVV typed key by key. */
    private fun payStatementWithSavedCard() {
        cardPayment()
        tap("Select amount default")
        tap("Continue")
        waitForText("CONFIRM BUTTON")
        type("123")
        tap("CONFIRM BUTTON")
    }

    /** Job 24: the pay tab offers to manage the direct debit that the server holds for ben. */
    @Test
    fun payTabShowsTheServersDirectDebit() {
        payTab(start("ben.sample"))
        waitForText(text(R.string.label_manage_native_direct_debit))
    }

    /** Job 28: with native payments on, a customer in collections pays by card on the signed-in web page. */
    @Test
    fun collectionsCustomerPaysOnTheWeb() {
        customer().account["isInCollections"] = true
        payTabForCards()
        tap(text(R.string.pay_by_card))
        val next = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("URL")!!.contains("/payments-and-transfers/make-a-payment"))
        assertTrue(next.getBooleanExtra("AUTH_REQUIRED", false))
    }

    /** Job 25: paying the statement balance with the default saved card, its CVV typed key by key, lowers the balance. */
    @Test
    fun cardPaymentWithSavedCardLowersTheBalance() {
        val before = customer().account["currentBalance"] as Double
        val statement = customer().account["lastStatementBalance"] as Double
        payStatementWithSavedCard()
        AppRun.await(what = "the payment") { (customer().account["currentBalance"] as Double).takeIf { it < before } }
        assertEquals(before - statement, customer().account["currentBalance"] as Double, 0.001)
    }

    /** Job 25: a saved card whose expiry month is this month is still the default card and pays. */
    @Test
    fun savedCardExpiringThisMonthStillPays() {
        customer().maps("savedCards").first { it["default"] == true }["expiryDate"] =
            java.time.LocalDate.now().run { "%02d%d".format(monthValue, year) }
        val paid = customer().json["payments"].let { (it as List<*>?)?.size ?: 0 }
        payStatementWithSavedCard()
        AppRun.await(what = "the payment") { (customer().json["payments"] as List<*>?)?.takeIf { it.size == paid + 1 } }
    }

    /** Job 25: on the saved cards, the button that a screen reader names "Go back" returns to the confirmation. */
    @Test
    fun savedCardsGoBackButtonReturnsToConfirm() {
        cardPayment()
        tap("Select amount default")
        tap("Continue")
        tap(text(R.string.visa_label, "1118"))
        waitForText(text(R.string.pay_with_a_new_card))
        compose.onNodeWithContentDescription(text(R.string.go_back)).performClick()
        waitForText("CONFIRM BUTTON")
    }

    /** Job 25: after the saved card was shown, "pay with a new card" opens an empty form; the new card typed there pays. */
    @Test
    fun newCardPaysAfterTheSavedCardWasShown() {
        val paid = customer().json["payments"].let { (it as List<*>?)?.size ?: 0 }
        cardPayment()
        tap("Select amount default")
        tap("Continue")
        tap(text(R.string.visa_label, "1118"))
        tap(text(R.string.pay_with_a_new_card))
        listOf("4111111111111111", "1230", "123").forEachIndexed { field, digits ->
            digits.forEach { compose.onAllNodes(hasSetTextAction())[field].performTextInput(it.toString()) }
        }
        tap(text(R.string.continue_button))
        tap("CONFIRM BUTTON")
        AppRun.await(what = "the payment") { (customer().json["payments"] as List<*>?)?.takeIf { it.size == paid + 1 } }
    }

    /** Job 25: the amount screen's subheader carries the requested-payment text. */
    @Test
    fun selectAmountSubheaderShowsRequestedPaymentText() {
        cardPayment()
        waitForText(text(R.string.select_amount_subheader, text(R.string.payment_selected_payment_type_min_explanation)))
    }

    /** A card payment below the contractual minimum that the server sends is warned of before it goes on. */
    @Test
    fun cardPaymentBelowTheMinimumIsWarned() {
        cardPayment()
        tap("Select amount other")
        type("10")
        tap(text(R.string.continue_button_text))
        waitForText(text(R.string.warning_dialog_title))
        waitForText(text(R.string.min_error_description, "£%.2f".format(customer().account["nextMinimumPayment"] as Double)))
    }

    /**
     * Job 26: the pay tab's "pay online" (through its info, whose views lie apart) refuses more than the balance;
     * consenting at the bank settles 12.34 and the app shows success.
     */
    @Test
    fun payByBankContinuesAtTheBanksConsentPage() {
        payTab(start())
        waitForText(text(R.string.pay_online))
        compose.onNode(hasClickAction() and hasParent(hasText(text(R.string.pay_online)))).performClick()
        val info = AppRun.await(what = "the pay online info") { compose.waitForIdle(); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.pay_dialog_continue_button) }
        assertEquals(text(R.string.continue_label), (info as TextView).text.toString())
        AppRun.assertApart(info.parent as View)
        info.performClick()
        compose.waitForIdle()
        AppRun.launch(FasterPaymentActivity::class.java, AppRun.nextStarted())
        tap("Select amount other")
        tap("Continue")
        waitForText("Amount heading")
        compose.onNode(hasSetTextAction()).performTextInput("99999")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("12.34")
        tap("Continue")
        tap("Confirm button")
        val bank = AppRun.nextStarted().data.toString()
        assertTrue(bank, bank.startsWith(server.baseUrl + "fasterpayments/consent/"))
        val before = customer().account["currentBalance"] as Double
        java.net.URL(bank).readText()
        assertEquals(before - 12.34, customer().account["currentBalance"] as Double, 0.001)
        // The bank returns to the app's PayOnline link, which opens the result screen.
        AppRun.launch(NewDayDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/PayOnline")))
        val result = AppRun.launch(FasterPaymentResultActivity::class.java, AppRun.nextStarted())
        AppRun.await(what = "the success screen") { result.supportFragmentManager.fragments.firstOrNull { it is FPPaymentSuccessFragment } }
    }

    /**
     * The direct debit set-up screen of [type], as the welcome portal's direct debit step opens it. The [newScreens]
     * are a developer's local toggle on the device: the app applies only the server's prod_ flags, and its feature
     * switches screen has no intent; so is [withinCycle], which opens the legacy screens' manage step.
     */
    private fun directDebit(type: String, newScreens: Boolean = false, withinCycle: Boolean = false): Activity {
        val portal = start(portal = true)
        assertEquals(GaldaLioActivity::class.java.name, portal.component?.className)
        AppRun.launch(GaldaLioActivity::class.java, portal)
        val next = text(R.string.primary_button_text)
        fun enter(label: Int, value: Any?) = compose.onNode(hasSetTextAction() and hasText(text(label))).performTextReplacement(value as String)
        tap(next)
        enter(R.string.welcome_portal_phone_number, customer().json["mobile"])
        tap(next)
        enter(R.string.welcome_portal_email, customer().json["email"])
        tap(next)
        AppRun.app.getSharedPreferences("${AppRun.app.packageName}.featureToggles", 0).edit().putBoolean("dev_NATIVE_DD", newScreens)
            .putBoolean("dev_within_payment_cycle", withinCycle).commit()
        tap(text(R.string.welcome_portal_cardholder_step_inactive_direct_debit))
        val screen = AppRun.nextStarted()
        assertEquals(type, screen.component?.className)
        return AppRun.launch(Class.forName(type).asSubclass(Activity::class.java), screen)
    }

    /**
     * Job 29: the new screens, sort code typed key by key, refuse a mistyped account number, then store the mandate
     * once the confirm screen's Continue, shown below its details on the test screen, is tapped.
     */
    @Test
    fun newDirectDebitIsStoredAfterAWrongAccountNumberIsRejected() {
        directDebit(DDActivity::class.java.name, newScreens = true)
        tap(text(R.string.direct_debit_requested_title))
        waitForText(text(R.string.direct_debit_continue_button_text))
        compose.onNode(isToggleable()).performClick()
        tap(text(R.string.direct_debit_continue_button_text))
        type("123456", "SortCodeTag")
        type("8765432O", "AccountNumberTag")
        tap(text(R.string.direct_debit_continue_button_label))
        waitForText(text(R.string.validation_failure_title))
        tap("Ok")
        compose.onNode(hasTestTag("AccountNumberTag")).performTextReplacement("87654321")
        tap(text(R.string.direct_debit_continue_button_label))
        waitForText(text(R.string.dd_confirm_details_continue))
        compose.onNode(hasText(text(R.string.dd_confirm_details_continue), ignoreCase = true) and hasClickAction()).assertIsDisplayed().performClick()
        val stored = AppRun.await(what = "the mandate") { (customer().json["directDebit"] as Map<*, *>?)?.takeIf { it["accountNumber"] == "87654321" } }
        assertEquals("123456" to "PAYMENT_REQUESTED", stored["sortCode"] to stored["amountType"])
    }

    /** A legacy direct debit step's view [id], once it shows. */
    private fun <V : View> Activity.step(id: Int) = AppRun.await(what = "view $id") { findViewById<V>(id)?.takeIf { it.isShown } }

    private fun Activity.tapSteps(vararg ids: Int) = ids.forEach { AppRun.tap(step<View>(it)) }

    /** The legacy bank details' field that the words [label] name. */
    private fun Activity.field(label: Int) = AppRun.await(what = "the field ${text(label)}") {
        AppRun.views(window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown && it.hint?.toString() == text(label) }
    }

    /** Types the bank details into the fields found by their labels, which lie apart, below the title, above Continue. */
    private fun Activity.enterBankDetails(sortCode: String) {
        val fields = listOf(field(R.string.direct_debit_sort_code_input_label), field(R.string.direct_debit_account_number_input_label))
        fields[0].setText(sortCode); fields[1].setText("24681357")
        val tops = (listOf(step<View>(R.id.title)) + fields + step<View>(R.id.btn_next_ibd)).map { AppRun.box(it).top }
        assertEquals(tops.sorted(), tops)
        AppRun.assertApart(window.decorView)
        tapSteps(R.id.btn_next_ibd)
    }

    /**
     * Job 30: the legacy screens, used by touch, refuse a mistyped sort code at the server, then store a full-balance
     * mandate; the options and the success screen (with its words) lie apart, and its continue closes the screens.
     */
    @Test
    fun legacyDirectDebitIsSetUpAfterAWrongSortCodeIsRejected() = with(directDebit(LEGACY_DIRECT_DEBIT)) {
        step<View>(R.id.full_option).also { AppRun.assertApart(window.decorView) }
        tapSteps(R.id.full_option, R.id.checkbox, R.id.btn_next_dd)
        enterBankDetails("12-34-5O")
        AppRun.await(what = "the refusal") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.dismiss()
        enterBankDetails("12-34-56")
        tapSteps(R.id.btn_continue)
        val stored = AppRun.await(what = "the mandate") { (customer().json["directDebit"] as Map<*, *>?)?.takeIf { it["accountNumber"] == "24681357" } }
        assertEquals("123456" to "FULL_BALANCE", stored["sortCode"] to stored["amountType"])
        assertEquals(text(R.string.dd_success_title), step<TextView>(R.id.title_text).text.toString())
        AppRun.assertApart(window.decorView)
        tapSteps(R.id.btn_continue)
        assertTrue(isFinishing)
    }

    /**
     * Job 30 within the payment cycle (another device-only toggle): manage's edit menu changes the amount option to
     * fixed plus, which keeps its typed amount, and the mandate is stored with it.
     */
    @Test
    fun legacyDirectDebitIsChangedToFixedPlusFromManage() = with(directDebit(LEGACY_DIRECT_DEBIT, withinCycle = true)) {
        step<View>(R.id.cancel_button).also { AppRun.assertApart(window.decorView) }
        tapSteps(R.id.primary_button)
        step<View>(R.id.tv_other_payment_desc).also { AppRun.assertApart(window.decorView) }
        tapSteps(R.id.tv_other_payment_desc)
        step<EditText>(R.id.et_other_amount).setText("25")
        tapSteps(R.id.checkbox, R.id.btn_next_dd)
        enterBankDetails("12-34-56")
        tapSteps(R.id.btn_continue)
        val stored = AppRun.await(what = "the mandate") { (customer().json["directDebit"] as Map<*, *>?)?.takeIf { it["accountNumber"] == "24681357" } }
        assertEquals("FIXED_PAYMENT" to 25.0, stored["amountType"] to stored["otherAmount"])
        step<View>(R.id.ok_button).also { AppRun.assertApart(window.decorView) }
        tapSteps(R.id.ok_button)
        assertTrue(isFinishing)
    }
}
