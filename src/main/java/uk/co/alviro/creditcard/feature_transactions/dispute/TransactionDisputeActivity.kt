/*
 * Shows the dispute screen for the statement transaction passed in the launching intent, or a
 * full-screen error dialogue when none can be read. User actions on the screen go to the view
 * model, which emits one-off events. The activity observes these events in setUp and turns each
 * one into a web view launch, a deeplink or a dismissal. Every one of these paths finishes the
 * activity. Dismiss goes through the back-press dispatcher, so it uses the same finish-and-animate
 * exit as the system back action.
 */
package uk.co.alviro.creditcard.feature_transactions.dispute

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.transactions.TransactionDetailUiModel as TransactionDisputeUiModel
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.TransitionAnim
import uk.co.alviro.creditcard.feature_transactions.ui.screens.TransactionDisputeScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue

class TransactionDisputeActivity : BaseViewModelActivity() {

    /**
     * Scoped to this activity and built by the base class's viewModelFactory, so it survives
     * configuration changes while the activity is recreated.
     */
    private val viewModel: TransactionDisputeViewModel by viewModels { viewModelFactory }

    /**
     * Read once, on first access during composition; as? turns a missing extra, or one of another
     * type, into null instead of throwing.
     */
    private val transactionDetail: StatementTransaction? by lazy {
        intent.getSerializableExtra(ARG_TRANSACTION_DISPUTE) as? StatementTransaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MaterialTheme {
                // A null transaction skips let, and the elvis branch shows the error dialogue
                // instead; dismissing that dialogue finishes the activity.
                transactionDetail?.let {
                    TransactionDisputeScreen(
                        transaction = TransactionDisputeUiModel(it),
                        onBackPressedClick = viewModel::onDismissClick,
                        onContactUsClick = viewModel::onContactUsClick,
                        onRaiseDisputeClick = viewModel::onRaiseDisputeClick,
                    )
                } ?: FullScreenDialogue(onDismiss = ::finish) {
                    // align is only available inside the scope the dialogue passes to its content,
                    // so it is applied through with(it) before the horizontal padding.
                    Text(
                        text = stringResource(id = StringResources.failed_to_interact_dispute_txn),
                        style = MaterialTheme.typography.body2,
                        modifier = with(it) { Modifier
                            .align(Alignment.CenterHorizontally) }
                            .padding(horizontal = 24.dp),
                    )
                }
            }
        }

        setUp()
    }

    private fun setUp() {
        // Enabled from creation and tied to this activity's lifecycle, so it replaces the default
        // back handling while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                // Zero means no enter animation for the activity underneath; only this activity's
                // exit animation plays.
                overridePendingTransition(0, TransitionAnim.exitAnimation)
            }
        })

        // The observer takes a nullable event, so the else branch ignores null. Dismiss calls
        // onBackPressed rather than finish so that the callback above runs and the exit animation
        // plays.
        viewModel.events.observe(
            this,
            { event: TransactionDisputeViewModel.UiEvent? ->
                when (event) {
                    is TransactionDisputeViewModel.UiEvent.Dismiss ->
                        onBackPressedDispatcher.onBackPressed()
                    is TransactionDisputeViewModel.UiEvent.RaiseDisputeClicked -> {
                        val bundle = bundleOf(
                            "url" to event.url,
                            "title" to getString(StringResources.dispute_webview_title),
                            "EXTRA_REQUIRES_AUTH" to true,
                        )

                        navigator.navigateTo(this, AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY, bundle)
                        // Finishing right after starting the web view means going back from it
                        // skips this screen.
                        finish()
                    }
                    is TransactionDisputeViewModel.UiEvent.ContactUsClicked ->
                        navigator.deeplink(this, event.url).also { finish() }
                    else ->
                        Unit
                }
            }
        )
    }

    companion object {
        /**
         * Callers must put a Serializable StatementTransaction under this key; anything else leads
         * to the error dialogue.
         */
        const val ARG_TRANSACTION_DISPUTE = "arg_transaction_dispute"
    }
}
