/*
 * Defines the app's fixed set of Compose text styles, each built from one shared base style and
 * differing only in size, letter spacing, line height or weight. The companion builds the font
 * family, derives the base style from it and creates the Default instance that callers use, since
 * the constructor is private.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import fonts.FontResources

/**
 * Each default is a copy of createDefault(), so every style has Normal weight, the shared font
 * family and start alignment unless it overrides them; for example h2 ends up as 24sp text on a
 * 24sp line with 0sp letter spacing, while buttonText alone changes the weight, to Medium.
 */
data class ThemeTypography private constructor(
    val h1: TextStyle = createDefault().copy(
        fontSize = 34.sp
    ),
    val h2: TextStyle = createDefault().copy(
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val h3: TextStyle = createDefault().copy(
        fontSize = 24.sp,
        lineHeight = 32.sp
    ),
    val h4: TextStyle = createDefault().copy(
        fontSize = 20.sp
    ),
    val title: TextStyle = createDefault().copy(
        fontSize = 18.sp
    ),
    val subtitle1: TextStyle = createDefault().copy(
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    ),
    val subtitle2: TextStyle = createDefault().copy(
        fontSize = 14.sp
    ),
    val body1: TextStyle = createDefault().copy(
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    val body2: TextStyle = createDefault().copy(
        fontSize = 14.sp
    ),
    val buttonText: TextStyle = createDefault().copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    ),
    val caption: TextStyle = createDefault().copy(
        fontSize = 12.sp
    ),
    val overline: TextStyle = createDefault().copy(
        fontSize = 10.sp
    ),
) {
    companion object {
        // Declared before Default, which reads it while being initialised
        private val fontFamily: FontFamily =
            FontFamily(
                Font(
                    resId = FontResources.primaryFont,
                    weight = FontWeight.Normal
                ),
                Font(
                    resId = FontResources.secondaryFont,
                    weight = FontWeight.ExtraBold
                ),
                Font(
                    resId = FontResources.tertiaryFont,
                    weight = FontWeight.Bold
                ),
                Font(
                    resId = FontResources.tertiaryAlternateFont,
                    weight = FontWeight.Bold
                ),
                Font(
                    resId = FontResources.fallbackFont,
                    weight = FontWeight.Normal
                )
            )
        /**
         * Built with every parameter left at its default, so all twelve styles take the values
         * declared in the constructor.
         */
        val Default: ThemeTypography = ThemeTypography()

        /**
         * Starts from Compose's TextStyle.Default, so properties not set here or in a style's
         * copy, such as colour, keep the library's defaults.
         */
        private fun createDefault(): TextStyle = TextStyle.Default.copy(
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Start
        )
    }
}
