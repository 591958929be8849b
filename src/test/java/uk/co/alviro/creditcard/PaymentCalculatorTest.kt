package uk.co.alviro.creditcard

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/**
 * Job 27: the payment calculator against the account that the stand-in server holds for ada: statement £279.62,
 * minimum £25.00, APR 29.9%. The app has no route to it in this brand: only the servicing home (the other brand's
 * home) shows it, and only when its own state switch is asked for the calculator, which no screen or link does
 * (the calculator deep link's flag is read by nobody). So the tests sign in as a user does, open the servicing home
 * and switch it to the calculator.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCalculatorTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    /** Signs in, opens the calculator and types [pounds] into its amount field; returns the screen. */
    private fun pay(pounds: Int): OrionServicingActivity {
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        AppRun.unlock(compose)
        val screen = AppRun.launch(OrionServicingActivity::class.java)
        screen.showFragment(OrionState.PAYMENT_CALCULATOR)
        val amount = AppRun.await(what = "the calculator") {
            screen.findViewById<EditText>(R.id.payment_amount)?.takeIf { it.text.isNotEmpty() }
        }
        amount.setText("$pounds")
        amount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        return screen
    }

    /**
     * Typing £100 shows next month's interest at 1.299^(1/12)-1 a month: 279.62 → +6.16 → 185.78 → £4.09. The
     * calculator's views lie apart (the slider's markers lie on its track), its help screens closed.
     */
    @Test
    fun noRouteInThisBrandCalculatorWorksOutInterestAtTheServersRate() {
        val screen = pay(100)
        AppRun.await(what = "the interest on £100") {
            screen.findViewById<TextView>(R.id.interest_amount)?.text?.toString()?.takeIf { it == "£4.09" }
        }
        AppRun.assertApart(screen.findViewById<View>(R.id.layout_payment_calculator).parent as View, R.id.payment_seekbar)
    }

    /** A payment below the minimum shows the interest that the year adds, where a larger one shows the saving. */
    @Test
    fun noRouteInThisBrandBelowTheMinimumShowsTheYearsTotalInterest() {
        val screen = pay(20)
        val increase = screen.getString(R.string.payment_interest_explanation_increase_format, "").trimEnd()
        AppRun.await(what = "the year's interest") { AppRun.show(screen).takeIf { it.contains(increase) } }
    }

    /** £20 a month leaves the balance unpaid after a year; the year's interest counts twelve months, £52.27, not a 13th. */
    @Test
    fun noRouteInThisBrandYearsInterestCountsTwelveMonths() {
        val screen = pay(20)
        val year = screen.getString(R.string.payment_interest_explanation_increase_format, "£52.27")
        AppRun.await(what = "twelve months' interest") { AppRun.show(screen).takeIf { it.contains(year) } }
    }
}
