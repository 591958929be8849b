/*
 * Backs the detail screen for one card statement transaction. It turns a StatementTransaction into
 * formatted strings kept in private MutableLiveData fields, each exposed read-only through a
 * LiveData getter. Click handlers turn taps into UiEvent or TransactionDisputeEvent values that
 * the screen observes. loadTransaction fills the per-field values, while
 * loadEnrichedTransactionData sets only screenState, and neither calls the other. A permission
 * check picks the allowed or blocked event, and the analytics, navigator and remote config are
 * called directly for carbon calculator and payment navigation.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ResourceProvider
import config.RemoteConfig
import permissions.UserPermissions
import app.creditcard.model.CardBrand
import app.transactions.TransactionDetailResult
import app.transactions.TransactionDetailUiModel
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.navigation.AppNavigator

class TransactionDetailsViewModel(
  private val analytics: AnalyticsLogger,
  private val navigator: AppNavigator,
  private val resourcesHelper: ResourceProvider,
  private val logger: WebViewEventListener,
  private val permissionsProvider: UserPermissions,
  private val brandConfig: CardBrand,
  private val remoteConfigProvider: RemoteConfig,
) :
  BaseViewModel() {

  /**
   * Emitted only on disputeEvents, apart from UiEvent; onTransactionDisputeClick picks one of the
   * two objects from isTransactionDisputeEnabled().
   */
  sealed interface TransactionDisputeEvent {
    object DisputeAllowed : TransactionDisputeEvent
    object DisputeBlocked : TransactionDisputeEvent
  }

  /**
   * Data classes carry the url or map target the screen needs to act on; the objects carry no
   * payload and only mark which tap happened.
   */
  sealed interface UiEvent {
    data class OpenWebview(
      val url: String,
    ) : UiEvent

    data class OpenExternalBrowser(
      val url: String,
    ) : UiEvent

    data class OpenGoogleMaps(
      val coordinates: Coordinates,
      val retailerName: String,
    ) : UiEvent

    object CarbonInfoIconClick : UiEvent
    object DontReconcileAllowed : UiEvent
    object DontReconcileBlocked : UiEvent
    object HelpAndSupportClick : UiEvent
  }

  /**
   * Each text field starts as "" so an observer attached before loadTransaction sees an empty
   * value, not null.
   */
  private val descriptionData = MutableLiveData<String?>("")
  private val descriptionLiveData: LiveData<String?> = descriptionData

  /**
   * MEMO is shown until populateDetails posts the transaction's real category.
   */
  private val categoryData = MutableLiveData<TransactionCategory>(TransactionCategory.MEMO)
  private val categoryLiveData: LiveData<TransactionCategory> = categoryData

  private val amountData = MutableLiveData<String?>("")
  private val amountLiveData: LiveData<String?> = amountData

  private val retailerNameData = MutableLiveData<String?>("")
  private val retailerNameLiveData: LiveData<String?> = retailerNameData

  private val dateData = MutableLiveData<String?>("")
  private val dateLiveData: LiveData<String?> = dateData

  private val addressData = MutableLiveData<String?>("")
  private val addressLiveData: LiveData<String?> = addressData

  private val websiteData = MutableLiveData<String?>("")
  private val websiteLiveData: LiveData<String?> = websiteData

  private val contactPhoneData = MutableLiveData<String?>("")
  private val contactPhoneLiveData: LiveData<String?> = contactPhoneData

  private val referenceNumberData = MutableLiveData<String?>("")
  private val referenceNumberLiveData: LiveData<String?> = referenceNumberData

  private val postDateData = MutableLiveData<String?>("")
  private val postDateLiveData: LiveData<String?> = postDateData

  private val carbonEmissionsData = MutableLiveData<String?>("")
  private val carbonEmissionsLiveData: LiveData<String?> = carbonEmissionsData

  /**
   * Stays false until populateDetails posts the result of isDebit().
   */
  private val disputeEligibilityData = MutableLiveData<Boolean?>(false)
  private val disputeEligibilityLiveData: LiveData<Boolean?> = disputeEligibilityData


  /**
   * Has no initial value, so observers get nothing until loadEnrichedTransactionData sets Success.
   */
  private val screenStateData = MutableLiveData<TransactionDetailResult>()
  private val screenStateLiveData: LiveData<TransactionDetailResult> = screenStateData

  /**
   * LiveData keeps only the latest event and hands it to any newly active observer, so a later tap
   * overwrites an undelivered one.
   */
  private val uiEventData = MutableLiveData<UiEvent>()
  private val uiEventLiveData: LiveData<UiEvent> = uiEventData

  private val disputeEventData = MutableLiveData<TransactionDisputeEvent?>()
  private val disputeEventLiveData: LiveData<TransactionDisputeEvent?> = disputeEventData

  val amount: LiveData<String?>
    get() = amountLiveData

  val carbonEmissions: LiveData<String?>
    get() = carbonEmissionsLiveData

  val address: LiveData<String?>
    get() = addressLiveData

  val category: LiveData<TransactionCategory>
    get() = categoryLiveData

  val date: LiveData<String?>
    get() = dateLiveData

  val screenState: LiveData<TransactionDetailResult>
    get() = screenStateLiveData

  val uiEvents: LiveData<UiEvent>
    get() = uiEventLiveData

  val contactPhone: LiveData<String?>
    get() = contactPhoneLiveData

  val retailerName: LiveData<String?>
    get() = retailerNameLiveData

  val postDate: LiveData<String?>
    get() = postDateLiveData

  val referenceNumber: LiveData<String?>
    get() = referenceNumberLiveData

  val website: LiveData<String?>
    get() = websiteLiveData

  val description: LiveData<String?>
    get() = descriptionLiveData

  val disputeEvents: LiveData<TransactionDisputeEvent?>
    get() = disputeEventLiveData

  val disputeEligibility: LiveData<Boolean?>
    get() = disputeEligibilityLiveData


  /**
   * Uses postValue, so it may run off the main thread and observers get the values on a later
   * main-thread pass. Address, website and contact phone are reset to "" on every call.
   */
  private fun populateDetails(detail: TransactionDetailUiModel) {
    descriptionData.postValue(detail.statementTransaction.description)
    categoryData.postValue(detail.statementTransaction.category)
    amountData.postValue(
      detail.statementTransaction.amount.formatCurrency()
    )
    retailerNameData.postValue(detail.statusLabel())
    // The "dd MMMM" pattern gives a two-digit day and the month name, before formatUpperDate
    // applies its own handling.
    dateData.postValue(detail.statementTransaction.date.formatUpperDate("dd MMMM"))
    addressData.postValue("")
    websiteData.postValue("")
    contactPhoneData.postValue("")

    // A null reference number becomes "" so the field is cleared, not left holding a previous
    // transaction's value.
    referenceNumberData.postValue(detail.statementTransaction.refNo ?: "")
    postDateData.postValue(
      detail.statementTransaction.postDate?.let {
        it.formatUpperDate("dd MMMM")
      } ?: ""
    )

    // A null CO2Kg posts ""; otherwise the value fills the carbonEmissionsFormat string resource.
    carbonEmissionsData.postValue(
      detail.statementTransaction.CO2Kg?.let {
        resourcesHelper.getFormattedString(StringResources.carbonEmissionsFormat, it)
      } ?: ""
    )

    // Eligibility is true exactly when isDebit() returns true.
    disputeEligibilityData.postValue(detail.isDebit())

  }

  /**
   * Sets the value directly inside viewModelScope, which runs on the main dispatcher. It wraps a
   * fresh model in Success and does not touch the per-field LiveData.
   */
  fun loadEnrichedTransactionData(transaction: StatementTransaction) {

    viewModelScope.launch {
      screenStateData.value = TransactionDetailResult.Success(TransactionDetailUiModel(transaction))
    }
  }


  fun onCarbonCalInfoIconClick() {
    viewModelScope.launch {
      uiEventData.value = UiEvent.CarbonInfoIconClick
    }
  }


  /**
   * Checks the same permission as onTransactionDisputeClick, but reports the outcome on uiEvents
   * instead of disputeEvents.
   */
  fun onDontReconcileDialogClick() {
    viewModelScope.launch {
      if (permissionsProvider.isTransactionDisputeEnabled()) {
        uiEventData.value = UiEvent.DontReconcileAllowed
      } else {
        uiEventData.value = UiEvent.DontReconcileBlocked
      }
    }
  }

  fun onHelpAndSupportClick() {
    viewModelScope.launch {
      uiEventData.value = UiEvent.HelpAndSupportClick
    }
  }

  /**
   * Passes the coordinates and name through unchanged, for the screen to open a map.
   */
  fun onMapClick(
    coordinates: Coordinates,
    retailerName: String,
  ) {
    viewModelScope.launch {
      uiEventData.value = UiEvent.OpenGoogleMaps(coordinates, retailerName)
    }
  }

  fun onTransactionDisputeClick() {
    viewModelScope.launch {
      if (permissionsProvider.isTransactionDisputeEnabled()) {
        disputeEventData.value = TransactionDisputeEvent.DisputeAllowed
      } else {
        disputeEventData.value = TransactionDisputeEvent.DisputeBlocked
      }
    }
  }

  fun openExternalBrowser(
    url: String,
  ) {
    viewModelScope.launch {
      uiEventData.value = UiEvent.OpenExternalBrowser(url)
    }
  }

  fun openWebview(url: String) {
    viewModelScope.launch {
      uiEventData.value = UiEvent.OpenWebview(url)
    }
  }

  /**
   * Logs the analytics event first, then navigates synchronously with the caller's Context,
   * outside any coroutine.
   */
  fun openCarbonCalculator(context: Context) {
    analytics.logNamedEvent(
      "CarbonCalcDetailedTransaction",
      "FindOutMore"
    )
    navigator.navigateTo(context, AppNavigator.Destination.CARBON_CALCULATOR_ACTIVITY)
  }

  /**
   * Runs synchronously and only fills the field LiveData; screenState is left as it was.
   */
  fun loadTransaction(transaction: StatementTransaction) {
    val transactionDetails = TransactionDetailUiModel(transaction)
    populateDetails(transactionDetails)
  }

  fun isBrandFeatureEnabled(): Boolean {
    return brandConfig.isBrandLess()
  }

  /**
   * Builds the URL from the remote config key "make_a_payment" and hands it straight to the
   * navigator's deeplink.
   */
  fun onMakePaymentClick(context: Context){
    val deeplinkUrl = remoteConfigProvider.buildUrl("make_a_payment")
    navigator.deeplink(context,deeplinkUrl)
  }

  /**
   * Returns the MutableLiveData itself, so a caller can write the screen state that screenState
   * exposes only for reading.
   */
  fun getMutableScreenState() = screenStateData

}
