/*
 * Builds the pay screen's content from feature flags. loadSections turns each enabled flag into a
 * SectionItem with a URL from the brand config and publishes the list through LiveData.
 * updateButtonState copies flags onto one mutable PayUiModel. refresh runs the section load every
 * time, but runs the button update only when faster payments are enabled. The tracking methods log
 * named events under "pay_screen".
 */
package uk.co.alviro.creditcard.ui.main.pay

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import app.config.BrandFeatureConfig
import app.config.CombinedFeatureFlags
import app.ui.pay.PayUiModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.model.data.SectionItem

class PayScreenViewModel(
    private val userPermissions: CombinedFeatureFlags,
    private val remoteConfig: BrandFeatureConfig,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    private val sectionItems = MutableLiveData<List<SectionItem>>()
    /**
     * One PayUiModel is kept and mutated in place, so a caller holding the reference from
     * getButtonState sees updated flags without getting a new object.
     */
    private val buttonState: PayUiModel = PayUiModel()

    private fun addSection(list: MutableList<SectionItem>, section: SectionItem.Companion.Section, key: String) {
        list.add(
            SectionItem(
                section,
                remoteConfig.buildUrl(key)
            )
        )
    }

    /**
     * Sections are appended in a fixed order and published in one assignment; with only offers and
     * card freeze enabled, the list is [SET_UP_DD, MONEY_TRANSFER], and with no flags enabled an
     * empty list is published.
     */
    private fun loadSections() {
        val list = ArrayList<SectionItem>()

        if (userPermissions.isInsuranceEnabled()) {
            addSection(list, SectionItem.Companion.Section.MAKE_A_PAYMENT, "make_a_payment")
        }

        if (userPermissions.isOffersEnabled()) {
            addSection(list, SectionItem.Companion.Section.SET_UP_DD, "direct_debit")
        }
        if (userPermissions.isBudgetPlannerEnabled()) {
            addSection(list, SectionItem.Companion.Section.BALANCE_TRANSFER, "balance_transfer")
        }
        if (userPermissions.isCardFreezeEnabled()) {
            addSection(list, SectionItem.Companion.Section.MONEY_TRANSFER, "money_transfer")
        }
        if (userPermissions.isNativeDdEnabled()) {
            addSection(list, SectionItem.Companion.Section.MANAGE_NATIVE_DD, "")
        }

        sectionItems.value = list
    }

    fun refresh() {
        loadSections()
        // When faster payments are disabled, the button flags keep whatever values they held
        // before this call.
        if (userPermissions.isFasterPaymentsEnabled()) {
            updateButtonState()
        }
    }

    fun getSectionItems(): MutableLiveData<List<SectionItem>> = sectionItems
    fun getButtonState(): PayUiModel = buttonState

    fun trackButtonClick(button: String) {
        analytics.logNamedEvent("pay_screen", button)
    }

    fun trackPayOnlineClick() {
        analytics.logNamedEvent("pay_screen", ButtonNames.FP_PAY_ONLINE.name)
    }

    fun trackPayOnlineInfoClick() {
        analytics.logNamedEvent("pay_screen", ButtonNames.FP_PAY_ONLINE_INFO.name)
    }

    fun updateButtonState() {
        buttonState.shouldShowDirectDebit = userPermissions.isOffersEnabled()
        buttonState.shouldShowPayByCard = userPermissions.isInsuranceEnabled()
        // The group is shown when either of its members is: budget planner off and card freeze on
        // gives group true, money transfer true and balance transfer false.
        buttonState.shouldShowTransferServicesGroup =
            userPermissions.isBudgetPlannerEnabled() || userPermissions.isCardFreezeEnabled()
        buttonState.shouldShowMoneyTransfer = userPermissions.isCardFreezeEnabled()
        buttonState.shouldShowBalanceTransfer = userPermissions.isBudgetPlannerEnabled()
        buttonState.shouldShowNativePaymentByCard = userPermissions.isNativePaymentsEnabled()
    }
}
