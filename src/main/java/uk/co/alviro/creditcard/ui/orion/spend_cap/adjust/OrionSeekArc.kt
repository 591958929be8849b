/*
 * Draws a 340-degree ring gauge on top of the library SeekArc. In onDraw it paints a full-length
 * background stroke, then a progress stroke whose length comes from capSweep, and only then lets
 * the base class draw its own parts over them. Both strokes share the same 21dp width and round
 * caps, set once at construction. setCapSetToFill turns a ratio into that sweep, where 100 fills
 * the whole 340 degrees.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.newday.pulse.R
import com.triggertrap.seekarc.SeekArc

class OrionSeekArc(
        context: Context?,
        attrs: AttributeSet?
) : SeekArc(context, attrs) {

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()

    /**
     * Sweep of the progress arc in degrees. It stays 0, so nothing is drawn, until setCapSetToFill
     * is called.
     */
    private var capSweep = 0f

    init {
        initPaints()
    }

    private fun initPaints() {
        setStartAngle(10)
        // This 340-degree sweep matches the background arc length drawn in onDraw.
        setSweepAngle(340)
        rotation = 0f
        setTouchInSide(false)

        // Background stroke
        backgroundPaint.apply {
            color = ContextCompat.getColor(context, R.color.onBlack_secondaryDarkPurple)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dpToPx(21f)
        }

        // Progress stroke
        progressPaint.apply {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dpToPx(21f)
        }
    }

    /**
     * Converts dp to pixels with the screen density; for example, 21dp becomes 42px at a density
     * of 2.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * The custom arcs go first so that anything the base class draws ends up above them.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw background arc
        canvas.drawArc(arcRect!!, -80f, 340f, false, backgroundPaint)

        // Draw progress arc
        canvas.drawArc(arcRect!!, -80f, capSweep, false, progressPaint)

        super.onDraw(canvas)
    }

    /**
     * Maps the ratio to degrees: 100 gives 340, the full background arc, and 50 gives 170. The
     * value is only read on the next draw.
     */
    fun setCapSetToFill(capRatio: Int) {
        capSweep = capRatio * 3.4f
    }

    companion object
}
