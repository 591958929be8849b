/*
 * Holds the colour slots a Theme exposes, each with a default, plus one shared default instance.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it lets themes derive variants with copy, which leaves the shared default
 * untouched.
 */
data class ThemeColors(
    val isLight: Boolean = true,
    val primary: Color = Color(0xFF_00_00_A6),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFF_FF_CC_32),
    val onSecondary: Color = Color(0xFF_0D_00_89),
    val tertiary: Color = Color(0xFF_00_00_A6),
    val onTertiary: Color = Color(0xFF_F1_F7_FD),
    val error: Color = Color(0xFF_B0_00_20),
    val onError: Color = Color.White,
    val background: Color = Color.White,
    val onBackground: Color = Color.Black,
    val surface: Color = Color.White,
    val onSurface: Color = Color.Black,
    val primaryVariant: Color = Color(0xFF_37_00_B3),
    val secondaryVariant: Color = Color(0xFF_01_87_86),
) {
    companion object {
        /**
         * Built once, so defaultColors returns the same instance on every read.
         */
        private val DEFAULT: ThemeColors = ThemeColors()
        val defaultColors: ThemeColors
            get() = DEFAULT
    }
}
