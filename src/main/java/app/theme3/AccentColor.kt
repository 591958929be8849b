/*
 * Exposes one fixed, fully opaque Compose colour through AccentColor.color.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

object AccentColor {
    val color = Color(0xFF9E9E9E)
}
