/*
 * Adds option rows to a lazy list, one item per non-blank title, with a row selected when its
 * array position equals the selected index. The row and its radio button both report that array
 * position to the selection callback. Blank titles are skipped but still use up an index, so
 * reported positions match the source array.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_transactions.ColorResources

/**
 * Lazy list body of the transaction filter dialog: one selectable radio row for each non-blank option.
 */
private class TransactionFilterOptionsContent(
    private val itemList: Array<String>,
    private val selectedOption: Int,
    private val onOptionSelected: Function1<Int, Unit>,
) : Function1<LazyListScope, Unit> {
    /**
     * Emits items in array order, and an empty array adds nothing to the scope.
     */
    override fun invoke(scope: LazyListScope) {
        val options = itemList
        val selected = selectedOption
        val onSelect = onOptionSelected
        // The counter covers every entry, blank or not, and it is incremented before the blank
        // check, so the continue cannot skip the increment.
        var index = 0
        val iterator = options.iterator()
        while (iterator.hasNext()) {
            val title = iterator.next()
            // Copied on each pass so that each item's lambdas keep their own position instead of
            // the shared counter.
            val optionIndex = index
            index += 1
            // A blank title emits no row, so for "A", " ", "B" only A at index 0 and B at index 2
            // appear, and the title also serves as the radio's test tag.
            val testTag = title.takeIf { it.isNotBlank() } ?: continue
            scope.item {
                // The whole row is selectable, so tapping the text also selects it, and each
                // remembered handler is rebuilt only when the callback or the position changes.
                Row(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = optionIndex == selected,
                            onClick = remember(onSelect, optionIndex) {
                                { onSelect(optionIndex) }
                            },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reports the same position as the row click, so both targets give the same
                    // selection.
                    RadioButton(
                        selected = optionIndex == selected,
                        onClick = remember(onSelect, optionIndex) {
                            { onSelect(optionIndex) }
                        },
                        enabled = true,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(ColorResources.radioSelected),
                        ),
                        modifier = androidx.compose.ui.Modifier
                            .testTag(testTag),
                    )
                    // The text is centred vertically on its own, while the row aligns its other
                    // children to the top.
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        color = colorResource(ColorResources.optionText),
                        modifier = androidx.compose.ui.Modifier
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }
    }
}
