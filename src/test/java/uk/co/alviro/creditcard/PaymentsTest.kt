package uk.co.alviro.creditcard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.newday.pulse.R
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.ScreenState
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState.SUCCESS_SCREEN
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity

/** Jobs 24-30: the pay tab, card payments, pay by bank and direct debits against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentsTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun customer(name: String = "ada.testwood") = server.state.customer(name)

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Job 24: the pay tab offers to manage the direct debit that the server holds for ben. */
    @Test
    fun payTabShowsTheServersDirectDebit() {
        AppRun.signInWithPasscode(compose, "ben.sample", "Quiet-River-42", "735102")
        AppRun.launch(MainTabsActivity::class.java, Intent().putExtra("extra_main_tab", MainTab.KEY_TAB_PAY.name))
        waitForText("Manage native direct debit")
    }

    /** Job 28: with native payments on, a customer in collections pays on the signed-in web page. */
    @Test
    fun collectionsCustomerPaysOnTheWeb() {
        server.state.features["prod_native_payments"] = true
        customer().account["isInCollections"] = true
        AppRun.signInWithPasscode(compose)
        AppRun.launch(MainTabsActivity::class.java) // home caches the account details the pay tab reads
        repeat(60) { AppRun.idle(); Thread.sleep(50) }
        val section = SectionItem(SectionItem.Companion.Section.MAKE_A_PAYMENT, "")
        AppRun.launch(MainTabsActivity::class.java, Intent().putExtra("extra_main_tab", MainTab.KEY_TAB_PAY.name).putExtra("extra_section_item", section))
        val next = AppRun.nextStarted()
        customer().account["isInCollections"] = false
        server.state.features["prod_native_payments"] = false
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("URL")!!.contains("/payments-and-transfers/make-a-payment"))
        assertTrue(next.getBooleanExtra("AUTH_REQUIRED", false))
    }

    /** Job 25: paying the statement balance with the default saved card lowers the server's balance. */
    @Test
    fun cardPaymentWithSavedCardLowersTheBalance() {
        val before = customer().account["currentBalance"] as Double
        AppRun.signInWithPasscode(compose)
        val screen = AppRun.launch(PaymentsActivity::class.java, Intent().putExtra("faster_payments_available", true))
        AppRun.await(what = "the amounts") { screen.viewModel.screenState.value?.takeIf { it.screenState == SELECT_AMOUNT_SCREEN } }
        compose.onNodeWithText("Select amount default").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("123")
        compose.onNodeWithText("CONFIRM BUTTON").performClick()
        AppRun.await(what = "the payment") { screen.viewModel.screenState.value?.takeIf { it.screenState == SUCCESS_SCREEN } }
        val paid = screen.viewModel.screenState.value!!.paymentAmount
        assertTrue(paid > 0.0)
        assertEquals(before - paid, customer().account["currentBalance"] as Double, 0.001)
    }

    /** Job 26: pay by bank refuses more than the balance; consenting at the bank settles 12.34 and shows success. */
    @Test
    fun payByBankContinuesAtTheBanksConsentPage() {
        server.state.features["dev_faster_payments"] = true
        AppRun.signInWithPasscode(compose)
        AppRun.launch(FasterPaymentActivity::class.java)
        waitForText("Select amount other")
        compose.onNodeWithText("Select amount other").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitForText("Amount heading")
        compose.onNode(hasSetTextAction()).performTextInput("99999")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("12.34")
        compose.onNodeWithText("Continue").performClick()
        waitForText("Confirm button")
        compose.onNodeWithText("Confirm button").performClick()
        val bank = AppRun.nextStarted().data.toString()
        assertTrue(bank, bank.startsWith(server.baseUrl + "fasterpayments/consent/"))
        val before = customer().account["currentBalance"] as Double
        java.net.URL(bank).readText()
        assertEquals(before - 12.34, customer().account["currentBalance"] as Double, 0.001)
        val result = AppRun.launch(FasterPaymentResultActivity::class.java) // where the bank returns to
        AppRun.await(what = "the success screen") { result.supportFragmentManager.fragments.firstOrNull { it is FPPaymentSuccessFragment } }
    }

    /** Job 29: the new flow refuses a short account number, then stores the mandate on the server. */
    @Test
    fun newDirectDebitIsStoredAfterAWrongAccountNumberIsRejected() {
        AppRun.signInWithPasscode(compose)
        val vm = AppRun.launch(DDActivity::class.java).viewModel
        AppRun.await(what = "the account") { vm.screenState.value?.takeIf { !it.isRequestPending && it.customerName.isNotEmpty() } }
        vm.onTypeSelected(DDType.Requested)
        vm.onConfirmed()
        vm.onSortCodeChanged("12-34-56"); vm.onAccountNumberChanged("1234")
        vm.validateAccount()
        AppRun.await(what = "the refusal") { vm.screenState.value?.takeIf { it.validationFailureShowing } }
        vm.clearError(); vm.onAccountNumberChanged("87654321")
        vm.validateAccount()
        AppRun.await(what = "the summary") { vm.screenState.value?.takeIf { it.screenState == ScreenState.SummaryScreen } }
        vm.onConfirmClicked()
        AppRun.await(what = "the result") { vm.screenState.value?.takeIf { it.screenState == ScreenState.ReviewScreen } }
        assertEquals("87654321", (customer().json["directDebit"] as Map<*, *>)["accountNumber"])
    }

    /** Job 30: the legacy screens refuse a mistyped sort code at the server, then store a full-balance mandate. */
    @Test
    fun legacyDirectDebitIsSetUpAfterAWrongSortCodeIsRejected() {
        AppRun.signInWithPasscode(compose)
        val screen = AppRun.launch(Class.forName("uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity").asSubclass(Activity::class.java))
        fun <V : View> view(id: Int) = AppRun.await(what = "view $id") { screen.findViewById<V>(id) }
        fun click(vararg ids: Int) = ids.forEach { view<View>(it).performClick() }
        fun enter(sortCode: String) {
            view<EditText>(R.id.sort_code).setText(sortCode); view<EditText>(R.id.account_number).setText("24681357"); click(R.id.btn_next_ibd)
        }
        click(R.id.full_option, R.id.checkbox, R.id.btn_next_dd)
        enter("12-34-5O")
        AppRun.await(what = "the refusal") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.dismiss()
        enter("12-34-56")
        click(R.id.btn_continue)
        val stored = AppRun.await(what = "the mandate") { (customer().json["directDebit"] as Map<*, *>?)?.takeIf { it["accountNumber"] == "24681357" } }
        assertEquals("123456" to "FULL_BALANCE", stored["sortCode"] to stored["amountType"])
    }
}
