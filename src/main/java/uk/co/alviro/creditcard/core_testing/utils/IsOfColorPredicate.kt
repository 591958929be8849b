/*
 * Matches a node whose first text layout's style color equals the given color; with no text layout
 * the null chain compares unequal, giving false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsNode

internal class IsOfColorPredicate(private val color: Color) : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode) =
        node.textNodes()
            ?.first()
            ?.layoutInput
            ?.style
            ?.color == color
}
