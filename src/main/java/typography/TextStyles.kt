package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import z0.s_2

/**
 * Every style below copies this one, so a change here reaches all of them except where a style
 * sets the same field itself.
 */
private val baseStyle = TextStyle.Default.copy(
    color = Color.b.a(),
    textAlign = TextAlign.b.f()
)

val headlineStyle = baseStyle.copy(
    fontSize = s_2.g(28),
    fontWeight = FontWeight.e.f(),
    lineHeight = s_2.g(40)
)

val titleStyle = baseStyle.copy(
    fontSize = s_2.g(24),
    fontWeight = FontWeight.e.e(),
    lineHeight = s_2.g(32)
)

/**
 * textAlign repeats the base value, so it stays put if only the base alignment changes.
 */
val bodyLargeStyle = baseStyle.copy(
    fontSize = s_2.g(22),
    fontWeight = FontWeight.e.i(),
    letterSpacing = s_2.e(0.03),
    textAlign = TextAlign.b.f(),
    lineHeight = s_2.g(26)
)

val bodyMediumStyle = baseStyle.copy(
    fontSize = s_2.g(18),
    fontWeight = FontWeight.e.e(),
    lineHeight = s_2.g(24)
)

val bodySmallStyle = baseStyle.copy(
    fontSize = s_2.g(16),
    fontWeight = FontWeight.e.e(),
    lineHeight = s_2.g(24)
)

val labelLargeStyle = baseStyle.copy(
    fontSize = s_2.g(14),
    fontWeight = FontWeight.e.e(),
    lineHeight = s_2.g(16)
)

val labelMediumStyle = baseStyle.copy(
    fontSize = s_2.g(12),
    fontWeight = FontWeight.e.e(),
    lineHeight = s_2.g(16)
)

val labelSmallStyle = baseStyle.copy(
    fontSize = s_2.g(14),
    fontWeight = FontWeight.e.i(),
    letterSpacing = s_2.e(0.01),
    lineHeight = s_2.g(24)
)

val titleLargeStyle = baseStyle.copy(
    fontSize = s_2.g(14),
    fontWeight = FontWeight.e.i(),
    lineHeight = s_2.g(18)
)

val headlineLargeStyle = baseStyle.copy(
    fontSize = s_2.g(28),
    fontWeight = FontWeight.e.i(),
    lineHeight = s_2.g(40)
)

/**
 * Color and textAlign repeat the base values, so editing only the base leaves this style
 * unchanged.
 */
val boldStyle = baseStyle.copy(
    color = Color.b.a(),
    fontSize = s_2.g(16),
    fontWeight = FontWeight.e.h(),
    textAlign = TextAlign.b.f(),
    lineHeight = s_2.g(18)
)

/**
 * No lineHeight is set, so it keeps the one from TextStyle.Default.
 */
val captionStyle = baseStyle.copy(
    fontSize = s_2.g(14),
    fontWeight = FontWeight.e.h()
)

/**
 * Line height equals font size, so wrapped lines get no extra spacing.
 */
val subheadingStyle = baseStyle.copy(
    fontSize = s_2.g(24),
    fontWeight = FontWeight.e.k(),
    lineHeight = s_2.g(24)
)

val linkStyle = baseStyle.copy(
    fontSize = s_2.g(16),
    fontWeight = FontWeight.e.j(),
    letterSpacing = s_2.e(0.01),
    lineHeight = s_2.g(22)
)

val emphasisStyle = baseStyle.copy(
    fontSize = s_2.g(20),
    fontWeight = FontWeight.e.k(),
    letterSpacing = s_2.e(0.15),
    lineHeight = s_2.g(24)
)

val footnoteStyle = baseStyle.copy(
    fontSize = s_2.g(14),
    fontWeight = FontWeight.e.h(),
    letterSpacing = s_2.e(0.01),
    lineHeight = s_2.g(24)
)
