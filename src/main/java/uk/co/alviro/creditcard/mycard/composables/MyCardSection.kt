/*
 * Draws a white, rounded card surface, inset from the screen edges, that lists the content of each
 * PagerItem vertically. A divider separates neighbouring items, and none is drawn after the last
 * item. The two previews cover the single-item case, which has no divider, and the three-item
 * case, which has two.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.composables.pagers.PagerItem
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Preview
@Composable
fun CardSectionPreviewOneItem() {
    // With a single item, the index check below never passes, so this preview shows the card
    // without any divider.
    MyCardSection(
        listOf(PagerItem { Text(text = "Item 1") })
    )
}

@Preview
@Composable
fun CardSectionPreviewThreeItems() {
    MyCardSection(
        listOf(
            PagerItem { Text(text = "Item 1") },
            PagerItem { Text(text = "Item 2") },
            PagerItem { Text(text = "Item 3") }
        )
    )
}

/**
 * Rounded card surface that stacks the given items in a column, with a divider between
 * neighbouring items.
 */
@Composable
fun MyCardSection(list: List<PagerItem>) {
    Surface(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp)) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .background(Color.White)
        ) {
            // Each item's content lambda is called in list order inside this Column. An empty list
            // leaves the surface with no children.
            list.forEachIndexed { index, columnItem ->
                columnItem.content()
                // Only indices below size - 1 get a divider. For three items, indices 0 and 1 get
                // one and index 2 does not.
                if (index < list.size - 1) {
                    // The divider starts 52dp in from the column's edge, on top of the column's
                    // own 8dp start padding, so it does not span the full card width.
                    Divider(
                        modifier = Modifier
                            .padding(start = 52.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = BipColors.dividerColor,
                        thickness = 0.5.dp
                    )
                }
            }
        }
    }
}
