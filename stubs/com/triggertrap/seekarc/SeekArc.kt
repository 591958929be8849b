// Stand-in for the SeekArc widget (com.triggertrap.seekarc, a JitPack-only library not on the class path):
// a circular seek bar. The track runs clockwise from startAngle (degrees from 12 o'clock) over sweepAngle;
// progress runs 0..max along it and can be dragged. Listener methods keep the names the app overrides:
// a = tracking started, b = tracking stopped.
package com.triggertrap.seekarc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt

open class SeekArc(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    interface OnSeekArcChangeListener {
        fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean)
        fun a(seekArc: SeekArc)
        fun b(seekArc: SeekArc)
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.BLUE
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }

    /** The square the arc is drawn in; set once the view has a size. */
    protected var arcRect: RectF? = null

    private var listener: OnSeekArcChangeListener? = null
    private var startAngle = 0
    private var sweepAngle = 360
    private var touchInside = true
    private var max = 100

    private var currentProgress = 0

    var progress: Int
        get() = currentProgress
        set(value) = updateProgress(value, false)

    private val strokeWidth: Float = 4f * resources.displayMetrics.density
    private val thumbRadius: Float = 8f * resources.displayMetrics.density

    init {
        arcPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
    }

    fun setOnSeekArcChangeListener(listener: OnSeekArcChangeListener?) {
        this.listener = listener
    }

    fun setStartAngle(angle: Int) {
        startAngle = angle
        invalidate()
    }

    fun setSweepAngle(angle: Int) {
        sweepAngle = angle.coerceIn(0, 360)
        invalidate()
    }

    /** When false, touches near the centre of the arc are ignored rather than moving the thumb. */
    fun setTouchInSide(enabled: Boolean) {
        touchInside = enabled
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        thumbPaint.color = color
        invalidate()
    }

    fun setArcColor(color: Int) {
        arcPaint.color = color
        invalidate()
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        val clamped = value.coerceIn(0, max)
        currentProgress = clamped
        listener?.onProgressChanged(this, clamped, fromUser)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) - 2 * thumbRadius
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2f
        arcRect = RectF(left, top, left + size, top + size)
    }

    // Canvas angles start at 3 o'clock; the arc's start angle is measured from 12 o'clock.
    private fun canvasStart(): Float = startAngle - 90f

    private fun progressSweep(): Float = if (max == 0) 0f else sweepAngle * currentProgress / max.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = arcRect ?: return
        canvas.drawArc(rect, canvasStart(), sweepAngle.toFloat(), false, arcPaint)
        canvas.drawArc(rect, canvasStart(), progressSweep(), false, progressPaint)
        val angle = Math.toRadians((canvasStart() + progressSweep()).toDouble())
        val radius = rect.width() / 2f
        canvas.drawCircle(
            rect.centerX() + radius * Math.cos(angle).toFloat(),
            rect.centerY() + radius * Math.sin(angle).toFloat(),
            thumbRadius,
            thumbPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = arcRect ?: return false
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.a(this)
                moveThumb(rect, event)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(rect, event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.b(this)
                isPressed = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun moveThumb(rect: RectF, event: MotionEvent) {
        val dx = event.x - rect.centerX()
        val dy = event.y - rect.centerY()
        if (!touchInside && hypot(dx, dy) < rect.width() / 4f) return
        isPressed = true
        parent?.requestDisallowInterceptTouchEvent(true)
        // Angle clockwise from 12 o'clock, then relative to the start of the arc.
        var angle = Math.toDegrees(atan2(dx.toDouble(), -dy.toDouble()))
        if (angle < 0) angle += 360.0
        var fromStart = angle - startAngle
        if (fromStart < 0) fromStart += 360.0
        if (fromStart > sweepAngle) return
        updateProgress((fromStart / sweepAngle * max).roundToInt(), true)
    }
}
