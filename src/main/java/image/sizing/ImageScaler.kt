package image.sizing

import kotlin.math.roundToInt

class ImageScaler(
    /** The page width. */
    private val pageWidth: Int,
    /** The page height. */
    private val pageHeight: Int,
) {
    /**
     * Scales the page size up to the display when the display is larger in both dimensions.
     * It will keep the aspect ratio between width and height.
     */
    fun calculate(
        displayWidth: Int,
        displayHeight: Int,
    ): CalculatedImageSize {
        // The page is returned unchanged unless the display is strictly larger in both width and
        // height; an equal dimension counts as not larger.
        if (pageWidth >= displayWidth || pageHeight >= displayHeight) {
            return CalculatedImageSize(
                heightPixels = pageHeight,
                widthPixels = pageWidth,
            )
        }

        // determines the ratio to be used between display and page
        val ratio = if (displayHeight > displayWidth) {
            // When the display is taller than it is wide, height sets the scale factor.
            displayHeight.toDouble() / pageHeight
        } else {
            // Otherwise the smaller of the width and height ratios sets it. For example, display
            // 300x200 and page 100x50 give a ratio of 3.0, so the result is 300 wide and 150 high.
            minOf(displayWidth.toDouble() / pageWidth, displayHeight.toDouble() / pageHeight)
        }

        return CalculatedImageSize(
            heightPixels = (pageHeight * ratio).roundToInt(),
            widthPixels = (pageWidth * ratio).roundToInt(),
        )
    }

    data class CalculatedImageSize(
        val heightPixels: Int,
        val widthPixels: Int,
    )
}
