/*
 * Holds fixed ARGB colours for the Compose screens, and each literal keeps alpha in its top byte,
 * so 0xFF is opaque and lower values are translucent.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Named colours shared by the Compose screens.
 */
object AppColors {
    val pinkTint      = Color(0xFFF5F5F5)
    val forest        = Color(0xFF757575)
    val pinkLight     = Color(0xFF212121)
    val peach         = Color(0xFFF5F5F5)
    val redAccent     = Color(0xFFF44336)
    val coral         = Color(0xFF8E8E93)
    val sand          = Color(0xFF9E9E9E)
    val lavender      = Color(0xFF2196F3)
    val paleYellow    = Color(0xFF2C98F0)
    /**
     * An alpha of 0x4D is 77 out of 255, about 30% opacity.
     */
    val greenDark    = Color(0x4D212121)
    val sage        = Color(0xFFFFF9C4)
    val translucentWhite = Color(0x1F000000)
    val translucentBlack= Color(0xFFE8E8E8)
}
