/*
 * Matches a node whose first text layout's whole TextStyle equals the given one, so any differing
 * attribute fails. No text layout gives false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextStyle

internal class IsOfStylePredicate(private val style: TextStyle) : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode) =
        node.textNodes()?.first()?.layoutInput?.style == style
}
