/*
 * Builds the delivery-preference screen in code and keeps it in step with the view model. Every
 * property change on the model re-renders all widgets. Clicks are forwarded to the view model,
 * which owns the checked state. The event stream sets the result and finishes the activity, and a
 * separate stream asks for confirmation before paper delivery is saved. The model callback is
 * added after the views exist and removed in onDestroy.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import presentation.DialogResourceIds
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel

/**
 * Lets the customer choose between digital (e-statement) and paper statement delivery. Opened for
 * result: RESULT_OK once the choice is saved (or unchanged), RESULT_CANCELED on back.
 * The screen is built in code and mirrors EStatementModel's bindable flags.
 */
class EStatementActivity : BaseViewModelActivity() {

    /**
     * The views are assigned in buildContent, which has to run before render touches them.
     */
    private lateinit var viewModel: EStatementViewModel
    private lateinit var digitalBox: CheckBox
    private lateinit var paperBox: CheckBox
    private lateinit var continueButton: Button
    private lateinit var progress: ProgressBar

    /**
     * propertyId is ignored: any change redraws every widget from the model.
     */
    private val modelCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = render()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the inherited viewModelFactory and is retained across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[EStatementViewModel::class.java]
        // This must come before the callback registration and the first render, or render would
        // read uninitialised lateinit views.
        setContentView(buildContent())

        viewModel.model.addOnPropertyChangedCallback(modelCallback)
        // Any event other than ContinueEvent yields RESULT_CANCELED. Both branches then finish the
        // activity.
        viewModel.eventLiveData.observe(this) { event ->
            when (event) {
                EStatementViewModel.StatementPrefEvent.ContinueEvent -> setResult(RESULT_OK)
                else -> setResult(RESULT_CANCELED)
            }
            finish()
        }
        // Paper is only saved after the customer confirms it.
        viewModel.paperSelectedEvent.observe(this) { _: Void? ->
            showAlertDialog(
                title = R.string.member_space_unread_account_details_online_statements_paper_title,
                message = null,
                posText = R.string.button_continue,
                negText = R.string.label_cancel,
                posButton = { viewModel.saveDeliveryPreference() },
            )
        }
        viewModel.deliveryErrorLiveData.observe(this) { showError(it.message) }
        viewModel.startErrorLiveData.observe(this) { showError(it.message) }

        // Paints the current model once, since the callback only fires on later changes.
        render()
        // Loads only on first creation. After a recreation the retained view model already holds
        // the data.
        if (savedInstanceState == null) viewModel.loadStatements()
    }

    override fun onDestroy() {
        // The model lives in the longer-lived view model. Leaving the callback registered would
        // keep it pointing at this destroyed activity's views.
        viewModel.model.removeOnPropertyChangedCallback(modelCallback)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back does not finish directly. The view model posts an event and
        // the observer above finishes the activity.
        viewModel.onBackClicked()
    }

    private fun showError(message: String?) {
        showAlertDialog(getString(DialogResourceIds.errorDialogTitle), message, DialogResourceIds.errorDialogButton)
    }

    private fun buildContent(): View {
        // Converts 16dp to pixels: at density 2.0 this gives 32px, and toInt truncates any
        // fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(R.string.member_space_unread_account_details_online_statements_preference_title)
            })
            // A CheckBox toggles itself on click. It shows the model's flag again only once the
            // model reports a change and render runs.
            digitalBox = CheckBox(context).apply {
                setText(R.string.member_space_unread_account_details_online_statements_email_title)
                setOnClickListener { viewModel.selectDigital() }
            }
            addView(digitalBox)
            paperBox = CheckBox(context).apply {
                setText(R.string.member_space_unread_account_details_online_statements_paper_title)
                setOnClickListener { viewModel.selectPaper() }
            }
            addView(paperBox)
            progress = ProgressBar(context)
            addView(progress)
            continueButton = Button(context).apply {
                setText(R.string.button_continue)
                setOnClickListener { viewModel.onContinueClicked() }
            }
            addView(continueButton)
        }
    }

    /**
     * Reads every flag on each call, so the order or frequency of property changes does not
     * matter.
     */
    private fun render() {
        val model = viewModel.model
        digitalBox.isChecked = model.checkboxDigitalStatement
        paperBox.isChecked = model.checkboxPhysicalStatement
        continueButton.isEnabled = model.mainButtonStatements
        progress.visibility = if (model.isLoadingStatements) View.VISIBLE else View.GONE
        // Both choices are locked while loading, so no selection can be made mid-request.
        digitalBox.isEnabled = !model.isLoadingStatements
        paperBox.isEnabled = !model.isLoadingStatements
    }
}
