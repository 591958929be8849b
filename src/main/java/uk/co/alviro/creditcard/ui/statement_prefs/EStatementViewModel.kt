/*
 * Drives a statement-delivery choice screen: loadStatements fetches the stored preference into
 * model and records it as the baseline, selectPaper and selectDigital change the model, and
 * onContinueClicked either saves or goes down the paper path. Saving compares the selection with
 * the baseline, logs an analytics value, and calls the update use case only when the choice
 * changed. Results reach the view through eventLiveData, the two error LiveData and the single
 * events, while the model shows LOADING during network work. Until loadStatements succeeds or
 * setState is called, the baseline is NONE, so any selection counts as changed.
 */
package uk.co.alviro.creditcard.ui.statement_prefs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.statements.GetStatementsDeliveryPreferenceUseCase
import app.statements.UpdateStatementsDeliveryPreferenceUseCase
import app.webview.WebViewEventListener
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.feature_statements.statement_prefs.models.EStatementModel

class EStatementViewModel(
    private val getStatementDeliveryUseCase: GetStatementsDeliveryPreferenceUseCase,
    private val updateStatementDeliveryUseCase: UpdateStatementsDeliveryPreferenceUseCase,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener
) : BaseViewModel() {

    /**
     * Holds the displayed state; its value is read back as the user's current selection.
     */
    val model = EStatementModel()

    /**
     * Baseline preference that saveDeliveryPreference compares the selection against to decide
     * whether an update request is needed.
     */
    private var state = EStatementModel.State.NONE

    val findMoreEvent = SingleLiveEvent<Void>()
    val paperSelectedEvent = SingleLiveEvent<Void>()
    val deliveryErrorLiveData = MutableLiveData<NewDayException>()
    val startErrorLiveData = MutableLiveData<NewDayException>()
    val eventLiveData = MutableLiveData<StatementPrefEvent>()

    fun selectDigital() {
        model.applyState(EStatementModel.State.DIGITAL)
    }

    fun onBackClicked() {
        eventLiveData.value = StatementPrefEvent.BackEvent
        analytics.logButtonTap(AnalyticConstants.ScreenNames.STATEMENT_PREF, AnalyticConstants.ButtonNames.BACK)
    }

    fun onFindMoreClicked() {
        analytics.logButtonTap(AnalyticConstants.ScreenNames.STATEMENT_PREF, AnalyticConstants.ButtonNames.FIND_MORE)
        findMoreEvent.clear()
    }

    fun selectPaper() {
        model.applyState(EStatementModel.State.PAPER)
    }

    fun onContinueClicked() {
        // Taps are ignored in any other state, such as LOADING or EMPTY.
        if (model.state != EStatementModel.State.PAPER &&
            model.state != EStatementModel.State.DIGITAL) return

        // Only a digital choice is saved here; a paper choice goes to paperSelectedEvent instead.
        if (model.state == EStatementModel.State.DIGITAL) {
            saveDeliveryPreference()
        } else {
            paperSelectedEvent.clear()
        }
    }

    fun saveDeliveryPreference() {
        // Captured before the model switches to LOADING, because it is needed afterwards for the
        // analytics value and to restore the choice on failure.
        val selectedOption = model.state
        val isPaperSelected = selectedOption == EStatementModel.State.PAPER
        val isSame = state == selectedOption
        model.applyState(EStatementModel.State.LOADING)
        // E.g. baseline PAPER and selection DIGITAL gives "DigitalChanged"; baseline DIGITAL and
        // selection DIGITAL gives "DigitalSame".
        val analyticsState = (if (isPaperSelected) "Paper" else "Digital") +
                (if (isSame) "Same" else "Changed")
        with (AnalyticConstants.ScreenNames.STATEMENT_PREF) {
            analytics.logButtonTapWithValue(this, AnalyticConstants.ButtonNames.CONTINUE, "${this.text}_$analyticsState")
        }
        if (isSame) {
            eventLiveData.value = StatementPrefEvent.ContinueEvent
            return
        }
        // Any selection other than PAPER or DIGITAL returns here without sending a request, with
        // the model left in LOADING.
        val preference = when (selectedOption) {
            EStatementModel.State.PAPER -> EStatementsDeliveryPreference.paper
            EStatementModel.State.DIGITAL -> EStatementsDeliveryPreference.eStatement
            else -> null
        } ?: return
        val request = UpdateStatementsDeliveryRequest(preference)
        viewModelScope.launch {
            try {
                updateStatementDeliveryUseCase.updateStatementsDeliveryPreference(request)
                eventLiveData.value = StatementPrefEvent.ContinueEvent
            } catch (e: NewDayException) {
                // Restores the user's choice so continue can be tapped again, while other
                // exceptions also restore it and are logged.
                model.applyState(selectedOption)
                deliveryErrorLiveData.value = e
            } catch (e: Exception) {
                // Unlike the branch above, no error LiveData is set here, so the view receives no
                // error value.
                model.applyState(selectedOption)
                logger.onThrowableLogged(e)
            }
        }
    }

    /**
     * Overwrites the baseline; loadStatements calls it after a successful fetch.
     */
    fun setState(state: EStatementModel.State) {
        this.state = state
    }

    fun loadStatements() {
        viewModelScope.launch {
            model.applyState(EStatementModel.State.LOADING)
            try {
                val preference = getStatementDeliveryUseCase.getStatementsDeliveryPreference(Unit)
                // Paper maps to PAPER, eStatement to DIGITAL, unknown to EMPTY; any other value
                // leaves the model in LOADING, and that then becomes the baseline.
                when (preference) {
                    EStatementsDeliveryPreference.paper -> {
                        model.applyState(EStatementModel.State.PAPER)
                    }
                    EStatementsDeliveryPreference.eStatement -> {
                        model.applyState(EStatementModel.State.DIGITAL)
                    }
                    EStatementsDeliveryPreference.unknown -> {
                        model.applyState(EStatementModel.State.EMPTY)
                    }
                    else -> { }
                }
                setState(model.state)
            } catch (e: Exception) {
                // Every failure shows EMPTY and is logged, but only a NewDayException reaches
                // startErrorLiveData.
                model.applyState(EStatementModel.State.EMPTY)
                if (e is NewDayException) startErrorLiveData.value = e

                logger.onThrowableLogged(e)
            }
        }
    }

    /**
     * Navigation signals posted through eventLiveData: back, or continue after an unchanged or
     * successfully saved choice.
     */
    sealed class StatementPrefEvent {
        object BackEvent: StatementPrefEvent()
        object ContinueEvent: StatementPrefEvent()
    }
}
