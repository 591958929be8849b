package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * A column whose content scrolls vertically when it is taller than the space given. The column is at least as tall
 * as its content wants to be, so children with weight (callers put their buttons in one) get their own height
 * instead of none, which is all that an unbounded scroll would leave them. Put before other views of a column (a
 * button), it takes their space when its content is taller than the screen, unless [modifier] gives it a weight.
 */
@Composable
fun ScrollableContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .layout { measurable, constraints ->
                // Lazy layouts (a pager) can't tell their intrinsic height: such content is measured as it is.
                val wanted = runCatching { measurable.maxIntrinsicHeight(constraints.maxWidth) }.getOrDefault(0)
                val placeable = measurable.measure(constraints.copy(minHeight = wanted.coerceAtMost(constraints.maxHeight)))
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
        content = content
    )
}
