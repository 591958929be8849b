/*
 * Drives the account summary screen. getAccountSummary runs one coroutine that loads cached
 * customer details for the card art, then carousel banners, then account details with direct debit
 * status, then (when enabled) unstatemented transactions, then promo plan eligibility, strictly in
 * that order. Each result feeds two parallel views of the screen: the per-section UI models
 * (pullRefresh, accountDetails, carouselBanner, transactions, paymentSummary, cardArt), whose
 * states updatePullRefreshState combines, and a single AccountSummaryState LiveData that is
 * replaced through copy at nearly every step. A private banners list mirrors the carousel order
 * for analytics and is kept in step by storeBannersList and removeBanner. Navigation, deep links,
 * permission results and analytics events are handed to the injected collaborators.
 */
package uk.co.alviro.creditcard.accountsummary

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.brand.BrandLogo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.webview.WebViewEventListener
import app.model.AccountDetailsModel
import app.model.ActionNotification
import app.model.BannerNotification
import app.model.CacheAccountDetails
import payment.banner.PayBannerUIModel
import app.usecases.GetPendingAuthorisationTransactionsUseCase
import app.permissions.AndroidPermissionsProvider
import config.RemoteConfig
import permissions.UserPermissions
import app.core.ResourceProvider
import app.statement.usecase.FetchAllStatementTransactions
import app.statement.usecase.FetchStatementTransactions
import app.transactions.TransactionItemInfo
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import app.unread.UnreadContent
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.accountsummary.composables.AccountDetailsData2
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState
import uk.co.alviro.creditcard.accountsummary.composables.PayBannerData
import uk.co.alviro.creditcard.accountsummary.model.AccountDetailsUIModel
import uk.co.alviro.creditcard.accountsummary.model.CarouselBannerUIModel
import uk.co.alviro.creditcard.accountsummary.model.PullRefreshUIModel
import uk.co.alviro.creditcard.accountsummary.model.TransactionsUIModel
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.daysBetweenDates
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDatePattern
import uk.co.alviro.creditcard.core.utils.normalizeDate
import uk.co.alviro.creditcard.core.utils.parseDateOrNow
import uk.co.alviro.creditcard.core.utils.parseDateOrNull
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsDataSourceFactory
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsUiState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetTransactionsUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * Only the constructor parameters marked private val are kept as fields; the four statement and
 * transaction use cases without val are passed straight into the transactions pager below and are
 * not reachable elsewhere in the class.
 */
