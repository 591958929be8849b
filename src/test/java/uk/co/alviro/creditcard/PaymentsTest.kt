package uk.co.alviro.creditcard

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BankServer
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.ScreenState
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity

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

    /** Job 13's login and then the passcode screen it opens: the full session the payment calls need. */
    private fun unlock(username: String = "ada.testwood", password: String = "Harbour-Lights-7", passcode: String = "482916") {
        val screen = AppRun.launch(PasscodeActivity::class.java, AppRun.signIn(username, password))
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[PasscodeViewModel::class.java]
        AppRun.await(what = "the passcode digits") { if (vm.hasDigits()) true else null }
        vm.passcodeIndexes.forEach { vm.setPasscodeDigit(it + 1, passcode[it].toString()) }
        vm.signInWithPasscode(vm.passcodeValue)
        AppRun.nextStarted()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Job 24: the pay tab offers to manage the direct debit that the server holds for ben. */
    @Test
    fun payTabShowsTheServersDirectDebit() {
        unlock("ben.sample", "Quiet-River-42", "735102")
        AppRun.launch(MainTabsActivity::class.java, Intent().putExtra("extra_main_tab", MainTab.KEY_TAB_PAY.name))
        waitForText("Manage native direct debit")
    }

    /** Job 25: paying the statement balance with the default saved card lowers the balance on the server. */
    @Test
    fun cardPaymentWithSavedCardLowersTheBalance() {
        val before = customer().account["currentBalance"] as Double
        unlock()
        AppRun.launch(PaymentsActivity::class.java, Intent().putExtra("faster_payments_available", true))
        waitForText("Select amount default")
        compose.onNodeWithText("Select amount default").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("123")
        compose.onNodeWithText("CONFIRM BUTTON").performClick()
        waitForText("Success screen")
        assertEquals(before - 280.12, customer().account["currentBalance"] as Double, 0.001)
    }

    /**
     * Job 26: pay by bank refuses an amount above the balance, then opens the bank's consent page for 12.34;
     * consenting there settles the payment on the server.
     */
    @Test
    fun payByBankContinuesAtTheBanksConsentPage() {
        server.state.features["dev_faster_payments"] = true
        unlock()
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
    }

    /** Job 29: the new direct debit flow rejects a short account number, then stores the mandate on the server. */
    @Test
    fun newDirectDebitIsStoredAfterAWrongAccountNumberIsRejected() {
        unlock()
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

    /**
     * Job 30 (legacy view model): a wrong sort code is refused; a mandate is stored, read back masked and cancelled.
     * Its activity, DirectDebitActivity, is internal to the app and its layout has no fragmentContainer yet, so the
     * view model is taken from the app's factory.
     */
    @Test
    fun legacyDirectDebitIsStoredReadBackAndCancelled() {
        unlock()
        val owner = AppRun.launch(DDActivity::class.java)
        val vm = ViewModelProvider(owner, owner.viewModelFactory)[DirectDebitViewModel::class.java]
        vm.setSortCode("12-34"); vm.setAccountNumber("87654321"); AppRun.idle()
        vm.validateDirectDebit()
        AppRun.await(what = "the refusal") { vm.successLiveData.value }
        vm.setSortCode("12-34-56"); vm.setOtherAmount("0"); AppRun.idle()
        vm.selectAmountType(AmountType.paymentRequested)
        vm.updateDirectDebit()
        AppRun.await(what = "the update") { vm.messageCodeLiveData.value?.takeIf { it == 7 || it == 8 } }
        vm.fetchDirectDebitDetails()
        AppRun.await(what = "the mandate") { vm.accountNumberLiveData.value?.takeIf { it.startsWith("*") } }
        assertEquals("****4321" to AmountType.paymentRequested, vm.accountNumberLiveData.value to vm.amountType)
        vm.cancelDirectDebit()
        AppRun.await(what = "the cancellation") { vm.cancelResultLiveData.value }
        assertNull(customer().json["directDebit"])
    }
}
