/*
 * Renders rewards state into a white full-screen column under a toolbar, with the figures and link
 * rows in a scrolling inner column. The composable only reads state and the isLoading flag; every
 * tap goes out through action, onRefresh or onBack. The loading spinner and error dialog are
 * emitted after the column, driven by isLoading and by the screenState and errorState pair.
 */
package uk.co.alviro.creditcard.rewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.newday.pulse.R
import format.formatCurrency
import links.RewardsInfoLinks
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The rewards summary: cashback value, total points and points of the current cycle, then a row per information
 * page (each row hands its Action to action). A failed load shows an error dialog whose dismissal
 * loads again (onRefresh).
 */
@Composable
fun rewardsScreen(
    state: RewardsScreenState,
    isLoading: Boolean,
    action: (Action) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Toolbar(stringResource(R.string.label_my_rewards), onBack)
        // Only this inner column scrolls; the toolbar above it stays fixed.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.label_current_cashback),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = MaterialTheme.typography.body2
            )
            // pointsValue is shown as currency through formatCurrency, while the two point counts
            // below go into their format strings as plain toString text.
            Text(
                text = state.pointsValue.formatCurrency(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(R.string.rewards_total_points, state.totalCashBackPoints.toString()),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.body1
            )
            Text(
                text = stringResource(R.string.rewards_cycle_to_date_points, state.cycleToDatePoints.toString()),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 24.dp),
                style = MaterialTheme.typography.body1
            )
            // Each RewardsInfoLinks value is a string resource id used as the row label; the three
            // rows map one-to-one to the Action values.
            RewardsLinkRow(RewardsInfoLinks.howToEarnPoints) { action(Action.HOW_TO_EARN_POINTS) }
            RewardsLinkRow(RewardsInfoLinks.howToConvertPoints) { action(Action.HOW_TO_CONVERT_POINTS) }
            RewardsLinkRow(RewardsInfoLinks.yourDigitalVouchers) { action(Action.YOUR_DIGITAL_VOUCHER) }
        }
    }

    // Loading and error are independent checks, so the spinner and dialog can both be emitted at
    // once.
    if (isLoading) {
        FullScreenLoadingSpinner()
    }
    // Both conditions are required: ERROR_SCREEN with errorState NONE shows no dialog.
    if (state.screenState == ScreenState.ERROR_SCREEN && state.errorState == ErrorState.CONNECTION_FAILURE) {
        // The dialog's only callback is onRefresh, so dismissing it requests a reload.
        ErrorDialog(
            stringResource(R.string.error_dialog_title),
            stringResource(R.string.no_connection_error),
            onRefresh
        )
    }
}

@Composable
private fun RewardsLinkRow(title: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row, not just the text, takes the tap.
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        style = MaterialTheme.typography.body1
    )
    // A divider follows each row, including the last.
    Divider()
}
