package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the BIP screens.
 */
object BipColors {
    /**
     * Several of these share a value but are separate vals, so changing one leaves the others as they
     * are.
     */
    val colorA = Color(0xFFF5F5F5)
    val colorB = Color(0xFF757575)
    val colorC = Color(0xFF2C98F0)
    val colorD = Color(0xFF2196F3)
    val colorE = Color(0xFF212121)
    val colorF = Color(0xFF9E9E9E)
    val colorG = Color(0xFFD3D3D3)
    /**
     * The alpha byte is 0x33, about 20% opaque (51 of 255).
     */
    val colorH = Color(0x335B5B5B)

    val colorI = Color(0xFF4CAF50)
    val colorJ = Color(0xFFF44336)
    val colorK = Color(0xFF9E9E9E)
    val colorL = Color(0xFF757575)

    val colorM = Color(0xFF616161)
    val colorN = Color(0xFF999999)
    val colorO = Color(0xFF757575)
    val colorP = Color(0xFF999999)
    val colorQ = Color(0xFF757575)
    val colorR = Color(0xFF757575)
    val colorS = Color(0xFFE0E0E0)
    val colorT = Color(0xFFF0F0F0)
    val background = Color(0xFFF5F5F5)
    val screenBackground = Color(0xFFF5F5F5)
    val backgroundColor = Color(0xFFF5F5F5)
    val iconBackground = Color(0xFFF0F0F0)
    val dividerColor = Color(0xFFE0E0E0)
    val labelColor = Color(0xFF757575)
    val itemTitleColor = Color(0xFF757575)
    val subtitleText = Color(0xFF757575)
    /**
     * The primary colour of BipTheme.
     */
    val checkedColor = Color(0xFF8050F2)
    val textHighlight = Color(0xFF8050F2)
    /**
     * The onBackground colour of BipTheme.
     */
    val enabledContentColor = Color(0xFF0A001E)
    val disabledContentColor = Color(0xFF9E9E9E)

    /**
     * The switch thumb is white whether checked or not; the track shows the state.
     */
    fun switchThumbColor(): Color = Color.White
}
