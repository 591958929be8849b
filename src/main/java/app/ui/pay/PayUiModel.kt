/*
 * Holds six visibility flags for the pay options as data-binding properties on a BaseObservable.
 * Each flag starts from the matching constructor value, which defaults to false.
 */
package app.ui.pay

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty

// The first argument of each BindableProperty is the data-binding id of the property.
data class PayUiModel(
    private val _shouldShowDirectDebit: Boolean = false,
    private val _shouldShowPayByCard: Boolean = false,
    private val _shouldShowTransferServicesGroup: Boolean = false,
    private val _shouldShowMoneyTransfer: Boolean = false,
    private val _shouldShowBalanceTransfer: Boolean = false,
    private val _shouldShowNativePaymentByCard: Boolean = false
) : BaseObservable() {
    /**
     * The constructor values only set the starting state, because later writes go to the delegated
     * var. Since a data class builds equals, hashCode and copy from its constructor properties,
     * those still see the original values and not the current flags.
     */
    var shouldShowDirectDebit by BindableProperty(65, _shouldShowDirectDebit)
    var shouldShowPayByCard by BindableProperty(68, _shouldShowPayByCard)
    var shouldShowTransferServicesGroup by BindableProperty(
        69,
        _shouldShowTransferServicesGroup
    )
    var shouldShowMoneyTransfer by BindableProperty(
        66,
        _shouldShowMoneyTransfer
    )
    var shouldShowBalanceTransfer by BindableProperty(
        64,
        _shouldShowBalanceTransfer
    )
    var shouldShowNativePaymentByCard by BindableProperty(
        67,
        _shouldShowNativePaymentByCard
    )
}
