/*
 * Lays out the dashboard's scrollable body inside a parent column, and every choice of what to
 * show comes from AlveRioScreenState flags. A failed registration replaces everything with an
 * error view that offers the FAQs. Otherwise an optional credit-summary error banner comes first.
 * Next comes either the registered user's title, score arch and learn-more row, or the
 * unregistered layout with a register action. A padded column of tool cards follows. Each callback
 * is handed straight to the widget that triggers it, and none is invoked here.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.BipColors.dividerColor
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioCard
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioUserUnregisterLayout
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditScoreArchWidget
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioDashboardTitle
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioErrorMessage
import uk.co.alviro.creditcard.credit_coach.ui.composables.ItemWithTextIcon
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioDashboardError

// Scrollable body of the dashboard: registration state, credit score and the enabled tools.
@Composable
internal fun ColumnScope.AlveRioDashboardScrollableContent(
    state: AlveRioScreenState,
    onViewFAQs: () -> Unit,
    onLearnMore: () -> Unit,
    onRegisterUser: () -> Unit,
    onCreditReportSelected: () -> Unit,
    onScoreSimulatorSelected: () -> Unit,
    onRepaymentCalculatorSelected: () -> Unit,
    onCreditHubSelected: () -> Unit,
) {
    // The ColumnScope receiver makes align(Alignment.CenterHorizontally) available, which centres
    // this block in the parent; 40dp of space is left below the last item.
    Column(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 40.dp)
    ) {
        // Registration failure takes priority: while it is true nothing else in this block is
        // drawn, not even the tool cards, so onViewFAQs is the only callback that can fire.
        if (state.hasFailedRegistering) {
            AlveRioDashboardError(
                onViewFAQs
            )
        } else {
            // Either error flag shows the same banner, with text and colour read from the state;
            // it sits above the registration branch below rather than replacing it.
            if (state.hasErrorCreditSummary || state.hasNoConnectionErrorCreditSummary) {
                AlveRioErrorMessage(
                    state.errorScreenText,
                    state.errorTextColor
                )
            }
            // Only one of these two branches is drawn, while the tool cards after it appear for
            // registered and unregistered users alike.
            if (state.isUserRegistered) {
                AlveRioDashboardTitle()
                CreditScoreArchWidget(
                    state
                )
                // A 1dp line separates the score widget from the learn-more row.
                Divider(
                    color = dividerColor,
                    thickness = 1.dp
                )
                // The label is looked up from a string resource during composition, so it follows
                // the current locale.
                ItemWithTextIcon(
                    stringResource(
                        AlveRioStringIds.learnMore
                    ),
                    onLearnMore,
                    Drawables.learnMoreIcon
                )
            } else {
                // Unregistered users see the registration prompt in place of the title, score and
                // learn-more row.
                AlveRioUserUnregisterLayout(
                    onRegisterUser
                )
            }
            // Chained padding gives 16dp on each side and 16dp above the cards.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            ) {
                // Each card appears only when its own flag is set, so any mix can show, including
                // none, always in this order: credit report, score simulator, repayment
                // calculator, hub.
                if (state.isCreditReportEnabled) {
                    AlveRioCard(
                        Drawables.creditReportIcon,
                        stringResource(
                            AlveRioStringIds.creditReportTitle
                        ),
                        stringResource(
                            AlveRioStringIds.creditReportDescription
                        ),
                        onCreditReportSelected
                    )
                    // 8dp of vertical padding applies above and below, so the spacer is 16dp tall;
                    // with only this card enabled, the column ends with that 16dp gap.
                    Spacer(
                        Modifier.padding(vertical = 8.dp)
                    )
                }
                // Same pattern: the card plus a 16dp spacer, shown only when the simulator flag is
                // set.
                if (state.isScoreSimulatorEnabled) {
                    AlveRioCard(
                        Drawables.scoreSimulatorIcon,
                        stringResource(
                            AlveRioStringIds.scoreSimulatorTitle
                        ),
                        stringResource(
                            AlveRioStringIds.scoreSimulatorDescription
                        ),
                        onScoreSimulatorSelected
                    )
                    Spacer(
                        Modifier.padding(vertical = 8.dp)
                    )
                }
                // Same pattern: the card plus a 16dp spacer, shown only when the calculator flag
                // is set.
                if (state.isRepaymentCalculatorEnabled) {
                    AlveRioCard(
                        Drawables.repaymentCalculatorIcon,
                        stringResource(
                            AlveRioStringIds.repaymentCalculatorTitle
                        ),
                        stringResource(
                            AlveRioStringIds.repaymentCalculatorDescription
                        ),
                        onRepaymentCalculatorSelected
                    )
                    Spacer(
                        Modifier.padding(vertical = 8.dp)
                    )
                }
                // The last card has no spacer after it, so nothing follows the hub card when it
                // shows.
                if (state.isHubEnabled) {
                    AlveRioCard(
                        Drawables.creditHubIcon,
                        stringResource(
                            AlveRioStringIds.creditHubTitle
                        ),
                        stringResource(
                            AlveRioStringIds.creditHubDescription
                        ),
                        onCreditHubSelected
                    )
                }
            }
        }
    }
}
