/*
 * Holds the display state of a payment banner for data binding. Each public property is a
 * BindableProperty delegate tied to a BR id and seeded with the matching constructor value.
 * Equality, hashing and the string form read only the private constructor fields. The delegates
 * receive those values rather than the fields themselves, so assigning a bindable property never
 * changes what these comparisons see.
 */
package payment.banner

import androidx.databinding.BaseObservable
import com.newday.pulse.BR
import app.adapters2.BindableProperty

/**
 * PayBannerUIModel represents the UI state for a payment banner.
 * It extends BaseObservable so that changes to its bindable properties are propagated to the UI.
 */

class PayBannerUIModel constructor(
    private var _payAmount: String? = null,
    private var _payDate: String? = null,
    private var _shouldHideBanner: Boolean = false,
    private var _showPayButton: Boolean = false,
    private var _directDebitEnabled: Boolean = false,
    private var _showMakePayment: Boolean = false
) : BaseObservable() {

    // Bindable properties, initialised from the constructor values
    var payAmount by BindableProperty(BR.payAmount, _payAmount)
    var payDate by BindableProperty(BR.payDate, _payDate)
    var showPayButton by BindableProperty(BR.showPayButton, _showPayButton)
    /**
     * The Kotlin name carries an is prefix, but the binding id is BR.directDebitEnabled.
     */
    var isDirectDebitEnabled by BindableProperty(BR.directDebitEnabled, _directDebitEnabled)
    var showMakePayment by BindableProperty(BR.showMakePayment, _showMakePayment)
    var shouldHideBanner by BindableProperty(BR.shouldHideBanner, _shouldHideBanner)

    // Overrides to compare instances of PayBannerUIModel by their constructor values
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayBannerUIModel) return false
        // Nullable strings compare with Kotlin ==, so two null amounts count as equal.
        if (_payAmount != other._payAmount) return false
        if (_payDate != other._payDate) return false
        if (_shouldHideBanner != other._shouldHideBanner) return false
        if (_showPayButton != other._showPayButton) return false
        if (_directDebitEnabled != other._directDebitEnabled) return false
        return _showMakePayment == other._showMakePayment
    }

    override fun hashCode(): Int {
        // A null string adds 0, and each later field is folded in after multiplying by 31, so a
        // model with all fields null or false hashes to 0.
        var result = _payAmount?.hashCode() ?: 0
        result = 31 * result + (_payDate?.hashCode() ?: 0)
        result = 31 * result + (if (_shouldHideBanner) 1 else 0)
        result = 31 * result + (if (_showPayButton) 1 else 0)
        result = 31 * result + (if (_directDebitEnabled) 1 else 0)
        result = 31 * result + (if (_showMakePayment) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The output shows values as they were at construction, under their underscore names.
        return "PayBannerUIModel(" +
                "_payAmount=$_payAmount, " +
                "_payDate=$_payDate, " +
                "_shouldHideBanner=$_shouldHideBanner, " +
                "_showPayButton=$_showPayButton, " +
                "_directDebitEnabled=$_directDebitEnabled, " +
                "_showMakePayment=$_showMakePayment" +
                ")"
    }
}
