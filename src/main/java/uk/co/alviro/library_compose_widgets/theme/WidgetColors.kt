package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours shared by the widgets and the screens built from them.
 */
val backgroundColor = Color(0xFFF5F5F5)
val secondaryTextColor = Color(0xFF757575)
val labelTextColor = Color(0xFF757575)
val SubtitleTextColor = Color(0xFF757575)
val InactiveDotColor = Color(0xFFD3D3D3)
val BorderColor = Color(0xFF8050F2)
