/*
 * Holds an immutable snapshot of the pay screen: option visibilities, info dialog, one-shot
 * pending navigation and collections status. By default, set-up direct debit and the payment
 * options are shown and manage is hidden.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

data class PayState(
  val setupDDVisible: Boolean = true,
  val manageDDVisible: Boolean = false,
  val payOnlineVisible: Boolean = true,
  val payByCardVisible: Boolean = true,
  val moneyTransferVisible: Boolean = true,
  val balanceTransferVisible: Boolean = true,
  val infoDialogShowing: Boolean = false,
  val pendingNavigation: PayNavigation? = null,
  val onDialogOkNavigateTo: PayNavigation? = null,
  val isInCollections: Boolean = false,
  val isPaymentOnlinePromoBannerVisible: Boolean = false,
)
