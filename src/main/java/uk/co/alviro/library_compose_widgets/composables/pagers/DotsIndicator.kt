/*
 * Draws a horizontal row of 8dp circular dots, one per page, as a page-position indicator. The dot
 * at selectedIndex is filled with selectedColor and cannot be clicked. Every other dot uses
 * unSelectedColor and reports its own index through onClickAction, so the caller owns the
 * selection state and must pass a new selectedIndex to move the highlight. If selectedIndex is
 * outside 0 until totalDots, no dot is highlighted.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import palette.R
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = MaterialTheme.colors.primary,
    unSelectedColor: Color = MaterialTheme.colors.primary.copy(alpha = 0.2f),
    onClickAction: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.wrapContentWidth().wrapContentHeight()
    ) {
        // Each dot index gets the tag CreditCard_Pager_Dot_ plus its index, whether or not it is
        // selected, so tests can find every dot by position.
        items(totalDots) { index ->
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .testTag("CreditCard_Pager_Dot_$index")
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(selectedColor)
                )
            } else {
                // Only unselected dots are clickable, so tapping the current page's dot does
                // nothing.
                Box(
                    modifier = Modifier
                        .testTag("CreditCard_Pager_Dot_$index")
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(unSelectedColor)
                        .clickable { onClickAction(index) }
                )
            }

            // Adds a gap only between dots. With totalDots = 4, gaps follow indices 0, 1 and 2 but
            // not 3, so the row ends flush.
            if (index != totalDots - 1) {
                // The 4dp padding on each side gives a gap 8dp wide.
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}

/**
 * Shows four dots with the first one selected.
 */
@Preview
@Composable
fun previewDotsIndicator() {
    DotsIndicator(
        totalDots = 4,
        selectedIndex = 0,
        selectedColor = colorResource(id = R.color.dot_selected),
        unSelectedColor = BipColors.colorH,
        onClickAction = {},
    )
}
