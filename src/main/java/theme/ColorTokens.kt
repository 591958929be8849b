package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import palette.PaletteColors

/**
 * Colours read while composing text styles.
 */
object ColorTokens {
    /** Colour of an inline link. */
    val color: Color
        @Composable
        @ReadOnlyComposable
        get() = colorResource(PaletteColors.link)
}
