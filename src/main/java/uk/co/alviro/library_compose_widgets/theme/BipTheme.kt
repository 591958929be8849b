/*
 * Supplies the BIP theme by overriding some of the default colours, and keeps the interface's
 * default typography.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

object BipTheme: Theme {

    /**
     * This is a getter, so each read builds a fresh copy. isLight, onError, background, surface
     * and secondaryVariant keep their defaults.
     */
    override val colors: ThemeColors
        get() = ThemeColors.defaultColors.copy(
            primary = Color(0xFF8050F2),
            onPrimary = Color.White,
            secondary = Color(0xFFFF00FF),
            onSecondary = Color(0xFF180A35),
            tertiary = Color(0xFF0A001E),
            onTertiary = Color.White,
            error = Color(0xFFD100D1),
            onBackground = Color(0xFF0A001E),
            onSurface = Color(0xFF0A001E),
            primaryVariant = Color(0xFF0A001E),
        )
}
