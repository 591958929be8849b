/*
 * Draws a white, full-width terms-acceptance row: a checkbox and a wrapping label, with a thin
 * divider below. The checked state is passed in, not held here, and any tap calls tapAction, so
 * the caller must flip the value for the box to change. The two functions at the end render the
 * row once checked and once unchecked.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.R
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun TermsRow(
    text: String,
    checked: Boolean,
    tapAction: () -> Unit,
    contentDescription: String,
) {
    Column(modifier = Modifier.background(Color.White)) {
        // The whole row is tappable and read out as a single element
        val clickModifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = tapAction)
            .semantics(mergeDescendants = true) {
                // The label for the merged node comes from the caller, and the two sample renders
                // pass an empty string.
                this.contentDescription = contentDescription
            }
            .padding(horizontal = 16.dp, vertical = 16.dp)
        Row(
            modifier = clickModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox handles its own taps and drops the new value, calling tapAction
            // instead, so a tap on the box and a tap on the row give the same single callback.
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    tapAction.invoke()
                },
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .align(Alignment.CenterVertically),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary,
                    uncheckedColor = MaterialTheme.colors.primary
                )
            )
            Text(
                text = text,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f, fill = true)
            )
        }
        // The divider sits outside the padded, clickable Row, so it spans the full width and takes
        // no taps.
        Divider(color = BipColors.colorH, thickness = 1.dp)
    }
}

/**
 * Renders the row in the checked state with a tap action that does nothing.
 */
@Composable
fun TermsRowCheckedPreview() {
    TermsRow(
        text = stringResource(R.string.terms_row_text),
        checked = true,
        tapAction = {},
        contentDescription = ""
    )
}

@Composable
fun TermsRowUncheckedPreview() {
    TermsRow(
        text = stringResource(R.string.terms_row_text),
        checked = false,
        tapAction = {},
        contentDescription = ""
    )
}
