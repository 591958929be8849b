/*
 * Declares two top-level Compose colours, highlight and muted, for shared use.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val highlightColor = Color(0xFFF44336)
val mutedColor = Color(0xFF9E9E9E)
