/*
 * Draws the instalment plans as one lazy column: for each section a header, then its plans, with a
 * FAQ link as the last row. The whole column sits in a Box so the loading spinner can be drawn
 * over it. The link calls onFaqsClickAction, which does nothing by default.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.instalment.model.InstalmentPlanUiModel
import app.theme2.ColorPalette
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanListItem
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlansStatusHeader
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

/**
 * The plans grouped by section (the key is the section's string resource, in display order). A
 * tap on a plan hands it to onPlanClick; while isIdle the plans are still loading.
 */
@Composable
fun InstalmentPlanListScreen(
    planList: Map<Int, List<InstalmentPlanUiModel>>,
    isIdle: Boolean,
    onPlanClick: (InstalmentPlanUiModel) -> Unit,
    onFaqsClickAction: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.colorOne)
            .testTag("list screen")
    ) {
        LazyColumn {
            // Sections follow the map's iteration order; a section with no plans still gets its
            // header.
            planList.forEach { (section, plans) ->
                item { PlansStatusHeader(stringResource(section)) }
                items(plans) { plan ->
                    Box(modifier = Modifier.clickable { onPlanClick(plan) }) {
                        // The section's string is passed as the plan's status, so every plan shows
                        // the text of the header it sits under.
                        PlanListItem(planUiModel = plan, planStatus = stringResource(section))
                    }
                }
            }
            // The FAQ link is added after every section, so it stays last, even when planList is
            // empty.
            item {
                Text(
                    text = stringResource(InstalmentPlanStringResources.faqsLink),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onFaqsClickAction)
                        .padding(20.dp),
                    color = ColorPalette.colorFour,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
        }
        // Drawn after the LazyColumn, so the spinner covers the list, which stays composed
        // underneath.
        if (isIdle) {
            FullScreenLoadingSpinner()
        }
    }
}
