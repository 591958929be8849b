/*
 * Two click events, primary and secondary, each carrying the isFreezeCap flag.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

sealed class SpendCapClickEvent {
    data class PrimaryClick(val isFreezeCap: Boolean): SpendCapClickEvent()
    data class SecondaryClick(val isFreezeCap: Boolean): SpendCapClickEvent()
}
