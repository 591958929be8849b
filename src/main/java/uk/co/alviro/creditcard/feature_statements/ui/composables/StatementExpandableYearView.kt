/*
 * Draws one year's group of statements: a year heading above a white, rounded-corner list with one
 * row for each entry of the given list, in list order. Each row shows the month, a trailing icon
 * and a divider below it. Tapping a row passes that row's model to the caller's callback, so the
 * caller decides how a statement is opened. The list sits inside AnimatedVisibility, which reads a
 * remembered flag to decide whether it is shown.
 */
package uk.co.alviro.creditcard.feature_statements.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_statements.FeatureRepository
import uk.co.alviro.creditcard.feature_statements.StatementsColors
import uk.co.alviro.creditcard.feature_statements.StatementsDrawables
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel

/**
 * The year string is the heading text and the heading's test tag, and it is also formatted into
 * the list's test tag through a string resource. An empty list still draws the heading and an
 * empty white container.
 */
@Composable
fun StatementExpandableYearView(
    year: String,
    list: List<StatementsUiModel>,
    openStatementPdfActionClick: (StatementsUiModel) -> Unit
) {
    // The flag starts true, so the list is visible when first composed. remember keeps its value
    // across recompositions of this composable.
    val isExpanded by remember{ mutableStateOf(true) }

    //main view
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(StatementsColors.surface))
    ) {

        // The heading Box spans the full width. The year text keeps the Box's default top-start
        // alignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The raw year value doubles as the test tag, so UI tests can find the heading by the
            // year itself.
            Text(
                modifier = Modifier
                    .padding(
                        top = 17.dp,
                        bottom = 5.dp
                    )
                    .testTag(year),
                text = year,
                color = colorResource(StatementsColors.yearText),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            )
        }
        // Clipping the AnimatedVisibility wrapper rounds the corners of the whole white list to
        // 10dp, including the backgrounds of its first and last rows.
        AnimatedVisibility(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp)),
            visible = isExpanded
        ) {
            // main expandable list
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .testTag(stringResource(FeatureRepository.yearStatementsTestTag, year))
            ) {
                // A model with a non-null archivedStatementsModel gets the pdf wording for its
                // click label, and any other model gets the details wording. Both kinds of row
                // call the same callback.
                list.forEach { model ->
                    val longPressTitle = if (model.archivedStatementsModel != null)
                        "view statement pdf"
                    else
                        "view statement details"
                    Column(
                        modifier = Modifier
                    ) {
                        // The whole full-width row is the tap target. onClickLabel is the label
                        // accessibility services announce for the click action, not text shown on
                        // screen.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = { openStatementPdfActionClick(model) },
                                    enabled = true,
                                    onClickLabel = longPressTitle,
                                ),
                        ) {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(
                                        start = 16.dp,
                                        top = 10.dp,
                                        bottom = 10.dp
                                    )
                                    .clearAndSetSemantics {
                                        // This replaces the text's semantics with the month, a
                                        // space and then the year, so a screen reader hears both
                                        // values while the screen shows only the month.
                                        contentDescription =
                                            "${model.statementMonth} ${model.statementYear}"
                                    }
                                    .testTag("${model.statementYear}${model.statementMonth}"),
                                text = model.statementMonth,
                                color = Color.Black,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 22.sp
                            )
                            // Tagging the icon with the month lets tests find each row's icon. Its
                            // semantics block is set empty, and the spoken label for the row comes
                            // from the month text beside it.
                            Image(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(16.dp)
                                    .testTag(model.statementMonth)
                                    .clearAndSetSemantics { },
                                painter = painterResource(StatementsDrawables.resourceSecond),
                                contentDescription = model.statementMonth,
                                colorFilter = ColorFilter.tint(colorResource(StatementsColors.iconTint))
                            )
                        }
                        // A half-dp divider in the surface colour follows every row, including the
                        // last one, and separates the rows inside the white list.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp),
                            color = colorResource(StatementsColors.surface))
                    }
                }
            }
        }
    }
}
