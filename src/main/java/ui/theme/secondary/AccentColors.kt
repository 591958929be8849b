package ui.theme.secondary

import androidx.compose.ui.graphics.Color

/**
 * The accent palette used alongside ui.theme.primary.ThemeColors.
 */
object AccentColors {
    /**
     * These names repeat ui.theme.primary, so qualify imports to avoid clashes.
     */
    val color01 = Color(0xFFE5E5E5)
    val color02 = Color(0xFF757575)
    val color03 = Color(0xFF2196F3)
    val color04 = Color(0xFFF2F2F7)
}
