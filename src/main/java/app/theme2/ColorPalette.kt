package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Colours are ARGB; the leading FF makes each one fully opaque.
 */
val lightGray = Color(0xFFE5E5E5)
val darkGray = Color(0xFF707070)
val mediumGray = Color(0xFF979797)
val blue = Color(0xFF007AFF)
val red = Color(0xFFFF3B30)
val blueGray = Color(0xFF8E8E93)

/**
 * The palette above under the names the instalment plan screens read, in declaration order.
 */
object ColorPalette {
    val colorOne = lightGray
    val colorTwo = darkGray
    val colorThree = mediumGray
    val colorFour = blue
    val colorFive = red
}
