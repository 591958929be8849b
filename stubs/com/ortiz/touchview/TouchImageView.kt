// Stand-in for TouchImageView (com.ortiz.touchview, a JitPack-only library not on the class path): an
// ImageView whose picture can be pinch-zoomed (1x to 4x), dragged while zoomed, and reset by a double tap.
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Pinch scales the picture between MIN_ZOOM and MAX_ZOOM around the fingers, a drag pans it only
 * while zoomed in, and applyMatrix keeps the fitted, zoomed picture centred or covering the view
 * edges; a new bitmap or a double tap resets the zoom.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newZoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = newZoom / zoom
            zoom = newZoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= MIN_ZOOM) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        // A double tap always returns to 1x here, whereas the library's TouchImageView zooms in on
        // a double tap made at minimum zoom.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    fun resetZoom() {
        zoom = MIN_ZOOM
        zoomMatrix.reset()
        applyMatrix()
    }

    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        parent?.requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM)
        return true
    }

    /** Fits the picture into the view, then applies the zoom and pan, keeping the picture over the view. */
    private fun applyMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        val total = Matrix(fit).apply { postConcat(zoomMatrix) }
        total.mapRect(bounds)
        var dx = 0f
        var dy = 0f
        if (bounds.width() <= width) dx = (width - bounds.width()) / 2f - bounds.left
        else if (bounds.left > 0) dx = -bounds.left
        else if (bounds.right < width) dx = width - bounds.right
        if (bounds.height() <= height) dy = (height - bounds.height()) / 2f - bounds.top
        else if (bounds.top > 0) dy = -bounds.top
        else if (bounds.bottom < height) dy = height - bounds.bottom
        zoomMatrix.postTranslate(dx, dy)
        total.postTranslate(dx, dy)
        scaleType = ScaleType.MATRIX
        imageMatrix = total
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
