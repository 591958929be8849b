/*
 * Loads one statement by id and exposes its fields as formatted strings and flags for a details
 * screen. setStatementDateInfo must be called before loadStatementDetails, because both the fetch
 * and the date fields read the lateinit statementDateInfo. loadStatementDetails sets a loading
 * state and runs the use case on the main dispatcher. It fills the detail LiveData through
 * bindDetails, then switches the state to success or error. isLoading, onError and onSuccess all
 * map the one uiStateData, so exactly one of them is true for any state.
 */
package uk.co.alviro.creditcard.feature_statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model.StatementSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.core.utils.reformatIsoDateTime
import uk.co.alviro.creditcard.core.utils.capitalize
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import analytics.AnalyticsLogger

class StatementDetailsViewModel(
    private val getStatementDetailsUseCase: FetchStatementByIdUseCase,
    private val analytics: AnalyticsLogger,
    private val navigator: AppNavigator
) : BaseViewModel() {

    private val monthNameData = MutableLiveData<String>()
    private val firstAmountData = MutableLiveData<String>()
    private val statementDateData = MutableLiveData<String>()
    private val secondAmountData = MutableLiveData<String>()
    private val errorMessageData = MutableLiveData<String>()
    private val thirdAmountData = MutableLiveData<String>()
    private val hasPdfStatementData = MutableLiveData<Boolean>()
    /**
     * Starts as true, so the PDF service counts as available until a successful load replaces it
     * with the Boolean paired with the statement.
     */
    private val isPdfServiceUpData = MutableLiveData(true)

    val monthName = monthNameData as LiveData<String>
    val firstAmount = firstAmountData as LiveData<String>
    val statementDate = statementDateData as LiveData<String>
    val secondAmount = secondAmountData as LiveData<String>
    val errorMessage = errorMessageData as LiveData<String>
    val thirdAmount = thirdAmountData as LiveData<String>
    val hasPdfStatement = hasPdfStatementData as LiveData<Boolean>
    val isPdfServiceUp = isPdfServiceUpData as LiveData<Boolean>

    private val uiStateData = MutableLiveData<UiState>()
    val isLoading = uiStateData.map { it is UiState.LoadingState }
    val onError = uiStateData.map { it is UiState.ErrorState2 }
    val onSuccess = uiStateData.map { it is UiState.SuccessState }
    /**
     * Reading this before setStatementDateInfo has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statementDateInfo: StatementDateInfo

    /**
     * The pair's first value is the summary and its second is the PDF-service flag. The short date
     * comes from statementDateInfo rather than from the summary, and errorMessage is reset to
     * empty.
     */
    private fun bindDetails(statement: Pair<StatementSummary, Boolean>) {
        statementDateData.value = statementDateInfo.date.reformatIsoDateTime("dd MMM")
        firstAmountData.value = statement.first.statementBalance.formatCurrency()
        secondAmountData.value = statement.first.newTransactionsAndCharges.formatCurrency()
        thirdAmountData.value = statement.first.negatedPaymentsAndCredits.formatCurrency()
        isPdfServiceUpData.value = statement.second
        hasPdfStatementData.value = statement.first.hasPdfStatement
        errorMessageData.value = ""
    }

    fun loadStatementDetails() {
        uiStateData.value = UiState.LoadingState

        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Any exception from the fetch or from binding leads to ErrorState2. Fields that
                // bindDetails had already set before the failure keep their new values.
                try {
                    val stmt = getStatementDetailsUseCase.execute(statementDateInfo.statementId)
                    bindDetails(stmt)
                    uiStateData.value = UiState.SuccessState
                } catch (e: Exception) {
                    uiStateData.value = UiState.ErrorState2
                } finally {
                    // Runs after both success and failure, so the month name is filled in even
                    // when the error state is shown.
                    monthNameData.value = statementDateInfo.date.formatUpperDate("MMMM").capitalize()
                }
            }

        }
    }

    fun trackPresentPdf() {
        analytics.logCustomEvent("present_pdf_statement")
    }
    sealed class UiState {
        object LoadingState : UiState()
        object SuccessState : UiState()
        object ErrorState2 : UiState()
    }


    fun setStatementDateInfo(statementInfo: StatementDateInfo) {
        this.statementDateInfo = statementInfo
    }

    /**
     * Gives the fields empty or false values so observers see blanks rather than null before the
     * first load. isPdfServiceUpData is left out because it is already true from its constructor.
     */
    init {
        monthNameData.value = ""
        firstAmountData.value = ""
        statementDateData.value = ""
        secondAmountData.value = ""
        errorMessageData.value = ""
        thirdAmountData.value = ""
        hasPdfStatementData.value = false
        uiStateData.value = UiState.LoadingState
    }
}
