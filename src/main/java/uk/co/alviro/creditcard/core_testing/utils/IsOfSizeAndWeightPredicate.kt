/*
 * Matches a node whose first text layout uses the given font size in sp and the given weight.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitType

internal class IsOfSizeAndWeightPredicate(
    private val fontSizeSp: Float,
    private val textWeight: FontWeight
) : (SemanticsNode) -> Boolean {
    /**
     * All three checks must hold. With fontSizeSp 16f, 16.sp passes but 16.em fails on unit type,
     * and a null fontWeight fails. No text layout falls through to false.
     */
    override fun invoke(node: SemanticsNode) =
        node.textNodes()?.let { nodes ->
            (nodes.first().layoutInput.style.fontSize.value == fontSizeSp) and (
                    (nodes.first().layoutInput.style.fontSize.type == TextUnitType.Sp)
                            and (nodes.first().layoutInput.style.fontWeight == textWeight)
                    )
        } ?: false
}
