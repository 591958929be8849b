package uk.co.alviro.creditcard

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.usecase.InterestFigure
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState

/**
 * Job 27: the payment calculator against the account that the stand-in server holds for ada: statement £279.62,
 * minimum £25.00, APR 29.9%.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCalculatorTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private fun calculator(): PaymentCalculatorViewModel {
        val login = AppRun.signInWithPasscode(compose)
        val vm = ViewModelProvider(login, login.viewModelFactory)[PaymentCalculatorViewModel::class.java]
        vm.loadAccountSummary()
        AppRun.await(what = "the account") { vm.getViewStateLiveData().value as? ViewState.Loaded }
        return vm
    }

    private fun PaymentCalculatorViewModel.pay(pounds: Int): ViewState.Loaded {
        onSelectedPaymentChanged(pounds.toMoney())
        return AppRun.await(what = "the interest for £$pounds") {
            (getViewStateLiveData().value as? ViewState.Loaded)?.takeIf { it.selectedPayment == pounds.toMoney() }
        }
    }

    /**
     * The servicing screen's calculator (nothing in the app opens it yet but the servicing screen's own state switch):
     * typing £100 shows next month's interest at 1.299^(1/12)-1 a month: 279.62 → +6.16 → 185.78 → £4.09.
     */
    @Test
    fun calculatorWorksOutInterestAtTheServersRate() {
        AppRun.signInWithPasscode(compose)
        val screen = AppRun.launch(OrionServicingActivity::class.java)
        screen.showFragment(OrionState.PAYMENT_CALCULATOR)
        val amount = AppRun.await(what = "the calculator") {
            screen.findViewById<EditText>(R.id.payment_amount)?.takeIf { it.text.isNotEmpty() }
        }
        amount.setText("100")
        amount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppRun.await(what = "the interest on £100") {
            screen.findViewById<TextView>(R.id.interest_amount)?.text?.toString()?.takeIf { it == "£4.09" }
        }
    }

    /** A payment below the minimum shows the total interest over a year instead of the saving. */
    @Test
    fun belowTheMinimumShowsTheYearsTotalInterest() {
        val state = calculator().pay(20)
        assertTrue(state.interestOver12Months.toString(), state.interestOver12Months is InterestFigure.TotalInterest)
    }
}
