package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Basic colours shared by the Compose screens.
 */
object ColorPalette {
    val offWhite = Color(0xFFF2F2F2)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val grey = Color(0xFF929292)
    /**
     * Refers to black, so changing black also changes the default.
     */
    val defaultColor = black
}
