/*
 * Stacks a toolbar, a tab row and the selected tab's content in a full-size column. The screen
 * holds no state of its own: the selected tab, the settings flag and every action come from the
 * caller. A tab switch is only reported through onTabChange, which receives no index, so the
 * caller must work out the new tab and recompose with an updated tabIndex. The steps content gets
 * the state unchanged, and the dashboard gets a copy of it.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCTabsComponent
import uk.co.alviro.creditcard.credit_coach.ui.composables.ToolbarWithSettings

/**
 * Main hub with tabs: tab 0 shows the steps, tab 1 the dashboard in tabs view (without its own
 * toolbar, since this screen's toolbar stays on top).
 */
@Composable
fun AlveRioTabsScreen(
    state: AlveRioScreenState,
    onTabChange: () -> Unit,
    onShowSettings: () -> Unit,
    onBackAction: () -> Unit,
    onFindOutMore: () -> Unit,
    onWelcomeStateChange: (Boolean) -> Unit,
    onOtherLevelSelected: () -> Unit,
    onMainScreenView: () -> Unit,
    onErrorScreenView: () -> Unit,
    dashboard: @Composable (AlveRioScreenState) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The settings callback onShowSettings is handed to the toolbar as its onSaveChanges
        // action.
        ToolbarWithSettings(
            title = stringResource(R.string.credit_coach_title),
            isSettingsEnabled = state.isSettingsEnabled,
            action = onBackAction,
            onSaveChanges = onShowSettings
        )
        CCTabsComponent(
            selectedIndex = state.tabIndex,
            onTabChange = onTabChange,
            tabsList = listOf(AlveRioStringIds.tabTitleFirst, AlveRioStringIds.tabTitleSecond),
        )
        // Only index 0 shows the steps; any other tabIndex, including one out of range, shows the
        // dashboard.
        if (state.tabIndex == 0) {
            AlveRioStepsScreen(
                state = state,
                actionOnFindOutMore = onFindOutMore,
                onACSMainScreenView = onMainScreenView,
                onACSErrorScreenView = onErrorScreenView,
                onWelcomeStateChange = onWelcomeStateChange,
                onOtherLevelSelected = onOtherLevelSelected
            )
        } else {
            // The copy sets isTabsView only for the dashboard's call; the caller's state object
            // and the steps screen keep their own values.
            dashboard(state.copy(isTabsView = true))
        }
    }
}
