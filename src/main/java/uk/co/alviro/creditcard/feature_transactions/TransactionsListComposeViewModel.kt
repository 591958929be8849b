/*
 * Loads a card holder's transactions for a screen and publishes the results as LiveData states:
 * list, empty, loading or error. An initial load shows unstatemented transactions first. If there
 * are none it falls back to the newest statement, and then to an empty screen whose message
 * depends on whether an activated primary card exists. Later statements are appended page by page,
 * or one statement is shown alone through a month filter. Paging and filtering share one cached
 * list of statement dates sorted newest first, so a statement index means the same statement in
 * both paths. The isFirstLoad flag decides whether a failure replaces the whole screen or only
 * sets an error message.
 */
package uk.co.alviro.creditcard.feature_transactions

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import utils.DateUtils2 as DateUtils
import kotlinx.coroutines.launch
import app.webview.WebViewEventListener
import permissions.UserPermissions
import app.core.ResourceProvider
import app.transactions.TransactionGroupData
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import transactions.TransactionListBuilder
import app.statement.usecase.FetchAllStatementTransactions
import app.statement.usecase.FetchStatementTransactions
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.capitalizeFirst
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase
import uk.co.alviro.creditcard.shared_usecases.GetActiveCardsUseCase
import java.util.Calendar
import java.util.Locale

