/*
 * Gets a semantics node's text layout results for the predicates, returning null instead of an
 * empty list.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult

internal fun SemanticsNode.textNodes() : List<TextLayoutResult>? = collectTextNodes(this)

private fun collectTextNodes(
    node: SemanticsNode
): List<TextLayoutResult>? {
    // The action fills the list passed to it. An empty list becomes null, so callers can chain
    // ?.first() without throwing.
    return ArrayList<TextLayoutResult>()
        .apply {
            // Reads only this node's own config; children are not visited.
            val textNode = node.config.getOrNull(SemanticsActions.GetTextLayoutResult)
            textNode?.action?.invoke(this)
        }
        .takeIf { it.isNotEmpty() }
}
