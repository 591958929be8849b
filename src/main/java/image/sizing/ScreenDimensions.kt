package image.sizing

import android.content.Context

/**
 * The size of the device screen in pixels, read from the context's display metrics.
 */
class ScreenDimensions(context: Context) {
    val widthPixels: Int = context.resources.displayMetrics.widthPixels
    val heightPixels: Int = context.resources.displayMetrics.heightPixels
}
