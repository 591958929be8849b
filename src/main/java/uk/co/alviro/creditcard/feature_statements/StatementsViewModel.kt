/*
 * Drives a statements screen: it loads recent statement dates, groups them into year sections in
 * `uiState`, and can later append older archived statements to the same list. User taps become
 * `StatementsAction` events. All loaders share the `nextOrder` counter, the recent page held in
 * `statementsLiveData`, and `selectedStatement`. So `loadStatementDates` must run before
 * `showOlderStatements`, or the archive query gets a null `selectedStatement` and has no recent
 * page to merge with. Compose flags are read through the `is...` getters.
 */
package uk.co.alviro.creditcard.feature_statements

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsLogger
import app.core.ResourceProvider
import app.model.ArchivedStatementsModel
import app.webview.WebViewEventListener
import datetime.ExpiryDate
import permissions.UserPermissions
import utils.DateUtils2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import statements.ui.StatementsAction
import statements.ui.StatementsState
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatDatePattern
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.core.utils.parseAppDate
import uk.co.alviro.creditcard.feature_statements.navigation.StatementDetailsRoute
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.HasStatementsUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class StatementsViewModel(
    private val getStatementDatesUseCase: FetchStatementDatesUseCase,
    private val resourcesHelper: ResourceProvider,
    private val logger: WebViewEventListener,
    private val analytics: AnalyticsLogger,
    private val permissionsProvider: UserPermissions,
    private val getArchivedStatementDatesUseCase: FetchStatementsUseCase,
    private val hasArchivedStatementsUseCase: HasStatementsUseCase,
    private val navigator: AppNavigator
) : BaseViewModel() {

    /**
     * Running position across recent and archived items, reset to 0 only in `loadStatementDates`;
     * archived items continue the numbering, so order 0 is the newest recent statement.
     */
    private var nextOrder = 0
    /**
     * Set from the last element of the list as the use case returned it, not from the sorted page,
     * and passed to the archive query.
     */
    var selectedStatement: ExpiryDate? = null
    /**
     * Any exception in a launch using this handler is logged and ends in `OnFailure` with
     * `showError` set; flags set earlier in that launch keep their values.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.onThrowableLogged(throwable)
        onStatementsError()
    }

    private fun showLoading() {
        loading.value = true
        loadingMore.value = false
    }

    /**
     * Keeps the current recent page so `buildArchivedByYear` can merge archived items after it;
     * archived items are never stored back here.
     */
    private val statementsLiveData = MutableLiveData<List<StatementsUiModel>>()
    private val uiStateLiveData = MutableLiveData<StatementsState>()
    val uiState: LiveData<StatementsState> = uiStateLiveData
    private val eventLiveData: MutableLiveData<StatementsAction> = MutableLiveData()
    private val event: LiveData<StatementsAction> = eventLiveData

    private val loading = mutableStateOf(false)
    private val showStatements = mutableStateOf(true)
    private val showArchived = mutableStateOf(false)
    private val showLoadingArchive = mutableStateOf(false)
    private val showError = mutableStateOf(false)
    private val loadingMore = mutableStateOf(false)

    /**
     * Exposes the whole action stream, including `OpenStatementDetailsClick`, not only archive
     * events.
     */
    val archivedStatements: LiveData<StatementsAction>
        get() = event

    /**
     * Returns `loadingMore`, which `loadStatementDates` sets from `hasArchivedStatementsUseCase`.
     */
    fun isLoading() = loadingMore.value

    fun isLoadingState() = loading.value

    fun isShowStatements() = showStatements.value

    fun isShowArchived() = showArchived.value

    fun isShowLoadingArchive() = showLoadingArchive.value

    fun isShowError() = showError.value

    fun onStatementsError() {
        showError.value = true
        uiStateLiveData.value = StatementsState.OnFailure
    }

    /**
     * Sorts newest first (arguments swapped in `compare`) and keeps `PAGE_SIZE` items. After a
     * reset with years 2023, 2023, 2023, 2022, 2022, 2022, `groupBy` keeps first-seen key order
     * and gives: the header string with order 0, "2023" with orders 1 and 2, and "2022" with
     * orders 3 to 5.
     */
    private fun buildStatementsByYear(statementsDates: List<StatementDateInfo>):
            Map<String, List<StatementsUiModel>> {
        val statements =
            statementsDates.sortedWith { o1, o2 ->
                DateUtils2.compare(o2.date, o1.date)
            }.take(PAGE_SIZE)
                .map { card ->
                    val order = nextOrder++
                    val month = card.dateInMonth
                    val year = card.date.formatUpperDate("yyyy")
                    StatementsUiModel(order, year, month, card, null)
                }
        statementsLiveData.value = statements
        // The newest statement gets its own header instead of its year
        return statements.groupBy { card ->
            if (card.order == 0) {
                resourcesHelper.getString(R.string.statements_year)
            } else {
                card.statementYear
            }
        }
    }

    /**
     * Numbers archived items after the recent ones, then sorts the merged list by order so recent
     * items stay first. Calling it again numbers the archive from a higher `nextOrder` but still
     * merges only the recent page.
     */
    private fun buildArchivedByYear(archivedCards: List<ArchivedStatementsModel>):
            Map<String, List<StatementsUiModel>> {
        val statements = archivedCards.sortedWith { o1, o2 ->
            DateUtils2.compare(o2.startDate, o1.startDate)
        }.map { card ->
            val order = nextOrder++
            val month = card.startDate.formatDatePattern("MMMM")
            val year = card.startDate.formatUpperDate("yyyy")
            StatementsUiModel(order, year, month, null, card)
        }

        // With no stored recent page, only archived items are grouped.
        return (statementsLiveData.value?.plus(statements) ?: statements)
            .sortedWith { o1, o2 -> o1.order.compareTo(o2.order) }
            .groupBy { card ->
                if (card.order == 0) {
                    resourcesHelper.getString(R.string.statements_year)
                } else {
                    card.statementYear
                }
            }
    }

    /**
     * Clears the page and `nextOrder` before fetching, so each reload numbers from 0 again.
     */
    fun loadStatementDates() {
        viewModelScope.launch(exceptionHandler) {
            uiStateLiveData.value = StatementsState.Loading
            statementsLiveData.value = emptyList()
            nextOrder = 0
            loading.value = false
            showError.value = false
            showLoadingArchive.value = true
            // The second value of the pair is applied to `showStatements` at the end.
            val (statements, showArchived) = getStatementDatesUseCase.execute(Unit)
            if (statements.isNotEmpty()) {
                uiStateLiveData.value =
                    StatementsState.OnSuccessStatementList(buildStatementsByYear(statements))
                val showOlder = hasArchivedStatementsUseCase.execute(Unit)
                loadingMore.value = showOlder
                selectedStatement = statements.last().startDate.parseAppDate()
            } else {
                loadingMore.value = false
                // An empty result shows `OnError` and turns off loading more.
                uiStateLiveData.value = StatementsState.OnError
            }
            showLoadingArchive.value = false
            showStatements.value = showArchived
        }
    }

    /**
     * A model without an archived entry must carry `statementDateInfo`. Otherwise `!!` throws, and
     * the handler turns that into `OnFailure`.
     */
    fun onStatementClick(statementsUiModel: StatementsUiModel) {
        viewModelScope.launch(exceptionHandler) {
            if (statementsUiModel.archivedStatementsModel != null) {
                eventLiveData.value =
                    StatementsAction.OnPdfClick(statementsUiModel.archivedStatementsModel)
                analytics.logMessage("statements_archive_pdf")
            } else {
                val data = statementsUiModel.statementDateInfo
                eventLiveData.value = StatementsAction.OpenStatementDetailsClick(data!!)
            }
        }
    }

    fun onMissingStatementLinkClick() {
        analytics.logCustomEvent("view_missing_statement_link")
    }

    /**
     * An empty archive result leaves `uiState` as it was and only clears `loadingMore`.
     */
    fun showOlderStatements() {
        viewModelScope.launch(exceptionHandler) {
            loadingMore.value = false
            showError.value = false
            showArchived.value = true
            showLoadingArchive.value = false
            // This launch uses the exception handler, so a failure here goes through
            // onStatementsError.
            val (statements, statementsVisible) =
                getArchivedStatementDatesUseCase.execute(selectedStatement)
            if (statements.isNotEmpty()) {
                uiStateLiveData.value =
                    StatementsState.OnSuccessStatementOlderList(
                        buildArchivedByYear(statements)
                    )
                analytics.logMessage("statements_archive_page_link")
            } else {
                loadingMore.value = false
            }
            showArchived.value = false
            showLoadingArchive.value = false
            // Statement visibility comes from the archive use case's second value.
            showStatements.value = statementsVisible
        }
    }

    // Archived statements open as a PDF, others go to the statement details screen
    private fun openStatementDetails(
        statementsUiModel: StatementsUiModel,
        navController: NavController,
        context: Context
    ) {
        // Without an archived entry the route is built as route/statementId/date, and a null
        // `statementDateInfo` puts the text "null" in both segments.
        statementsUiModel.archivedStatementsModel?.let {
            val args = bundleOf(
                "ARG_STATEMENT_DATES" to it.startDate,
                "EXTRA_IS_TRANSACTION_STATEMENT" to true,
                "origin" to "statements_archive_pdf"
            )
            navigator.navigateTo(context, AppNavigator.Destination.PDF_ACTIVITY, args)
            analytics.logMessage("statements_archive_pdf")
        } ?: navController.navigate(
            StatementDetailsRoute.route() +
                    "/${statementsUiModel.statementDateInfo?.statementId}" +
                    "/${statementsUiModel.statementDateInfo?.date}"
        )
    }

    companion object {
        /**
         * Caps the recent page at the 6 newest statement dates.
         */
        const val PAGE_SIZE = 6
    }
}
