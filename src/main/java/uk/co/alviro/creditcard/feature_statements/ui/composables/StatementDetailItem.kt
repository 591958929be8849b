/*
 * Provides two pieces for statement detail rows: a thin full-width divider in the statement
 * divider colour, and a padded full-width box that shows a label and its value through
 * TextThatFits. A preview renders the row with placeholder text for tooling.
 */
package uk.co.alviro.creditcard.feature_statements.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_statements.StatementsColors
import uk.co.alviro.creditcard.feature_statements.StatementsIds
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

@Composable
fun ColumnDivider() {
    // The height modifier sets the rule to half a density-independent pixel across the full width.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                0.5f.dp
            ),
        color = colorResource(
            id = StatementsColors.divider
        )
    )
}

@Composable
fun StatementDetailItem(label: String, value: String) {
    // mergeDescendants makes accessibility services treat the label and value as one node, so they
    // are read together.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = StatementsIds.resourceFirst))
            .semantics(mergeDescendants = true) {}
    ) {
        // Label and value go to TextThatFits together, so both share this box's padding and full
        // width.
        TextThatFits(
            label = label,
            value = value
        )
    }
}

/**
 * Used only by the IDE preview, with placeholder label and value.
 */
@Preview
@Composable
fun previewStatementDetailItem() {
    StatementDetailItem(
        label = "label",
        value = "value"
    )
}
