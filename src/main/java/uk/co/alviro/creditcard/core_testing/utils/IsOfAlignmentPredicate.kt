/*
 * Matches a node whose first text layout has the given alignment; a node without a text layout
 * yields null, so the result is false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.style.TextAlign

internal class IsOfAlignmentPredicate(private val textAlign: TextAlign) : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode) =
        node.textNodes()?.first()?.layoutInput?.style?.textAlign == textAlign
}
