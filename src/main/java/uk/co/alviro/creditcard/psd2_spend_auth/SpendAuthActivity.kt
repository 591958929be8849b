package uk.co.alviro.creditcard.psd2_spend_auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

/**
 * Hosts the spend-approval flow for a transaction pending authorisation. Step 1 shows
 * DecideOnTransactionFragment and step 2 PSD2TransactionOutcomeFragment; both share this
 * activity's SpendAuthViewModel. The transaction comes in the EXTRA_* extras.
 */
class SpendAuthActivity : BaseViewModelActivity() {

    private lateinit var viewModel: SpendAuthViewModel
    // No layout of its own: the fragments go straight into the window's content view.
    private val containerId = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[SpendAuthViewModel::class.java]
        if (savedInstanceState == null) {
            val extras = intent.extras ?: Bundle()
            @Suppress("DEPRECATION")
            viewModel.init(
                transactionId = extras.getString("EXTRA_TRANSACTION_ID").orEmpty(),
                merchantName = extras.getString("EXTRA_MERCHANT_NAME").orEmpty(),
                cardLastDigits = extras.getString("EXTRA_CARD_LAST_DIGITS").orEmpty(),
                transactionValue = extras.getDouble("EXTRA_TRANSACTION_VALUE"),
                transactionAmount = extras.getInt("EXTRA_TRANSACTION_INT_VALUE"),
                transactionCurrency = extras.getString("EXTRA_TRANSACTION_CURRENCY").orEmpty(),
                transactionDate = extras.getString("EXTRA_TRANSACTION_DATE").orEmpty(),
                model = extras.getParcelable<CardArtUIModel>("EXTRA_CARD_ART_UI_MODEL"),
                psd2UIModel = PSD2UIModel()
            )
        }

        viewModel.step.observe(this) { step ->
            when (step) {
                1 -> showFragment(DecideOnTransactionFragment())
                2 -> showFragment(PSD2TransactionOutcomeFragment())
            }
        }
        // SingleLiveEvent.clear sends these events as null: the value is taken and not used.
        viewModel.contactUsEvent.observe(this) { _: Void? ->
            navigator.navigateTo(this, AppNavigator.Destination.OPEN_CONTACT_US)
            finish()
        }
        viewModel.accountSummaryEvent.observe(this) { _: Void? ->
            navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
            finish()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The step LiveData re-delivers its value after recreation; the restored fragment is kept.
        val current = supportFragmentManager.findFragmentById(containerId)
        if (current != null && current::class == fragment::class) return
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From the "was this you" question, back returns to the approve/decline choice.
        if (viewModel.isWasThisYouDeclined()) {
            viewModel.onBackFromDeclined()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
