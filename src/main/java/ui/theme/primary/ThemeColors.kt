/*
 * Holds the fixed colours of the primary palette as Compose Color values, each written as an ARGB
 * hex literal with alpha in the top byte.
 */
package ui.theme.primary

import androidx.compose.ui.graphics.Color

/**
 * The primary palette shared by the Compose screens.
 */
object ThemeColors {
    val color01 = Color(0xFFF5F5F5)
    val color02 = Color(0xFF6A6A6D)
    val color03 = Color(0xFFE5E5EA)
    val color04 = Color(0xFF616161)
    val color05 = Color(0xFFF0F0F0)
    val color06 = Color(0xFFF44336)
    val color07 = Color(0xFF666666)
    val color08 = Color(0xFF2C98F0)
    val color09 = Color(0xFF4CAF50)
    /**
     * The alpha byte 0x1F makes this black about 12% opaque.
     */
    val color10 = Color(0x1F000000)
    val color11 = Color(0xFFBDBDBD)
    val color12 = Color(0xFF8E8E93)
    val color13 = Color(0xFF33808080)
    val color14 = Color(0xFFF0FFF4)
    val color15 = Color(0xFFFFF5F5)
    val color16 = Color(0xFFEBF8FF)
    val color17 = Color(0xFF276749)
    val color18 = Color(0xFFC53030)
    val color19 = Color(0xFF2A69AC)
    val color20 = Color(0xFF757575)
    /**
     * Same value as color08, but a separate constant, so changing one leaves the other unchanged.
     */
    val color21 = Color(0xFF2C98F0)
}
