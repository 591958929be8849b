/*
 * Defines every text style as a copy of one private black, start-aligned base, each overriding
 * size, weight, line height and sometimes letter spacing, so a change to the base reaches every
 * style that does not override the same field.
 */
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's shared text styles.
 */
object TextStyles {
    /**
     * Declared first because object properties initialize in order and every style below copies
     * this value.
     */
    private val baseStyle = TextStyle.Default.copy(
        color = Color.Black,
        textAlign = TextAlign.Start
    )

    val headlineStyle = baseStyle.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 40.sp
    )

    val titleStyle = baseStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 32.sp
    )

    /**
     * Letter spacing in em scales with font size: 0.03em at 22sp is about 0.66sp. textAlign
     * repeats the base value.
     */
    val bodyLargeStyle = baseStyle.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.W500,
        letterSpacing = 0.03.em,
        textAlign = TextAlign.Start,
        lineHeight = 26.sp
    )

    val bodyMediumStyle = baseStyle.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    )

    val bodySmallStyle = baseStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    )

    val labelLargeStyle = baseStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    )

    val labelMediumStyle = baseStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    )

    /**
     * 0.01em at 14sp adds 0.14sp between letters; differs from footnoteStyle only in weight.
     */
    val labelSmallStyle = baseStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        letterSpacing = 0.01.em,
        lineHeight = 24.sp
    )

    val titleLargeStyle = baseStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 18.sp
    )

    val headlineLargeStyle = baseStyle.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 40.sp
    )

    /**
     * Color and alignment repeat the base, so only size, weight and line height change.
     */
    val boldStyle = baseStyle.copy(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp
    )

    /**
     * No lineHeight is set, so the value inherited from TextStyle.Default applies.
     */
    val captionStyle = baseStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400
    )

    /**
     * Line height equals font size, so lines get no extra leading.
     */
    val subheadingStyle = baseStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 24.sp
    )

    val linkStyle = baseStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        letterSpacing = 0.01.em,
        lineHeight = 22.sp
    )

    /**
     * 0.15em at 20sp spaces letters by 3sp, the widest tracking here.
     */
    val emphasisStyle = baseStyle.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.W700,
        letterSpacing = 0.15.em,
        lineHeight = 24.sp
    )

    val footnoteStyle = baseStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.01.em,
        lineHeight = 24.sp
    )
}
