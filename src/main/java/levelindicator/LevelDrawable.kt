/*
 * Draws a rounded background track and a rounded fill whose length follows the drawable's level.
 * It redraws on each level change and switches to the error colour once the level is full.
 */
package levelindicator

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class LevelDrawable(
    private var foregroundNormal: Int,
    private var foregroundError: Int,
    private var background: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rect: RectF = RectF()

    override fun onLevelChange(level: Int): Boolean {
        // Returning true reports that the look changed, after a redraw has been requested.
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        // Maps the level range 0..10000 to 0..1000, so 1000 below means a full bar.
        val percentage = level / 10f

        val rect = getBounds()
        val roundRadius = rect.height() / 2f

        // Starts at the origin, not at the bounds' left and top, and uses only the top two thirds
        // of the bounds' height.
        this.rect.set(0f, 0f, rect.width().toFloat(), rect.height() / 1.5f)

        //background
        paint.color = background
        canvas.drawRoundRect(
            this.rect.left,
            this.rect.top,
            this.rect.right,
            this.rect.bottom,
            roundRadius,
            roundRadius,
            paint
        )

        paint.color = when {
            // Only a level of 10000 or more reaches 1000 and picks the error colour.
            percentage < 1000f -> foregroundNormal
            else -> foregroundError
        }
        // The right edge is the percentage scaled to the bar width; level 2500 gives a quarter of it.
        canvas.drawRoundRect(
            this.rect.left,
            this.rect.top,
            this.rect.right * percentage / 1000f,
            this.rect.bottom,
            roundRadius,
            roundRadius,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