class AccountSummaryViewModel(
    private val resourcesHelper: ResourceProvider,
    private val getUnStatementedTransactionsUseCase: FetchAllStatementTransactions,
    getStatementDatesUseCase: FetchStatementDatesUseCase,
    getTransactionsForOccurrenceUseCase: FetchStatementTransactions,
    getStatementDetailsUseCase: FetchStatementByIdUseCase,
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val accountSummaryBannerAnimationUseCase: AppStateUseCase,
    private val getBannersNotificationUseCase: GetTransactionsUseCase,
    private val dismissNotificationUseCase: CheckStringFlagUseCase,
    private val isDirectDebitSetupUseCase: IsDirectDebitSetupUseCase,
    private val pendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val permissionsProvider: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val getCacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
    private val brandLogoMapper: BrandLogo,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase,
    private val logger: WebViewEventListener,
    private val navigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    private val androidPermissionsProvider: AndroidPermissionsProvider
) : BaseViewModel() {

    // model for the state of pull to refresh
    val pullRefresh = PullRefreshUIModel()
    /**
     * Set only by applyAccountDetails, to true when the recommended extra payment is above zero;
     * the private setter keeps writes inside this class.
     */
    var paymentDue: Boolean = false
        private set
    /**
     * Whole percent of the credit limit in use, computed in applyAccountDetails; for example a
     * balance of 250 on a limit of 1000 gives 25. It reaches the UI model only when
     * updateUtilisation is called.
     */
    private var utilisationPercent: Int = 0
    /**
     * Written by checkUserHasPromoPlans; if that use case throws, the previous value is kept.
     */
    var canShowInstalments: Boolean = false
    /**
     * The initial state is seeded with two feature flags read once at construction; every later
     * write copies this object, so those two fields keep their values unless a copy replaces them.
     */
    private val mutableAccountSummaryState = MutableLiveData<AccountSummaryState>(
        AccountSummaryState(
            isNativeInstalmentPlansEnabled = permissionsProvider.isNativeInstalmentPlansEnabled(),
            isEthocaTransactionsEnabled = permissionsProvider.isEthocaEnabled()
        )
    )
    val accountSummaryState: LiveData<AccountSummaryState> = mutableAccountSummaryState
    /**
     * Also written by the transactions pager, which receives transactionsResult cast back to
     * MutableLiveData, and by showBanners.
     */
    private val mutableTransactionsResult = MutableLiveData<TransactionsUiState>()
    val transactionsResult: LiveData<TransactionsUiState> = mutableTransactionsResult
    /**
     * Becomes true in updatePullRefreshState once every section has settled into a loaded, error
     * or empty state.
     */
    private val mutableShowSpinner = MutableLiveData(false)
    val showSpinner: LiveData<Boolean> = mutableShowSpinner
    /**
     * Mirrors whether the carousel is in its error state; hasCarouselBanner returns the same
     * check.
     */
    private val mutableCarouselBannerVisible = MutableLiveData<Boolean>()
    val carouselBannerVisible: LiveData<Boolean> = mutableCarouselBannerVisible

    // Unread statement and letter flags
    private val mutableStatementPeriod = MutableLiveData<UnreadContent>()
    val statementPeriod: LiveData<UnreadContent> = mutableStatementPeriod
    /**
     * The LiveData starts from a permission flag; initialCanViewAccount below takes a snapshot of
     * it.
     */
    private val mutableCanViewAccount = MutableLiveData(permissionsProvider.isNativeInstalmentPlansEnabled())
    /**
     * Evaluated once while the object is built, so later changes to mutableCanViewAccount do not
     * change it.
     */
    val initialCanViewAccount = mutableCanViewAccount.value == true
    private val mutableCanMakePayment = MutableLiveData(permissionsProvider.isEthocaEnabled())
    /**
     * Snapshot taken at construction, like initialCanViewAccount, from the Ethoca flag.
     */
    val initialCanMakePayment = mutableCanMakePayment.value == true

    /**
     * Property initializers run in declaration order, so this must stay below transactionsResult,
     * which it reads; getAccountSummary invalidates this factory on a refresh.
     */
    private val transactionsPager = TransactionsDataSourceFactory(
        transactionsResult as MutableLiveData<TransactionsUiState>, viewModelScope, true,
        resourcesHelper, getUnStatementedTransactionsUseCase, getStatementDatesUseCase,
        getTransactionsForOccurrenceUseCase, getStatementDetailsUseCase
    )
    // Stores paged transactions list
    val transactionsPagedList: LiveData<PagedList<TransactionListItem<TransactionsItems>>> =
        if (permissionsProvider.isAccountSummaryComposeEnabled()) {
            // On the compose path this LiveData is never fed; transactions reach the screen
            // through AccountSummaryState.transactions, filled by loadUnStatementedTransactions.
            MutableLiveData()
        } else {
            // The paged list is built from the pager with a page size of 1.
            LivePagedListBuilder(
                transactionsPager, 1
            ).build()
        }
    /**
     * These five UI models hold the per-section states that updatePullRefreshState reads to decide
     * the overall refresh and spinner state.
     */
    val paymentSummary = PayBannerUIModel()
    val cardArt = CardArtUIModel(brandLogoMapper = brandLogoMapper)
    val accountDetails = AccountDetailsUIModel()
    val transactions = TransactionsUIModel()
    val carouselBanner = CarouselBannerUIModel()

    /**
     * Set to true when getAccountSummary starts and reset when that function returns, which is
     * before its coroutine finishes.
     */
    var refreshing: Boolean = false
    /**
     * Each entry's positionInCarousel matches its index, which is what trackBannerViewed looks up.
     */
    private val banners: MutableList<BannerView> = ArrayList()
    /**
     * Keeps getAccountSummary from starting a second pending transaction check while one is
     * running; cleared in the finally block of checkUserHasPendingTransaction.
     */
    var checkingPendingTransaction = false

    init {
        // Logs the screen name once per view model instance.
        analytics.logMessage("AccountSummary")
    }

    /**
     * Combines the section states into the pull-to-refresh state; e is the error that just
     * happened, or null after a success. During a pull refresh any error decides at once, while a
     * success only completes the refresh when no section is still refreshing. Outside a refresh,
     * nothing changes until all three sections have stopped loading. The spinner, carousel
     * visibility and contentVisible are recomputed on every call.
     */
    private fun updatePullRefreshState(e: Throwable?) {
        if (pullRefresh.refreshing) {
            if (e != null) {
                when {
                    // A connection error wins over every other condition; getAccountSummary reads
                    // pullRefresh.isNoConnection afterwards to decide whether to invalidate the
                    // pager.
                    e is Connection -> {
                        pullRefresh.setState(PullRefreshUIModel.State.NO_CONNECTION)
                    }
                    // If all three sections are still in these states the refresh indicator stays
                    // in REFRESHING instead of switching to ERROR.
                    carouselBanner.isError() && transactions.isRefreshing && accountDetails.isRefreshing() -> {
                        pullRefresh.setState(PullRefreshUIModel.State.REFRESHING)
                    }
                    else -> {
                        pullRefresh.setState(PullRefreshUIModel.State.ERROR)
                    }
                }
            } else if (!accountDetails.isRefreshing()
                && !carouselBanner.isRefreshing()
                && !transactions.isRefreshing
            ) {
                pullRefresh.setState(PullRefreshUIModel.State.REFRESHED)
            }
        }
        else if (!accountDetails.isLoading()
            && !carouselBanner.isLoading()
            && !transactions.isLoading
        ) {
            // Only when all three sections failed is the whole screen shown as an API error with
            // an errored transaction list.
            if (accountDetails.isError() && carouselBanner.isError() && transactions.isError) {
                pullRefresh.setState(PullRefreshUIModel.State.API_ERROR)
                transactions.setState(TransactionsUIModel.State.ERROR)
            } else {
                // Partial failure: an account details error alone still shows the API error state,
                // while a transactions error only marks the list.
                if (accountDetails.isError() || transactions.isError) {

                    if (accountDetails.isError()) {
                        pullRefresh.setState(PullRefreshUIModel.State.API_ERROR)
                    }

                    if (transactions.isError) {
                        transactions.setState(TransactionsUIModel.State.ERROR)
                    }
                }
            }
        }

        mutableCarouselBannerVisible.value = carouselBanner.isError()
        // Example: details loaded, carousel errored and transactions empty gives true; any section
        // still loading or refreshing gives false.
        mutableShowSpinner.value =
            (accountDetails.isLoaded() || accountDetails.isError())
                    && (carouselBanner.isLoaded() || carouselBanner.isError())
                    && (transactions.isLoaded || transactions.isError || transactions.isEmpty)

        // contentVisible is recomputed from the current error and refreshing fields;
        // getAccountSummary overwrites it again at the end of its run.
        mutableAccountSummaryState.value?.let { accountSummaryState ->
            mutableAccountSummaryState.value = accountSummaryState.copy(
                contentVisible = !accountSummaryState.showRefreshError && accountSummaryState.apiError == null && !accountSummaryState.refreshing
            )
        }

    }
    /**
     * Writes one AccountDetailsModel into both AccountSummaryState and the legacy UI models, then
     * lets updatePullRefreshState settle the screen. The steps are ordered so that hasNoBalanceDue
     * is in the UI model before isPaymentActionRequired reads it.
     */
    private fun applyAccountDetails(
        it: AccountDetailsModel,
        directDebitSetup: Boolean
    ) {
        // Null when the account has no due date or when the value does not match the pattern;
        // several decisions below key off this.
        val paymentDueDate = it.paymentDueDate?.let { value: String ->
            value.parseDateOrNull(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        }

        // A zero or negative real-time balance counts as nothing due.
        val hasNoBalanceDue = it.currentBalanceRealTimeAmount <= 0.0

        // balancePercentage is a fraction, not a percentage: a balance of 250 on a limit of 1000
        // gives 0.25. payDate is an empty string when the due date is missing or unparsable.
        // Because the update runs through let on the current value, nothing is written if the
        // state is null.
        mutableAccountSummaryState.value = mutableAccountSummaryState.value?.let { state ->
            state.copy(
                isDirectDebitEnabled = directDebitSetup,
                shouldShowDirectDebitPrompt = shouldShowPaymentPrompt(
                    it,
                    directDebitSetup,
                    hasNoBalanceDue
                ),
                showMakePayment = isInstalmentEligible(it, directDebitSetup),
                payBanner = PayBannerData(
                    showPayButton = !directDebitSetup,
                    payAmount = it.paymentRequestedAmount.formatCurrency(),
                    payDate = paymentDueDate?.let { _ ->
                        it.paymentDueDate?.formatDatePattern("dd MMMM yyyy")
                    } ?: ""
                ),
                accountDetails = AccountDetailsData2(
                    availableToSpend = it.availableToSpendAmount.formatCurrency(),
                    currentBalance = it.currentBalanceRealTimeAmount.formatCurrency(),
                    creditLimit = it.creditLimitAmount.formatCurrency(),
                    balancePercentage = (it.currentBalanceRealTimeAmount / it.creditLimitAmount).toFloat(),
                    hasNoBalanceDue = hasNoBalanceDue
                ),
                isCustomerInRecommendedExtraPayment = it.recommendedExtraPaymentAmount > 0
            )
        }

        // Marked LOADED before the payment checks and the final updatePullRefreshState call, both
        // of which read this state.
        accountDetails.setState(AccountDetailsUIModel.State.LOADED)

        // overLimit is compared with true, so a null value is treated as not over the limit.
        if (it.overLimit == true) {
            cardArt.setState(
                CardArtUIModel.State.ARREARS_OVERLIMIT)
        }

        // The same over-limit check also switches the compose card art to the no-account images.
        if (it.overLimit == true) {
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.let { state ->
                state.copy(
                    cardArt = state.cardArt.copy(
                        overlayImage = R.drawable.card_art_no_account_overlay,
                        errorImage = R.drawable.card_art_no_account,
                        showErrorImage = true,
                        showOverlayImage = true
                    )
                )
            }
        }

        paymentDue = it.recommendedExtraPaymentAmount > 0
        // Mirrors the formatted amounts into the legacy UI model; setHasNoBalanceDue must run
        // before isPaymentActionRequired below, which reads it.
        accountDetails.setAvailableToSpend(it.availableToSpendAmount.formatCurrency())
        accountDetails.setCurrentBalance(it.currentBalanceRealTimeAmount.formatCurrency())
        accountDetails.setCreditLimit(it.creditLimitAmount.formatCurrency())
        accountDetails.setHasNoBalanceDue(hasNoBalanceDue)

        paymentSummary.isDirectDebitEnabled = directDebitSetup
        paymentSummary.showPayButton = !directDebitSetup
        paymentSummary.payAmount = it.paymentRequestedAmount.formatCurrency()
        // Unlike the compose state, the legacy payDate stays null when the due date cannot be
        // parsed.
        paymentSummary.payDate = paymentDueDate?.let { _ ->
            it.paymentDueDate?.formatDatePattern(
                "dd MMMM yyyy"
            )
        }
        paymentSummary.showMakePayment = isInstalmentEligible(it, directDebitSetup)
        // The banner is hidden when payment action is not needed; the UI model passed here is
        // already LOADED, so its error branch cannot fire from this call.
        paymentSummary.shouldHideBanner = isPaymentActionRequired(
            it,
            directDebitSetup,
            accountDetails
        )

        // Double division: a balance of 250 on a limit of 1000 gives 25, and a negative balance
        // gives a negative percent.
        utilisationPercent =
            (it.currentBalanceRealTimeAmount / it.creditLimitAmount * 100).toInt()
        // A null error tells updatePullRefreshState this section succeeded.
        updatePullRefreshState(null)
    }


    /**
     * A null list still marks the carousel LOADED and posts a Loaded result, but leaves the stored
     * banners and the state's bannerList as they were.
     */
    private fun showBanners(
        bannerList: List<BannerNotification>?) {
        mutableTransactionsResult.value = TransactionsUiState.Loaded(bannerList)
        carouselBanner.setState(CarouselBannerUIModel.State.LOADED)
        storeBannersList(bannerList)
        updatePullRefreshState(null)

        bannerList?.let {
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                bannerList = bannerList
            )
        }
    }

    /**
     * Returns early when the state is null or showRefreshError is already true, so an earlier
     * failure in the same run skips this load.
     */
    private suspend fun loadUnStatementedTransactions() {
        if (accountSummaryState.value?.showRefreshError != false) {
            return
        }

        try {
            // Results are ordered newest first by TransactionDateComparator before grouping, so
            // the group headers come out in that order.
            val transactionsList = getUnStatementedTransactionsUseCase.fetchAllTransactions(Unit)
            val updatedTransactions = transactionsList
                .sortedWith(TransactionDateComparator())
            val fullList =
                ArrayList<TransactionItemInfo>(updatedTransactions.size)

            // Each transaction is wrapped with the current Ethoca flag, read once per item.
            updatedTransactions.forEach { statementTransaction ->
                val transItemInfo = TransactionItemInfo(
                    statementTransaction,
                    permissionsProvider.isEthocaEnabled()
                )
                fullList.add(transItemInfo)
            }
            // The LinkedHashMap keeps insertion order, so the screen shows groups in the order
            // their first transaction appeared.
            val unStatementedTransactionsMap: LinkedHashMap<String, MutableList<TransactionItemInfo>> =
                groupTransactionsByDate(fullList)
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                transactions = unStatementedTransactionsMap
            )
        } catch (exception: Exception) {
            // Failure is stored on the state; showRefreshError set here also makes contentVisible
            // false at the end of getAccountSummary.
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                apiError = exception,
                showRefreshError = true,
                refreshing = false
            )
        }
    }

    /**
     * Missing customer details give an empty logo and org. When the logo mapper has no colour or
     * image, black text and the no-account card image are used instead.
     */
    private fun updateCardArt(cacheAccountDetails: CacheAccountDetails?) {
        cardArt.logo = cacheAccountDetails?.logo ?: ""
        cardArt.setState(CardArtUIModel.State.ACTIVE)
        mutableAccountSummaryState.value?.let { accountSummaryState ->
            val logoResources = brandLogoMapper.getLogoResources(cacheAccountDetails?.logo ?: "")
            mutableAccountSummaryState.value = accountSummaryState.copy(
                cardArt = accountSummaryState.cardArt.copy(
                    orgLogoPair = (cacheAccountDetails?.org ?: "") to (cacheAccountDetails?.logo ?: ""),
                    cardTextColor = logoResources.first ?: Color.BLACK,
                    cardImage = logoResources.second
                        ?: R.drawable.card_art_no_account
                ),
            )
        } ?: run {
            // When the state is already null it is set to null again, so observers get a null
            // emission.
            mutableAccountSummaryState.value = null
        }
    }

    /**
     * Groups transactions under header strings: pending items share one header, items dated today
     * or yesterday share localized headers, and all others group by their day-month string.
     * daysBetweenDates gets the normalized transaction date first and now second; a result of 0
     * picks the today header and 1 the yesterday header. Duplicate keys merge through getOrPut, so
     * for example three purchases from yesterday land in one list under the yesterday header.
     */
    private fun groupTransactionsByDate(transactions: List<TransactionItemInfo>):
            LinkedHashMap<String, MutableList<TransactionItemInfo>> {
        val map = LinkedHashMap<String, MutableList<TransactionItemInfo>>()
        transactions.forEach {
            val key = when {
                it.statementTransaction.category == TransactionCategory.PENDING -> {
                    resourcesHelper.getString(StringResources.pendingHeader)
                }
                daysBetweenDates(it.statementTransaction.date.parseDateOrNow().normalizeDate(), Date()) == 0 -> {
                    resourcesHelper.getString(StringResources.todayHeader)
                }
                daysBetweenDates(it.statementTransaction.date.parseDateOrNow().normalizeDate(), Date()) == 1 -> {
                    resourcesHelper.getString(StringResources.yesterdayHeader)
                }
                else -> it.statementTransaction.dateWithDayMonth
            }
            val items = map.getOrPut(key) {
                ArrayList()
            }
            items.add(it)
        }
        return map
    }

    /**
     * Runs in its own coroutine, so the caller does not wait. When the PSD2 flag is on and the use
     * case returns a pending authorisation, its details and the current card art are bundled and
     * the spend authorisation screen is opened. A null result does nothing, and any exception is
     * logged to the console without rethrowing.
     */
    fun checkUserHasPendingTransaction(context: Context) {
        viewModelScope.launch {
            try {
                checkingPendingTransaction = true
                if (permissionsProvider.isPsd2AuthSpendEnabled()) {
                    // Get the pending authorisation transaction, if there is one.
                    val pendingAuthorisationTransaction = pendingAuthorisationTransactionsUseCase.execute(Unit)
                    pendingAuthorisationTransaction?.let {
                        val bundle = bundleOf(
                            "EXTRA_TRANSACTION_ID" to it.id,
                            "EXTRA_MERCHANT_NAME" to it.merchantName,
                            "EXTRA_CARD_LAST_DIGITS" to it.cardLastDigits,
                            "EXTRA_TRANSACTION_VALUE" to it.transactionValue,
                            "EXTRA_TRANSACTION_INT_VALUE" to it.transactionValueAsInteger,
                            "EXTRA_TRANSACTION_CURRENCY" to it.transactionCurrency,
                            "EXTRA_TRANSACTION_DATE" to it.transactionDate,
                            "EXTRA_CARD_ART_UI_MODEL" to cardArt
                        )
                        // Switches to the main dispatcher for navigation, whatever thread the use
                        // case resumed on.
                        withContext(Dispatchers.Main) {
                            navigator.navigateTo(
                                context,
                                AppNavigator.Destination.SPEND_AUTH_ACTIVITY,
                                bundle)
                        }
                    }
                }

            }catch (e: Exception){
                analytics.logToConsole(AnalyticConstants.LogType.ERROR, "Unable to check for pending transactions")
            }finally {
                // Cleared in finally, so a failed check does not block the next getAccountSummary
                // call from starting one.
                checkingPendingTransaction = false
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun checkUserHasPromoPlans() {
        try {
            canShowInstalments = canShowInstalmentsUseCase.execute(Unit)
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                hasPromoPlans = canShowInstalments
            )
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }


    /**
     * Calls the use case with the banner id and only then removes the banner from the analytics
     * list and the state; if the call throws, both lists are left unchanged and the error is
     * logged.
     */
    fun dismissBanner(bannerId: String) {
        viewModelScope.launch {
            try {
                val bannerDismissed = dismissNotificationUseCase.checkStringFlag(bannerId)
                // The state snapshot is taken after the suspend call, so it includes any updates
                // made while that call was running.
                val accountSummaryState = accountSummaryState.value
                removeBanner(bannerId)
                accountSummaryState?.let { uiState ->
                    mutableAccountSummaryState.value = uiState.copy(
                        bannerList = uiState.bannerList
                            .filter { it.bannerId != bannerId }
                    )
                }
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    /**
     * Loads the whole screen in one coroutine, with each step in its own try block so one failure
     * does not stop the later steps. With refresh true, the sections are first marked REFRESHING
     * and refresh is passed to the data use cases.
     */
    fun getAccountSummary(
        context: Context,
        refresh: Boolean = false,
    ) {
        refreshing = true
        viewModelScope.launch {
            try {
                // Card art loads first; a failure sets the card art error and raises the refresh
                // error flag, which also makes loadUnStatementedTransactions skip later in this
                // run.
                updateCardArt(getCacheAccountDetailsUseCase.getCustomerDetails(Unit))
            } catch (e: Exception) {
                cardArt.setState(CardArtUIModel.State.ERROR)
                mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                    showRefreshError = true,
                    apiError = e,
                    refreshing = false
                )
            }

            // Sections must be marked REFRESHING before the calls below, because
            // updatePullRefreshState takes its refresh branch from pullRefresh.refreshing.
            if (refresh) {
                pullRefresh.setState(PullRefreshUIModel.State.REFRESHING)
                carouselBanner.setState(CarouselBannerUIModel.State.REFRESHING)
                transactions.setState(TransactionsUIModel.State.REFRESHING)
                accountDetails.setState(AccountDetailsUIModel.State.REFRESHING)
                mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                    refreshing = true
                )
            }
            // Starts a separate coroutine, so banner and account loading are not held up by the
            // pending transaction check.
            if (!checkingPendingTransaction) {
                checkUserHasPendingTransaction(context)
            }
            // Calling carousel banners
            try {
                // Banner failures catch Throwable and set showRefreshError but leave apiError
                // unchanged.
                showBanners(getBannersNotificationUseCase.getTransactions(refresh))
            } catch (e: Throwable) {
                carouselBanner.setState(CarouselBannerUIModel.State.ERROR)
                updatePullRefreshState(e)
                mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                    showRefreshError = true,
                    refreshing = false
                )
            }

            try {
                // Calling api to get user account details
                val accountDetails = getAccountDetailsUseCase.getAccount(refresh)
                val directDebitSetup = isDirectDebitSetupUseCase.isDirectDebitSetup(refresh)
                applyAccountDetails(
                    accountDetails,
                    directDebitSetup
                )
                // Unread flags go out through postValue on the legacy LiveData and through the
                // compose state just after.
                mutableStatementPeriod.postValue(
                    UnreadContent(
                        unreadStatement = accountDetails.hasUnreadStatements,
                        unreadLetters = accountDetails.hasUnreadLetters
                    )
                )

                mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                    hasUnreadContent = UnreadContent(
                        unreadStatement = accountDetails.hasUnreadStatements,
                        unreadLetters = accountDetails.hasUnreadLetters
                    )
                )

            } catch (e: Exception) {
                // Here accountDetails is the UI model field; the local value of the same name
                // exists only inside the try block.
                accountDetails.setState(AccountDetailsUIModel.State.ERROR)
                updatePullRefreshState(e)
                mutableAccountSummaryState.value = mutableAccountSummaryState.value?.copy(
                    showRefreshError = true,
                    apiError = e,
                    refreshing = false
                )
            }

            // The pager is reloaded only on a pull refresh that did not end in a connection error.
            if (refresh && !pullRefresh.isNoConnection) {
                transactionsPager.invalidateDataSource()
            }
            // Load unstatemented transactions into the state when permitted
            if (permissionsProvider.isAccountSummaryComposeEnabled()) {
                loadUnStatementedTransactions()
            }
            // Runs even when earlier steps failed.
            checkUserHasPromoPlans()
            // Final pass: content shows only when no step set an error, and the refreshing flag is
            // cleared.
            mutableAccountSummaryState.value = mutableAccountSummaryState.value?.let { state ->
                state.copy(
                    contentVisible = !state.showRefreshError && state.apiError == null,
                    refreshing = false
                )
            }
        }
        // launch returns without waiting, so this runs right after the coroutine is started.
        refreshing = false
    }

    /**
     * Always requests with refresh false. Failures mark the carousel ERROR but do not set
     * showRefreshError.
     */
    fun loadBannersList() {
        viewModelScope.launch {
            // Marking REFRESHING first means the error branch of updatePullRefreshState sees the
            // carousel as not loading.
            carouselBanner.setState(CarouselBannerUIModel.State.REFRESHING)
            try {
                val bannerList = getBannersNotificationUseCase.getTransactions(false)
                showBanners(bannerList)
            } catch (e: Throwable) {
                carouselBanner.setState(CarouselBannerUIModel.State.ERROR)
                updatePullRefreshState(e)
            }
        }
    }

    fun openDeepLink(context: Context, actionNotification: ActionNotification?) {
        // Both a null notification and an empty deep link are ignored.
        if (actionNotification != null && actionNotification.deepLink.isNotEmpty()) {
            navigator.deeplink(context, actionNotification.deepLink)
        }
    }

    /**
     * Goes through setTransactionsState so the combined refresh state is recalculated.
     */
    fun showNoTransactions() {
        setTransactionsState(TransactionsUIModel.State.NO_TRANSACTIONS)
    }

    /**
     * Returns the same carousel error check used for carouselBannerVisible.
     */
    fun hasCarouselBanner(): Boolean = carouselBanner.isError()

    fun isBannerAnimatedInSession() = accountSummaryBannerAnimationUseCase.isAppReady()

    fun trackBannerViewed(bannerPosition: Int) {
        // The bounds check ignores positions beyond the stored list, for example a position from
        // before banners were removed or reloaded.
        if (bannerPosition >= 0 && bannerPosition < banners.size) {
            val banner = banners[bannerPosition]
            analytics.logCustomEvent(
                "AccountSummaryBannerViewed", bundleOf(
                "BannerID" to banner.bannerID,
                "BannerTitle" to banner.title,
                "BannerPositionInList" to banner.positionInCarousel.toString()
            )
            )
        }
    }

    fun openInstalmentPlan(context: Context) {
        navigator.navigateTo(context, AppNavigator.Destination.INSTALMENT_PLAN_ACTIVITY)
    }

    /**
     * Every transactions state change passes through here so the spinner and refresh state stay in
     * step with it.
     */
    fun setTransactionsState(
        state: TransactionsUIModel.State,
        e: Throwable? = null,
    ) {
        transactions.setState(state)
        updatePullRefreshState(e)
    }

    /**
     * True only when there is no parsable due date, the statement balance (not the real-time
     * balance) is above zero, and no direct debit is set up. For example, a balance of 120 with no
     * due date and no direct debit gives true.
     */
    fun isInstalmentEligible(accountDetails: AccountDetailsModel, isDirectDebitSetupUseCase: Boolean): Boolean {
        val paymentDueDate = accountDetails.paymentDueDate?.let { value: String ->
            value.parseDateOrNull(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        }
        return (paymentDueDate == null) && (accountDetails.currentBalanceAmount > 0) && !isDirectDebitSetupUseCase
    }


    /**
     * Both banner animation setters run in their own coroutine, so the caller does not wait for
     * them to finish.
     */
    fun setBannerAnimatedInSession(animated: Boolean) {
        viewModelScope.launch {
            accountSummaryBannerAnimationUseCase.setAnimationEnabled(animated)
        }

    }

    fun setBannerScrolled(scrolled: Boolean) {
        viewModelScope.launch {
            accountSummaryBannerAnimationUseCase.setScrolled(scrolled)
        }

    }

    /**
     * Maps a UI action to an analytics event name. "clicked" and "closed" are prefixed with the
     * entry point, for example "banner" and "clicked" give "banner_clicked", and a null entry
     * point becomes the text null in the name. Pay, ShowMore and BalanceBreakdown are logged as
     * they are, and any other page logs nothing.
     */
    fun trackNavigation(page: String, entryPoint: String?) {
        val event = when (page) {
            "clicked" -> {
                "${entryPoint}_$page"
            }

            "closed" -> {
                "${entryPoint}_$page"
            }

            "Pay" -> {
                page
            }

            "ShowMore" -> {
                page
            }

            "BalanceBreakdown" -> {
                page
            }

            else -> null
        }
        event?.let {
            analytics.logNamedEvent("AS", event)
        }
    }

    fun storeBannersList(bannerList: List<BannerNotification>?) {
        // A null list keeps the previous banners, while an empty list clears them.
        if (bannerList == null) return
        banners.clear()
        // Positions are the list indices, and a missing title is stored as an empty string.
        bannerList.forEachIndexed { index, _ ->

            banners += BannerView(
                bannerID = bannerList[index].bannerId,
                title = bannerList[index].title ?: "",
                positionInCarousel = index
            )
        }
    }

    /**
     * True when the payment banner should be hidden: the details failed, nothing is owed, a direct
     * debit covers the payment, or no minimum or extra payment is due without a direct debit. With
     * direct debit on, the ad hoc case holds when there is no parsable due date or
     * daysBetweenDates(now, due) is -1.
     */
    fun isPaymentActionRequired(
        accountDetails: AccountDetailsModel,
        isDirectDebitEnabled: Boolean,
        accountDetailsUIModel: AccountDetailsUIModel
    ): Boolean {
        val paymentDueDate = accountDetails.paymentDueDate
        val paymentDue = paymentDueDate?.let { value: String ->
            value.parseDateOrNull("yyyy-MM-dd'T'HH:mm:ss")
        }
        // Short-circuiting means the date is only parsed a second time when the first parse
        // succeeded.
        val paymentAdHocDue = isDirectDebitEnabled &&
                (paymentDue == null ||
                        daysBetweenDates(Date(), paymentDueDate.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss")) == -1)
        val noMinPaymentAmountDue = accountDetails.nextMinimumPaymentAmount == 0.0
        // No ad hoc amount means a zero recommended extra payment and no instalment balance.
        val noAdHocPaymentAmountDue =
            accountDetails.recommendedExtraPaymentAmount == 0.0 && accountDetails.isNoInstalmentBalance
        return (accountDetailsUIModel.isError() || accountDetailsUIModel.hasNoBalanceDue ||
                paymentAdHocDue || (noMinPaymentAmountDue
                && noAdHocPaymentAmountDue
                && !isDirectDebitEnabled))
    }

    /**
     * The same rules as isPaymentActionRequired without the UI model error check, taking
     * hasNoBalanceDue directly so it can run before the UI model is updated.
     */
    fun shouldShowPaymentPrompt(
        accountDetails: AccountDetailsModel,
        isDirectDebitEnabled: Boolean,
        hasNoBalanceDue: Boolean
    ): Boolean {
        val paymentDueDate = accountDetails.paymentDueDate
        val paymentDue = paymentDueDate?.let { value: String ->
            value.parseDateOrNull("yyyy-MM-dd'T'HH:mm:ss")
        }
        val paymentAdHocDue = isDirectDebitEnabled &&
                (paymentDue == null ||
                        daysBetweenDates(Date(), paymentDueDate.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss")) == -1)
        val noMinPaymentAmountDue = accountDetails.nextMinimumPaymentAmount == 0.0
        val noAdHocPaymentAmountDue =
            accountDetails.recommendedExtraPaymentAmount == 0.0 && accountDetails.isNoInstalmentBalance

        return (hasNoBalanceDue || paymentAdHocDue ||
                (noMinPaymentAmountDue && noAdHocPaymentAmountDue && !isDirectDebitEnabled))
    }

    fun updateUtilisation() {
        // Pushes the value cached by the last applyAccountDetails call; it is 0 before any account
        // details have loaded.
        accountDetails.setBalancePercentage(utilisationPercent)
    }

    /**
     * The direct debit URL comes from remote config and is opened as a deep link.
     */
    fun openDirectDebitSetup(context: Context) = navigator.deeplink(
        context,
        remoteConfig.buildUrl("direct_debit")
    )

    /**
     * Removes the first entry with a matching id and renumbers the rest, so positions stay 0 to
     * n-1; for example, removing position 1 of three moves the old position 2 to 1. An unknown id
     * changes nothing.
     */
    fun removeBanner(bannerID: String) {
        val selectedBannerItem = banners.firstOrNull { it.bannerID == bannerID }
        if (selectedBannerItem != null) {
            banners.remove(selectedBannerItem)
            for (index in banners.indices) {
                banners[index].positionInCarousel = index
            }
        }
    }

    fun requestNotificationPermission(
        context: Context,
        permissionLauncher: ActivityResultLauncher<Array<String>>
    ) {
        // Requests the notification permission through the provider; the result comes back through
        // onPermissionsResult.
        androidPermissionsProvider.requestPermission(
            context,
            permissionLauncher,
            "android.permission.POST_NOTIFICATIONS"
        )
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Only the notification permission is tracked, and other entries in the result map are
        // ignored.
        permissions.forEach { (permission, granted) ->
            when (permission) {
                "android.permission.POST_NOTIFICATIONS" -> {
                    trackPushAcceptance(granted)
                }
            }
        }
    }

    private fun trackPushAcceptance(isAccepted: Boolean) {
        if (isAccepted) {
            analytics.logCustomEvent("globaldevice_push_acceptance")
        } else {
            analytics.logCustomEvent("globaldevice_push_refusal")
        }
    }

    fun navigateToDestination(activity: FragmentActivity, destination: AppNavigator.Destination) {
        // The activity is passed both as the context and as the fourth argument, with no bundle.
        navigator.navigateTo(activity, destination, null, activity)
    }


    /**
     * Swaps the arguments to compareValues so the larger dates sort first; compareValues treats
     * null as the smallest value, so transactions with null dates sort last.
     */
    class TransactionDateComparator : Comparator<StatementTransaction> {
        override fun compare(first: StatementTransaction, second: StatementTransaction): Int {
            return compareValues(second.date, first.date)
        }
    }
}
