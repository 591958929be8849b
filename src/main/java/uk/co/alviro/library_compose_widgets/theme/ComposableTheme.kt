/*
 * Applies a Theme to Compose content. ComposableTheme translates the theme's colours and
 * typography into a MaterialTheme and wraps the content in a Surface, and themeFor picks which
 * Theme to pass.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ComposableTheme(
    theme: Theme,
    content: @Composable () -> Unit
) {
    // Tertiary and onTertiary are not passed on, because Material Colors has no such slots.
    // Typography starts from any enclosing MaterialTheme's typography rather than from fresh
    // defaults.
    MaterialTheme(
        colors = Colors(
            isLight = theme.colors.isLight,
            primary = theme.colors.primary,
            onPrimary = theme.colors.onPrimary,
            secondary = theme.colors.secondary,
            onSecondary = theme.colors.onSecondary,
            error = theme.colors.error,
            onError = theme.colors.onError,
            background = theme.colors.background,
            onBackground = theme.colors.onBackground,
            surface = theme.colors.surface,
            onSurface = theme.colors.onSurface,
            primaryVariant = theme.colors.primaryVariant,
            secondaryVariant = theme.colors.secondaryVariant
        ),
        // h5 and h6 keep the Material defaults
        typography = MaterialTheme.typography.copy(
            h1 = theme.typography.h1,
            h2 = theme.typography.h2,
            h3 = theme.typography.h3,
            h4 = theme.typography.h4,
            subtitle1 = theme.typography.subtitle1,
            subtitle2 = theme.typography.subtitle2,
            body1 = theme.typography.body1,
            body2 = theme.typography.body2,
            button = theme.typography.buttonText,
            caption = theme.typography.caption,
            overline = theme.typography.overline
        ),
        content = {
            androidx.compose.material.Surface {
                // The Surface fills with the surface colour and sets onSurface as the default
                // content colour.
                content()
            }
        }
    )
}

/**
 * Without an argument this returns DefaultTheme.
 */
fun themeFor(useBipTheme: Boolean = false) = if (useBipTheme) BipTheme else DefaultTheme