class TransactionsListComposeViewModel(
    private val resourcesHelper: ResourceProvider,
    /**
     * Non-statement transactions
     */
    private val getUnStatementedTransactionsUseCase: FetchAllStatementTransactions,
    /**
     * Specific statement transactions
     */
    private val getTransactionsForOccurrenceUseCase: FetchStatementTransactions,
    private val getStatementDetailsUseCase: FetchStatementByIdUseCase,
    private val getStatementDatesUseCase: FetchStatementDatesUseCase,
    private val getActiveCardsUseCase: GetActiveCardsUseCase,
    private val logger: WebViewEventListener,
    private val permissionProvider: UserPermissions,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Statement index of the last filter load that finished without an exception, even if it
     * returned nothing; retryLoad reuses it.
     */
    private var lastFilterIndex = 0

    /**
     * Index of the statement last requested by paging; null after a fresh unstatemented load, so
     * any page index is then accepted again.
     */
    private var statementRequestIndex: Int? = null
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Stays true until some list has been shown; while true, handleError swaps the screen to
     * ErrorState instead of posting a message.
     */
    private var isFirstLoad = true

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _filterActive = MutableLiveData<Boolean>(false)
    val filterActive: LiveData<Boolean> = _filterActive

    private val _filterItems = MutableLiveData<List<FilterItem>>()
    val filterItems: LiveData<List<FilterItem>> = _filterItems

    private val _selectedFilter = MutableLiveData<FilterItem>(FilterItem.AllItem)
    val selectedFilter: LiveData<FilterItem> = _selectedFilter

    private val _detailsEvent = MutableLiveData<DetailsEvent>()
    val detailsEvent: LiveData<DetailsEvent> = _detailsEvent

    // Selected transaction group
    private val _selectedItem = MutableLiveData<TransactionGroupData?>()
    val selectedItem: LiveData<TransactionGroupData?> = _selectedItem

    //pagination
    private val _pageNumber = MutableLiveData(0)
    val pageNumber: LiveData<Int> = _pageNumber

    private val _loadingMore = MutableLiveData(false)
    val loadingMore: LiveData<Boolean> = _loadingMore

    // main state
    private val _screenState = MutableLiveData<ScreenState?>()
    val screenState: LiveData<ScreenState?> = _screenState

    /**
     * Resets paging to page 0 before loading. An empty result is not an error: it hands off to
     * checkOtherTransactions, which keeps the loading flag up until it resolves.
     */
    fun getUnStatementedTransactions() {
        viewModelScope.launch {
            try {
                showLoading()
                _pageNumber.value = 0
                statementRequestIndex = null
                val unStatements = getUnStatementedTransactionsUseCase.fetchAllTransactions(Unit)
                val transactions = TransactionListBuilder.buildUnstatementedItems(resourcesHelper, unStatements, false)

                if (transactions.isNotEmpty()) {
                    _screenState.value = ScreenState.Success(transactions)
                    markNotFirstLoad()
                    clearError()
                    hideLoading()
                } else {
                    checkOtherTransactions()
                }

            } catch (e: Throwable) {
                handleError(e)
                hideLoading()
            }
        }
    }

    /**
     * Cache shared by paging and the filter. It is filled only by getStatementedTransactions and
     * onFilterIconClicked; getTransactionsFromStatements reads it but does not store what it
     * fetches.
     */
    private var statementDates = listOf<StatementDateInfo>()
    /**
     * Returns the statement's summary items followed by its transactions, newest first.
     * filterPosition must be a valid index into the sorted dates.
     */
    private suspend fun getTransactionsFromStatements(
        filterPosition: Int
    ): List<TransactionListItem<TransactionsItems>> {

        // Ensure statementDates are available
        val dates = statementDates.ifEmpty {
            // This return inside the inline ifEmpty leaves the whole function, so no statement has
            // been fetched and the caller receives an empty list.
            fetchStatementDates().first
                .ifEmpty { return emptyList() } // Early exit if empty
                .sortedWith(StatementDateDescComparator())
        }

        // Extract the relevant statement date or null
        val statementDate = if (dates.isEmpty()) {
            null
        } else {
            dates[filterPosition]
        }

        val statementId = statementDate?.statementId ?: ""
        val statementResponse = fetchStatementDetails(statementId)

        val currentTransactions = statementDate?.let {
            fetchOccurrenceTransactions(it)
        }?.sortedWith(TransactionDateDescComparator()).orEmpty()

        return buildList {
            addAll(
                dates.takeIf { it.isNotEmpty() }?.let {
                    TransactionListBuilder.buildStatementItems(
                        resourcesHelper,
                        it[filterPosition],
                        statementResponse.first
                    )
                } ?: emptyList()
            )

            addAll(TransactionListBuilder.buildTransactionItems(currentTransactions))
        }
    }

    /**
     * Second step of the initial load: tries the newest statement (index 0). On success it marks
     * page 1 and index 0 as already loaded, so paging continues from index 1.
     */
    private fun checkOtherTransactions() {
        viewModelScope.launch {
            try {
                val otherTransactions = getTransactionsFromStatements(0)
                if (otherTransactions.isNotEmpty()) {
                    _pageNumber.value = 1
                    statementRequestIndex = 0
                    markNotFirstLoad()
                    clearError()
                    hideLoading()
                    _screenState.value = ScreenState.Success(otherTransactions)
                } else {
                    checkCardStatus()
                }
            } catch (e: Throwable) {

                handleError(e)
                hideLoading()
            }
        }
    }

    /**
     * Final fallback when there are no transactions at all. The message shown depends on whether
     * the active cards include an activated primary card.
     */
    fun checkCardStatus() {
        viewModelScope.launch {
            try {
                val cards = fetchActiveCards()
                if (cards.containsActivatedPrimaryCard()) {
                    _screenState.value =
                        ScreenState.EmptyTransactionsScreen(resourcesHelper.getString(StringResources.emptyTransactionsActiveCard))
                } else {
                    _screenState.value =
                        ScreenState.EmptyTransactionsScreen(resourcesHelper.getString(StringResources.emptyTransactionsInactiveCard))
                }
            } catch (e: Exception) {
                handleError(e)
            }
            // Runs after both the success and the failure path, so the spinner started by
            // getUnStatementedTransactions always ends here. Only Exception is caught, not every
            // Throwable.
            hideLoading()
        }
    }

    private suspend fun fetchActiveCards() = getActiveCardsUseCase.getActiveCards(true)

    private suspend fun fetchStatementDates() = getStatementDatesUseCase.execute(Unit)

    private suspend fun fetchStatementDetails(statementId: String) = getStatementDetailsUseCase.execute(statementId)

    private suspend fun fetchOccurrenceTransactions(statementDate: StatementDateInfo) =
        getTransactionsForOccurrenceUseCase.fetchTransactions(statementDate)

    /**
     * Replaces the list with a single statement chosen through the filter. An empty result keeps
     * the current screen and only posts the generic error message.
     */
    private fun getTransactionsFromFilter(index: Int) {
        viewModelScope.launch {
            showLoading()
            try {
                val transactions = getTransactionsFromStatements(index)
                if (transactions.isNotEmpty()) {
                    clearError()
                    _loadingMore.value = false
                    _screenState.value = ScreenState.Success(transactions)
                } else {
                    showErrorMessage(StringResources.genericError)
                }
                lastFilterIndex = index
            } catch (e: Throwable) {

                handleError(e)
            }
            hideLoading()
        }
    }

    private fun clearError() {
        _errorMessage.value = ""
    }

    private fun hideLoading() {
        _loading.value = false
    }

    fun markNotFirstLoad() {
        isFirstLoad = false
    }

    fun selectItem(item: TransactionGroupData) {
        _selectedItem.value = item
    }

    /**
     * Every error is logged first. After the first successful load, a Connection error shows the
     * connection message and anything else shows the generic one.
     */
    private fun handleError(e: Throwable) {
        logger.onThrowableLogged(e)
        if (!isFirstLoad) {
            if (e is Connection) {
                showErrorMessage(StringResources.connectionError)
            } else {
                showErrorMessage(StringResources.genericError)
            }
        } else {
            _screenState.value = ScreenState.ErrorState
        }
    }

    private fun showErrorMessage(message: Int) {
        _errorMessage.value = resourcesHelper.getString(message)
    }

    private fun showLoading() {
        _loading.value = true
    }


    /**
     * Appends the statement at index to the current list. Because statementRequestIndex is set
     * before the fetch, a repeated call for the same index while it loads returns at once.
     */
    fun getStatementedTransactions(index: Int) {
        if (statementRequestIndex == index) return
        viewModelScope.launch {
            try {
                _loadingMore.value = true

                if (statementDates.isEmpty()) {
                    val statementResponse = fetchStatementDates()
                    statementDates =
                        statementResponse.first.sortedWith(StatementDateDescComparatorForPaging())
                }
                // Indexes past the last statement are ignored quietly, which ends paging. For
                // example, with 3 statement dates, index 3 only resets loadingMore.
                if (index < statementDates.size) {
                    statementRequestIndex = index
                    val newTransactions = getTransactionsFromStatements(index)

                    // If the screen is not already showing a list, for example while it is empty,
                    // the new page becomes the whole list.
                    val updatedTransactions =
                        (_screenState.value as? ScreenState.Success)?.list
                            ?.plus(newTransactions) ?: newTransactions

                    clearError()
                    // pageNumber always points at the next statement index to request; after index
                    // 2 loads, it becomes 3.
                    _pageNumber.value = index + 1
                    _screenState.value = ScreenState.Success(updatedTransactions)
                }
                _loadingMore.value = false

            } catch (e: Throwable) {
                handleError(e)
                _loadingMore.value = false
                hideLoading()
            }
        }
    }

    /**
     * A statement from the current year is labelled with the full month name alone. A statement
     * from another year gets the short month name plus the year. The first letter is capitalised
     * using UK rules.
     */
    private fun formatMonthLabel(statementDate: StatementDateInfo): String {
        val transactionYear = statementDate.date.formatUpperDate("yyyy")
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()

        val pattern = if (transactionYear == (currentYear)) "MMMM" else "MMM yyyy"
        return statementDate.date.formatUpperDate(pattern).capitalizeFirst(Locale.UK)
    }

    fun clearSelectedItem() {
        _selectedItem.value = null
    }

    fun clearFilterItems() {
        _filterItems.value = emptyList()
    }

    fun isPermissionGranted(): Boolean =
        permissionProvider.isEthocaEnabled()

    fun showLoadingState() {
        _screenState.value = ScreenState.LoadingState
    }

    /**
     * Builds the filter entries: AllItem first, then one Month per cached statement date in the
     * same newest-first order, numbered from 1. The list index of each entry therefore equals its
     * Month index.
     */
    fun onFilterIconClicked() {
        viewModelScope.launch {
            try {
                if (statementDates.isEmpty()) {
                    val statementResponse = fetchStatementDates()
                    statementDates =
                        statementResponse.first.sortedWith(StatementDateDescComparatorForFilter())
                }

                val items = statementDates
                    .map { formatMonthLabel(it) }
                    .mapIndexed { i, label -> FilterItem.Month(label, i + 1) }

                setFilterItems(listOf(FilterItem.AllItem) + items)

            } catch (e: Throwable) {
                handleError(e)
            }
        }

    }

    private fun setFilterItems(items: List<FilterItem>) {
        _filterItems.value = items
    }

    /**
     * index is a position in the current filter list. The list is read, then cleared, so the same
     * list cannot be used to choose twice. Choosing the filter that is already selected does
     * nothing.
     */
    fun onFilterItemSelected(index: Int) {
        val selectedItem = _filterItems.value?.get(index) ?: FilterItem.AllItem
        clearFilterItems()

        val isNewSelection = selectedItem != _selectedFilter.value
        if (isNewSelection) {
            _filterActive.value = selectedItem !is FilterItem.AllItem
            _selectedFilter.value = selectedItem

            when (selectedItem) {
                FilterItem.AllItem -> {
                    getUnStatementedTransactions()
                }

                else -> {
                    // Position 0 is the "all" entry, statements start at 1
                    val transactionIndex = if (index > 0) index - 1 else 0
                    getTransactionsFromFilter(transactionIndex)
                }
            }
        }
    }

    /**
     * Repeats whatever loaded last: the full unstatemented flow for AllItem, otherwise the
     * statement at lastFilterIndex.
     */
    fun retryLoad() {
        when (_selectedFilter.value) {
            FilterItem.AllItem -> getUnStatementedTransactions()
            else -> getTransactionsFromFilter(lastFilterIndex)
        }
    }

    /**
     * The enriched details event is chosen only when the permission check passes. The analytics
     * event is logged for either kind.
     */
    fun onTransactionClicked(data: StatementTransaction) {
        if (permissionProvider.isEthocaEnabled())
            _detailsEvent.value = DetailsEvent.EnrichedTransactionDetails(data)
        else _detailsEvent.value = DetailsEvent.TransactionDetails(data)
        analytics.logNamedEvent("Transactions", "Item")
    }

    // Sealed class for filter items
    sealed class FilterItem {
        object AllItem : FilterItem()
        /**
         * index is the position in the filter list; statement index is index minus 1.
         */
        data class Month(val displayText: String, val index: Int) : FilterItem()
    }

    // Sealed class to handle different states
    sealed class ScreenState {
        object LoadingState : ScreenState()
        data class EmptyTransactionsScreen(val errorMsg: String) : ScreenState()
        /**
         * Paging builds on this list by appending to it. Filtering and the initial load replace
         * it.
         */
        data class Success(val list: List<TransactionListItem<TransactionsItems>>) :
            ScreenState()

        object ErrorState : ScreenState()
    }

    // Sealed class to handle transaction details event
    sealed class DetailsEvent {
        data class EnrichedTransactionDetails(val data: StatementTransaction) : DetailsEvent()
        data class TransactionDetails(val data: StatementTransaction) : DetailsEvent()
    }

    /**
     * All four comparators below share this body. Passing o2 before o1 reverses the order that
     * DateUtils.compareDates gives, so later dates come first when it compares oldest first.
     */
    class StatementDateDescComparator : Comparator<StatementDateInfo> {
        override fun compare(o1: StatementDateInfo, o2: StatementDateInfo): Int {
            return DateUtils.compareDates(o2.date, o1.date)
        }
    }

    /**
     * Orders transactions within one statement using the same reversed comparison.
     */
    class TransactionDateDescComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
            return DateUtils.compareDates(o2.date, o1.date)
        }
    }

    /**
     * Used when paging fills the shared cache. It matches the filter comparator, so cached
     * positions agree between the two paths.
     */
    class StatementDateDescComparatorForPaging : Comparator<StatementDateInfo> {
        override fun compare(o1: StatementDateInfo, o2: StatementDateInfo): Int {
            return DateUtils.compareDates(o2.date, o1.date)
        }
    }

    /**
     * Used when the filter fills the shared cache, with the same reversed-date order as the paging
     * comparator.
     */
    class StatementDateDescComparatorForFilter : Comparator<StatementDateInfo> {
        override fun compare(o1: StatementDateInfo, o2: StatementDateInfo): Int {
            return DateUtils.compareDates(o2.date, o1.date)
        }
    }
}
