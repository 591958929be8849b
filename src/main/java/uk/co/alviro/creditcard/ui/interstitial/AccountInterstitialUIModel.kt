/*
 * Holds the HTML text, button labels and button visibility flags for an account interstitial
 * screen as data-binding observables. Each property starts from its matching constructor argument,
 * and later assignments go through its BindableProperty delegate. The private constructor values
 * never change, so they keep describing how the model was built while the screen updates.
 */
package uk.co.alviro.creditcard.ui.interstitial

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty

/**
 * Every argument has a default, so callers can set only the parts they need; the flags default to
 * false, so primary and secondary buttons start hidden.
 */
class AccountInterstitialUIModel constructor(
    private val _headerHtml: String = "",
    private val _subHeaderHtml: String = "",
    private val _bodyHtml: String = "",
    private val _primaryButtonText: String = "",
    private val _secondaryButtonText: String = "",
    private val _tertiaryButtonText: String = "",
    private val _showPrimaryButton: Boolean = false,
    private val _showSecondaryButton: Boolean = false
) : BaseObservable() {

    // Observable properties; the first argument is the generated binding id that gets notified on change
    var headerHtml: String by BindableProperty(31, _headerHtml)
    var subHeaderHtml: String by BindableProperty(83, _subHeaderHtml)
    var bodyHtml: String by BindableProperty(6, _bodyHtml)
    var primaryButtonText: String by BindableProperty(58, _primaryButtonText)
    var secondaryButtonText: String by BindableProperty(62, _secondaryButtonText)
    /**
     * No visibility flag exists for the tertiary button, so this model controls only its text.
     */
    var tertiaryButtonText: String by BindableProperty(84, _tertiaryButtonText)
    var showPrimaryButton: Boolean by BindableProperty(80, _showPrimaryButton)
    var showSecondaryButton: Boolean by BindableProperty(82, _showSecondaryButton)

    // Equality, hashing and string form are based on the initial constructor values only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInterstitialUIModel) return false
        val that = other
        // Values assigned to the bindable properties after construction play no part here, so two
        // models built from the same arguments stay equal even when their displayed text differs.
        if (_headerHtml != that._headerHtml) return false
        if (_subHeaderHtml != that._subHeaderHtml) return false
        if (_bodyHtml != that._bodyHtml) return false
        if (_primaryButtonText != that._primaryButtonText) return false
        if (_secondaryButtonText != that._secondaryButtonText) return false
        if (_tertiaryButtonText != that._tertiaryButtonText) return false
        if (_showPrimaryButton != that._showPrimaryButton) return false
        if (_showSecondaryButton != that._showSecondaryButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _headerHtml.hashCode()
        result = 31 * result + _subHeaderHtml.hashCode()
        result = 31 * result + _bodyHtml.hashCode()
        result = 31 * result + _primaryButtonText.hashCode()
        result = 31 * result + _secondaryButtonText.hashCode()
        result = 31 * result + _tertiaryButtonText.hashCode()
        result = 31 * result + if (_showPrimaryButton) 1 else 0
        // The final step adds 1 or 0, so two models differing only in showSecondaryButton get
        // hashes exactly 1 apart.
        result = 31 * result + if (_showSecondaryButton) 1 else 0
        return result
    }

    override fun toString(): String {
        // Values assigned later are not shown, so this text can differ from what the screen
        // displays.
        return "AccountInterstitialUIModel(_headerHtml=$_headerHtml, _subHeaderHtml=$_subHeaderHtml, _bodyHtml=$_bodyHtml, _primaryButtonText=$_primaryButtonText, _secondaryButtonText=$_secondaryButtonText, _tertiaryButtonText=$_tertiaryButtonText, _showPrimaryButton=$_showPrimaryButton, _showSecondaryButton=$_showSecondaryButton)"
    }
}
