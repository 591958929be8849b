/*
 * Holds what a spend-authorisation dialog shows: merchant, amount, date, title and body text, an
 * icon, and which buttons are visible. Each constructor argument is kept twice. It is stored once
 * in a private field and once as the starting value of a BindableProperty keyed by an id from
 * PSD2ResourceIds. The public vars read and write only through those properties, so the private
 * fields keep the construction values. The outcome is held in state, a plain var outside the
 * bindable set.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.models

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.psd2_spend_auth.DialogStrings
import uk.co.alviro.creditcard.psd2_spend_auth.PSD2ResourceIds

/**
 * With no arguments, the strings start empty, all four button flags are false, the text resource
 * ids come from DialogStrings, the icon is null and state is NONE.
 */
class PSD2UIModel(
    _merchantName: String = "",
    _pleaseVerifyTransaction: String = "",
    _transactionAmount: String = "",
    _transactionDate: String = "",
    _showReturnButton: Boolean = false,
    _showPositiveButton: Boolean = false,
    _showNegativeButton: Boolean = false,
    _showBackButton: Boolean = false,
    _positiveButtonTextResId: Int = DialogStrings.positiveButtonText,
    _positiveButtonTextContentDescriptionResId: Int = DialogStrings.positiveButtonContentDescription,
    _titleText: Int = DialogStrings.title,
    _bodyText: CharSequence = "",
    _icon: Drawable? = null,
    var state: OutcomeState = OutcomeState.NONE
) : BaseObservable() {

    /**
     * These values are only stored and compared here. NONE is the constructor default.
     */
    enum class OutcomeState {
        APPROVED, DECLINED_WAS_THIS_YOU, DECLINED_WAS_NOT_ME, DECLINED_WAS_ME, TIMEOUT, NONE
    }

    /**
     * The public setters never reach these fields, because each BindableProperty was given the
     * value, not the field. These copies are what equals, hashCode and toString read.
     */
    private val _merchantName: String = _merchantName
    private val _pleaseVerifyTransaction: String = _pleaseVerifyTransaction
    private val _transactionAmount: String = _transactionAmount
    private val _transactionDate: String = _transactionDate
    private val _showReturnButton: Boolean = _showReturnButton
    private val _showPositiveButton: Boolean = _showPositiveButton
    private val _showNegativeButton: Boolean = _showNegativeButton
    private val _showBackButton: Boolean = _showBackButton
    private val _positiveButtonTextResId: Int = _positiveButtonTextResId
    private val _positiveButtonTextContentDescriptionResId: Int = _positiveButtonTextContentDescriptionResId
    private val _titleText: Int = _titleText
    private val _bodyText: CharSequence = _bodyText
    private var _icon: Drawable? = _icon

    /**
     * Each property pairs an id from PSD2ResourceIds with the matching constructor value. An id
     * must match the field it is paired with, or the value is published under the wrong key.
     */
    private val psd2MerchantNameProperty = BindableProperty(PSD2ResourceIds.merchantName, _merchantName)
    private val pleaseVerifyTransactionProperty = BindableProperty(PSD2ResourceIds.pleaseVerifyTransaction, _pleaseVerifyTransaction)
    private val transactionAmountProperty = BindableProperty(PSD2ResourceIds.transactionAmount, _transactionAmount)
    private val transactionDateProperty = BindableProperty(PSD2ResourceIds.transactionDate, _transactionDate)

    private val titleTextProperty = BindableProperty(PSD2ResourceIds.titleText, _titleText)
    private val bodyTextProperty = BindableProperty(PSD2ResourceIds.bodyText, _bodyText)
    private val showReturnButtonProperty = BindableProperty(PSD2ResourceIds.showReturnButton, _showReturnButton)
    private val showPositiveButtonProperty = BindableProperty(PSD2ResourceIds.showPositiveButton, _showPositiveButton)
    private val showNegativeButtonProperty = BindableProperty(PSD2ResourceIds.showNegativeButton, _showNegativeButton)
    private val positiveButtonTextResIdProperty = BindableProperty(PSD2ResourceIds.positiveButtonTextResId, _positiveButtonTextResId)
    private val positiveButtonTextContentDescriptionResIdProperty = BindableProperty(PSD2ResourceIds.positiveButtonTextContentDescriptionResId, _positiveButtonTextContentDescriptionResId)
    private val iconProperty = BindableProperty(PSD2ResourceIds.icon, this._icon)
    private val showBackButtonProperty = BindableProperty(PSD2ResourceIds.showBackButton, _showBackButton)

    /**
     * Each var hands its get and set to the property named after by. These delegates are evaluated
     * in declaration order during construction, so they must stay below the properties they name.
     */
    var psd2MerchantName: String by psd2MerchantNameProperty
    var pleaseVerifyTransaction: String by pleaseVerifyTransactionProperty
    var transactionAmount: String by transactionAmountProperty
    var transactionDate: String by transactionDateProperty
    var titleText: Int by titleTextProperty
    var bodyText: CharSequence by bodyTextProperty
    var showReturnButton: Boolean by showReturnButtonProperty
    var showPositiveButton: Boolean by showPositiveButtonProperty
    var showNegativeButton: Boolean by showNegativeButtonProperty
    var positiveButtonTextResId: Int by positiveButtonTextResIdProperty
    var positiveButtonTextContentDescriptionResId: Int by positiveButtonTextContentDescriptionResIdProperty
    var icon: Drawable? by iconProperty
    var showBackButton: Boolean by showBackButtonProperty

    // Equality, hashing and toString use the construction values, not the bindable ones
    override fun equals(other: Any?): Boolean {
        // The is check also accepts subclasses, so a subclass instance with the same fields
        // compares equal.
        if (this === other) return true
        if (other !is PSD2UIModel) return false

        if (_merchantName != other._merchantName) return false
        if (_pleaseVerifyTransaction != other._pleaseVerifyTransaction) return false
        if (_transactionAmount != other._transactionAmount) return false
        if (_transactionDate != other._transactionDate) return false
        if (_showReturnButton != other._showReturnButton) return false
        if (_showPositiveButton != other._showPositiveButton) return false
        if (_showNegativeButton != other._showNegativeButton) return false
        if (_showBackButton != other._showBackButton) return false
        if (_positiveButtonTextResId != other._positiveButtonTextResId) return false
        if (_positiveButtonTextContentDescriptionResId != other._positiveButtonTextContentDescriptionResId) return false
        if (_titleText != other._titleText) return false
        if (_bodyText != other._bodyText) return false
        if (_icon != other._icon) return false
        // state is the only mutable value compared here. Reassigning it after a model is put in a
        // hash-based collection changes both its equality and its hash.
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fourteen values that equals compares, multiplying by 31 before each
        // addition, so models that are equal always hash equal. For example, if result is 5 before
        // the return-button step and that flag is true, it becomes 31 × 5 + 1 = 156.
        var result = _merchantName.hashCode()
        result = 31 * result + _pleaseVerifyTransaction.hashCode()
        result = 31 * result + _transactionAmount.hashCode()
        result = 31 * result + _transactionDate.hashCode()
        result = 31 * result + (if (_showReturnButton) 1 else 0)
        result = 31 * result + (if (_showPositiveButton) 1 else 0)
        result = 31 * result + (if (_showNegativeButton) 1 else 0)
        result = 31 * result + (if (_showBackButton) 1 else 0)
        result = 31 * result + _positiveButtonTextResId.hashCode()
        result = 31 * result + _positiveButtonTextContentDescriptionResId.hashCode()
        result = 31 * result + _titleText.hashCode()
        result = 31 * result + _bodyText.hashCode()
        // A null icon contributes 0, matching equals, where two null icons compare equal.
        result = 31 * result + (_icon?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the construction values plus the current state. Values set later through the
        // public vars do not appear, and a null icon prints as null.
        return "PSD2UIModel(_merchantName=" + _merchantName + ", _pleaseVerifyTransaction=" + _pleaseVerifyTransaction +
            ", _transactionAmount=" + _transactionAmount + ", _transactionDate=" + _transactionDate +
            ", _showReturnButton=" + _showReturnButton + ", _showPositiveButton=" + _showPositiveButton +
            ", _showNegativeButton=" + _showNegativeButton + ", _showBackButton=" + _showBackButton +
            ", _positiveButtonTextResId=" + _positiveButtonTextResId +
            ", _positiveButtonTextContentDescriptionResId=" + _positiveButtonTextContentDescriptionResId +
            ", _titleText=" + _titleText + ", _bodyText=" + _bodyText + ", _icon=" + _icon +
            ", state=" + state + ")"
    }
}
