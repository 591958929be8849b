/*
 * Theme contract. Both members have defaults, so implementers override only what differs.
 */
package uk.co.alviro.library_compose_widgets.theme

interface Theme {
    val colors: ThemeColors
        get() = ThemeColors.defaultColors

    val typography: ThemeTypography
        get() = ThemeTypography.Default
}
