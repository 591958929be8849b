/*
 * A do-nothing callback object that fits any () -> Unit parameter.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

internal object AlveRioDashboardScreenPreviewAction15 : Function0<Unit> {
    override fun invoke() {}
}
