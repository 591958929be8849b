/*
 * Shows a tabbed screen driven by a view model's LiveData state. The outer composable observes
 * that state and, only when it is Success, passes the toolbar flag and tab titles to the inner
 * composable. The inner composable keeps the selected tab index in remembered state, builds the
 * tab row from the title pairs, and switches on that index in the area below.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import uk.co.alviro.creditcard.feature_transactions.R
import uk.co.alviro.creditcard.feature_transactions.TransactionsStatementsContainerViewModel
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar

@Composable
fun TransactionStatementContainerScreen(
    containerViewModel: TransactionsStatementsContainerViewModel,
    openStatementByDefault: Boolean
) {
    // Nothing is drawn while the observed value is null or is not Success.
    val screenState = containerViewModel.state.observeAsState()
    if (screenState.value is TransactionsStatementsContainerViewModel.ContainerState.Success) {
        TransactionStatementSuccessScreen(
            showToolbar = (screenState.value as TransactionsStatementsContainerViewModel.ContainerState.Success).showToolbar,
            tabTitleList = (screenState.value as TransactionsStatementsContainerViewModel.ContainerState.Success).tabTitles,
        )
    }

    // This call is outside the if, so it runs every time this composable executes, whatever the
    // current state.
    containerViewModel.loadContainer(openStatementByDefault)
}

@Composable
fun TransactionStatementSuccessScreen(
    showToolbar: Boolean = false,
    tabTitleList: List<Pair<Boolean, String>>
) {
    // The first pair flagged true picks the default tab. indexOfFirst gives -1 when no pair is
    // flagged, and takeIf turns both -1 and 0 into 0. For example, [(false,"A"),(true,"B")] gives
    // 1.
    val defaultSelectedTabIndex = tabTitleList.indexOfFirst { it.first }.takeIf { it > 0 } ?: 0
    // remember has no keys, so the default is used only on the first composition. Later changes to
    // tabTitleList do not reset the selection.
    var selectedTabIndex by remember { mutableStateOf(defaultSelectedTabIndex) }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showToolbar) {
            Toolbar(
                title = "",
                action = { }
            )
        }

        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.tab_selected),
        ) {
            // Each pair's second value is the tab label, and its text colour follows whether that
            // tab is selected.
            tabTitleList.forEachIndexed { index, title ->
                val color = if (selectedTabIndex == index) {
                    colorResource(R.color.tab_selected)
                } else {
                    colorResource(R.color.tab_unselected)
                }
                // A click writes the state, which recomposes the row with the new indicator and
                // colours.
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index },
                    text = {
                        Text(
                            text = title.second,
                            color = color,
                            style = MaterialTheme.typography.body1
                        )
                    }

                )
            }
        }

        // weight(1f) gives this box all the column height left below the toolbar and tabs.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White)
        ) {
            // The selected tab is read here, but no tab content is drawn yet
            when (selectedTabIndex) {
                0 -> {
                }
                1 -> {
                }
            }
        }
    }
}
