package uk.co.alviro.creditcard.accountsummary.composables

import app.model.BannerNotification
import app.transactions.TransactionItemInfo
import app.unread.UnreadContent

/**
 * Represents the state of the account summary
 *
 * @param isEverythingLoaded Indicates whether everything that can be loaded has been loaded
 * @param isNativeInstalmentPlansEnabled Indicates whether native instalment plans has been enabled or not
 * @param isEthocaTransactionsEnabled Indicates whether Ethoca Transactions has been enabled or not
 * @param isDirectDebitEnabled Indicates whether Direct Debit setting is available or not
 * @param shouldHideBanner Indicates whether we should hide the banner or not
 * @param showMakePayment Indicates whether we should show the make payment entry point or not
 * @param payBanner Payment banner data
 * @param cardArt Card art data
 * @param transactions Map of transactions to be displayed
 * @param hideTransactions Indicates whether transactions should be hidden or not
 * @param showMoreLink Indicates whether "Show more" link should be showed or not
 * @param hasUnreadContent Unread content of the account
 * @param hasUnreadEStatements Indicates whether the account has unread eStatements
 * @param hasUnreadELetters Indicates whether the account has unread eLetters
 * @param accountDetails State of account details
 * @param bannerList List of banner notifications to be displayed
 * @param hideCarousel Indicates whether the carousel should be hidden or not
 * @param showRefreshError Indicates whether a refresh error should be displayed or not
 * @param apiError API error to be displayed
 * @param refreshing Indicates whether a refresh is currently in progress
 * @param isCustomerInRecommendedExtraPayment Indicates whether customer is in recommended extra payment
 * @param hasPromoPlans Indicates whether we have promo plans
 * @param contentVisible Indicates whether the content is shown (no refresh error, no API error, not refreshing)
 * @param shouldShowDirectDebitPrompt Indicates whether the direct debit payment prompt should be shown
 */
data class AccountSummaryState(
    val isEverythingLoaded: Boolean = false,
    val isNativeInstalmentPlansEnabled: Boolean = false,
    val isEthocaTransactionsEnabled: Boolean = false,
    val isDirectDebitEnabled: Boolean = false,
    val shouldHideBanner: Boolean = false,
    val showMakePayment: Boolean = false,
    val payBanner: PayBannerData = PayBannerData(),
    val cardArt: CardArtData = CardArtData(),
    val transactions: Map<String, List<TransactionItemInfo>> = emptyMap(),
    val hideTransactions: Boolean = false,
    val showMoreLink: Boolean = false,
    val hasUnreadContent: UnreadContent = UnreadContent(false, false),
    val hasUnreadEStatements: Boolean = false,
    val hasUnreadELetters: Boolean = false,
    val accountDetails: AccountDetailsData2 = AccountDetailsData2(),
    val bannerList: List<BannerNotification> = emptyList(),
    val hideCarousel: Boolean = false,
    val showRefreshError: Boolean = false,
    val apiError: Exception? = null,
    val refreshing: Boolean = false,
    val isCustomerInRecommendedExtraPayment: Boolean = false,
    val hasPromoPlans: Boolean = false,
    val contentVisible: Boolean = false,
    val shouldShowDirectDebitPrompt: Boolean = false,
)
