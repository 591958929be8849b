/*
 * Draws a credit score dial on a Canvas, with no child views. The dial is five arc segments across
 * the top half of a circle, with the zero-padded score, min and max labels, a last-updated line,
 * and an optional boxed points change with an up or down arrow. onSizeChanged fixes the arc
 * bounds, the text positions and, through setPaintParameters, every stroke width and text size.
 * onDraw first runs computeLayout for the points box, then paints. Each ScoreRange reads
 * currentScore whenever it is read, so the segments always follow the latest score. The setters
 * store state and most request a redraw; onDraw also rebuilds the accessibility
 * contentDescription.
 */
package uk.co.alviro.creditcard.ui.widgets.creditscore

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import resources.ColorIds
import resources.PasscodeEntryStyleables
import resources.StringIds

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

/**
 * In the current implementation, the CreditScoreWidgetView extends the View object. meaning that
 * we are creating a custom rendering using the onDraw(canvas) method.
 *
 * Overriding the [onDraw] method, we create the view based on the information provided in the Setting methods.
 */
class CreditScoreWidgetView : View {

    /**
     * Read from XML in init, or set through the setters. pointsChange holds a magnitude, and
     * isPointsDecrease holds its sign.
     */
    private var currentScore: Int = 0
    private var pointsChange: Int = 0
    private var isPointsDecrease: Boolean = false

    private var isGrayScaleOn: Boolean = false
    private var dialWidth: Float = 0f
    private var dialHeight: Float = 0f
    private var radius: Float = 0f

    private var startX: Float = 0f
    private var endOffset: Float = 0f
    private var centerX: Float = 0f
    private var labelY: Float = 0f
    private var scoreY: Float = 0f
    /**
     * This value and the init paint sizes are only starting values. setPaintParameters replaces
     * them on every size change.
     */
    private var cornerRadius: Float = 1f * 44

    private var arcLeft: Float = 0f
    private var arcRight: Float = 0f
    private var arcTop: Float = 0f
    private var arcBottom: Float = 0f

    private var spaceWidth: Float = 0f
    private var leftBound: Float = 0f
    private var rightBound: Float = 0f
    private var pointsBoxTop: Float = 0f
    private var pointsBoxBottom: Float = 0f
    private var pointsTextX: Float = 0f
    private var pointsTextY: Float = 0f
    private var arrowX: Float = 0f
    private var arrowStartY: Float = 0f
    private var arrowEndY: Float = 0f

    private var progressColor: Int = Color.GREEN
    private var scoreColor: Int = Color.BLUE
    private var lastUpdated: String = ""
    /**
     * Half-length of each arrow-head stroke. It also reserves 2 × arrowLength of width in the
     * points box.
     */
    private var arrowLength: Int = 16
    private var pointsChangeText: String = ""

    private val arcPaint: Paint = Paint()
    private val labelPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val scorePaint: Paint = Paint()
    private val shadowPaint: Paint = Paint()
    private val pointsPaint: Paint = Paint()
    private val boxPaint: Paint = Paint()
    private val arrowPaint: Paint = Paint()

    private val arcRect: RectF = RectF()
    private val pointsBox: RectF = RectF()

    /**
     * The five bounds are contiguous, each range's max being the next one's min. A score of 710 or
     * more fills every segment. ScoreRange i is drawn as the i-th arc segment from the left in
     * onDraw.
     */
    private val scoreRanges: List<ScoreRange> = listOf(
        ScoreRange(0, 550),
        ScoreRange(550, 565),
        ScoreRange(565, 603),
        ScoreRange(603, 627),
        ScoreRange(627, 710),
    )

    /**
     * This is the only constructor, so the view has to be created with an AttributeSet, as
     * inflation from XML provides.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Exposes the same RectF that drawArc refills on each call, so it holds the bounds of the last
     * arc drawn.
     */
    val rect: RectF
        get() = this.arcRect

    private fun drawArc(
        startAngle: Float,
        sweepAngle: Float,
        canvas: Canvas,
        color: Int,
    ) {
        // The bounds come from onSizeChanged, so every segment shares one circle and only the
        // angles differ.
        arcRect.set(arcLeft, arcTop, arcRight, arcBottom)
        arcPaint.color = color
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint)
    }

    /**
     * Draws one arc segment for a score range, handling EMPTY/FULL/PARTIAL states.
     */
    private fun drawArcForState(
        startAngle: Float,
        sweepAngle: Float,
        canvas: Canvas,
        state: State,
        partialSweep: Float,
    ) {
        // Grayscale mode swaps the progress colour for grey. An EMPTY segment uses the empty-arc
        // colour whether or not grayscale is on.
        when (state) {
            State.FULL -> {
                drawArc(
                    startAngle,
                    sweepAngle,
                    canvas,
                    if (isGrayScaleOn) ContextCompat.getColor(
                        context,
                        ColorIds.grey,
                    ) else progressColor,
                )
            }

            State.EMPTY -> {
                drawArc(
                    startAngle,
                    sweepAngle,
                    canvas,
                    ContextCompat.getColor(context, ColorIds.arcEmpty),
                )
            }

            State.PARTIAL -> {
                drawArc(
                    startAngle,
                    sweepAngle,
                    canvas,
                    ContextCompat.getColor(context, ColorIds.arcEmpty),
                )
                // A PARTIAL segment paints the whole segment in the empty colour first, then draws
                // the filled part from the same start angle over it. The drawing order is what
                // makes the unfilled tail visible.
                drawArc(
                    startAngle,
                    partialSweep,
                    canvas,
                    if (isGrayScaleOn) ContextCompat.getColor(
                        context,
                        ColorIds.grey,
                    ) else progressColor,
                )
            }
        }
    }

    /**
     * The shaft runs from the start point to the stop point, and the head is drawn at the start
     * point. onDraw passes the lower point as the start, so the arrow points down.
     */
    private fun drawDownArrow(
        paint: Paint,
        canvas: Canvas,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float,
    ) {
        // Both head strokes are built unrotated, meeting at the start point: one reaching left by
        // arrowLength, the other reaching down by arrowLength.
        val firstArrowLine = floatArrayOf(startX - arrowLength, startY, startX, startY)
        val secondArrowLine = floatArrayOf(startX, startY, startX, arrowLength + startY)
        val degree = 45
        val arrowTranslation = Matrix()

        paint.color =
            ContextCompat.getColor(context, if (isGrayScaleOn) ColorIds.grey else ColorIds.arrowDown)
        canvas.drawLine(startX, startY, stopX, stopY, paint)

        // For a vertical shaft whose start is below its stop, atan2(positive, 0) gives 90°. The
        // rotation is then 135°, which turns the left stroke up-right and the downward stroke
        // up-left. The two strokes form a V that opens upward, so the tip points down.
        val angle =
            Math.atan2(
                startY.toDouble() - stopY,
                startX.toDouble() - stopX,
            ) * 180 / Math.PI
        arrowTranslation.setRotate((angle + degree).toFloat(), startX, startY)
        arrowTranslation.mapPoints(firstArrowLine)
        arrowTranslation.mapPoints(secondArrowLine)
        canvas.drawLine(
            firstArrowLine[0],
            firstArrowLine[1],
            firstArrowLine[2],
            firstArrowLine[3],
            paint,
        )
        canvas.drawLine(
            secondArrowLine[0],
            secondArrowLine[1],
            secondArrowLine[2],
            secondArrowLine[3],
            paint,
        )
    }

    /**
     * This mirrors drawDownArrow, but the head sits at the end point (x2, y2), which onDraw places
     * above the start, so the arrow points up.
     */
    private fun drawUpArrow(
        paint: Paint,
        canvas: Canvas,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
    ) {
        val firstLine = floatArrayOf(x2 - arrowLength, y2, x2, y2)
        val secondLine = floatArrayOf(x2, y2, x2, y2 + arrowLength)
        val arrowAngle = 45
        val arrowMatrix = Matrix()

        paint.color =
            ContextCompat.getColor(context, if (isGrayScaleOn) ColorIds.grey else ColorIds.arrowUp)
        canvas.drawLine(x1, y1, x2, y2, paint)

        // With x1 == x2 and y2 above y1, atan2(negative, 0) gives -90°, and the rotation is -45°.
        // The left stroke swings to below-left and the downward stroke to below-right, so the tip
        // points up.
        val arrowPositionDegree = Math.atan2(
            y2.toDouble() - y1,
            x2.toDouble() - x1,
        ) * 180 / Math.PI
        arrowMatrix.setRotate((arrowPositionDegree + arrowAngle).toFloat(), x2, y2)
        arrowMatrix.mapPoints(firstLine)
        arrowMatrix.mapPoints(secondLine)
        canvas.drawLine(firstLine[0], firstLine[1], firstLine[2], firstLine[3], paint)
        canvas.drawLine(secondLine[0], secondLine[1], secondLine[2], secondLine[3], paint)
    }

    private fun drawCenteredText(
        canvas: Canvas,
        text: String,
        centerX: Float,
        y: Float,
        paint: Paint,
    ) {
        // The x position is clamped at 0, so text wider than twice centerX starts at the left edge
        // instead of off-screen.
        canvas.drawText(text, max(0f, (centerX - (paint.measureText(text) / 2))), y, paint)
    }

    private fun drawMaxLabel(canvas: Canvas, text: String, paint: Paint) {
        drawCenteredText(canvas, text, arcRight, labelY, paint)
    }

    /**
     * Formats currentScore with leading zeros to at least 3 digits.
     */
    private fun getFinalScoreText(): String {
        // 7 gives "007" and 42 gives "042". Scores of 100 or more are printed unchanged.
        val leadingZeros = when {
            currentScore == 0 -> "000"
            currentScore < 10 -> "00$currentScore"
            currentScore < 100 -> "0$currentScore"
            else -> currentScore.toString()
        }
        return leadingZeros
    }

    private fun drawMinLabel(canvas: Canvas, text: String, paint: Paint) {
        drawCenteredText(canvas, text, arcLeft, labelY, paint)
    }

    /**
     * Sets the base paint styles, then, only when attributes are given, reads colours, the
     * last-updated text, the score and the points change from XML. The arc paint uses a round cap
     * and STROKE style, so each segment is drawn as a thick stroke with rounded ends.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        arcPaint.strokeWidth = 1f * 30
        arcPaint.isAntiAlias = true
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE

        labelPaint.color = ContextCompat.getColor(context, ColorIds.labelText)
        labelPaint.strokeWidth = 1f * 10
        labelPaint.textSize = 1f * 32
        labelPaint.isAntiAlias = true

        textPaint.color = ContextCompat.getColor(context, ColorIds.labelText)
        textPaint.strokeWidth = 1f * 10
        textPaint.textSize = 1f * 46
        textPaint.isAntiAlias = true

        scorePaint.strokeWidth = 1f * 20
        scorePaint.textSize = 1f * 180
        scorePaint.isAntiAlias = true
        scorePaint.typeface = Typeface.DEFAULT_BOLD

        shadowPaint.color = Color.BLACK
        shadowPaint.strokeWidth = 1f * 20
        shadowPaint.textSize = 1f * 35
        shadowPaint.isAntiAlias = true
        shadowPaint.typeface = Typeface.DEFAULT_BOLD

        pointsPaint.color = ContextCompat.getColor(context, ColorIds.pointsText)
        pointsPaint.strokeWidth = 1f * 12
        pointsPaint.textSize = 1f * 34
        pointsPaint.isAntiAlias = true
        pointsPaint.typeface = Typeface.DEFAULT_BOLD

        boxPaint.color = ContextCompat.getColor(context, ColorIds.grey)
        boxPaint.isAntiAlias = true
        boxPaint.strokeWidth = 1f * 2
        boxPaint.style = Paint.Style.STROKE

        arrowPaint.style = Paint.Style.STROKE
        arrowPaint.strokeWidth = 1f * 3

        // With no attrs, every field keeps its declared default, and lastUpdated stays empty
        // instead of using the string resource.
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                PasscodeEntryStyleables.creditScoreWidgetView,
            )
            val defaultProgressColor = Color.CYAN
            val defaultScoreColor = Color.BLUE
            progressColor =
                typedArray.getColor(
                    PasscodeEntryStyleables.creditScoreWidgetViewProgressColor,
                    defaultProgressColor,
                )
            scoreColor = typedArray.getColor(PasscodeEntryStyleables.creditScoreWidgetViewScoreColor, defaultScoreColor)
            lastUpdated =
                typedArray.getString(PasscodeEntryStyleables.creditScoreWidgetViewLastUpdated) ?: context.getString(
                    StringIds.defaultLastUpdatedDate,
                )
            currentScore = typedArray.getInt(PasscodeEntryStyleables.creditScoreWidgetViewCurrentScore, 0)
            pointsChange = typedArray.getInt(PasscodeEntryStyleables.creditScoreWidgetViewPointsChange, 0)
            isPointsDecrease =
                typedArray.getBoolean(PasscodeEntryStyleables.creditScoreWidgetViewIsPointsDecrease, false)

            scorePaint.color = scoreColor
            arrowPaint.color = progressColor
            typedArray.recycle()
        }
    }

    /**
     * Follows the standard MeasureSpec rule. EXACTLY uses the given size, AT_MOST uses the desired
     * size capped by the spec, and UNSPECIFIED uses the desired size.
     */
    private fun measureSize(desiredSize: Int, measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> specSize.coerceAtMost(desiredSize)
            else -> desiredSize
        }
    }

    /**
     * Recalculates all layout positions related to the points change section.
     * Called at the start of each [onDraw] pass.
     */
    private fun computeLayout() {
        // The text uses the magnitude held in pointsChange. The sign is shown only through the
        // arrow direction.
        pointsChangeText = context.getString(StringIds.pointsChange, pointsChange)
        val pointsTextWidth = pointsPaint.measureText(pointsChangeText)
        spaceWidth = pointsPaint.measureText(" ")
        // The box is centred on centerX. The room is laid out as text, plus two arrow lengths,
        // plus four space widths.
        val totalWidth =
            pointsTextWidth + (arrowLength * 2) + (4 * spaceWidth)
        val startPointsX = centerX - (totalWidth / 2)
        val endPointsX = centerX + (totalWidth / 2)
        leftBound = startPointsX
        rightBound = endPointsX
        // The box is placed vertically with dialHeight and arcTop, both set in onSizeChanged. This
        // method therefore relies on a size change having happened before the first draw.
        pointsBoxTop = (dialHeight / 2) - (arcTop / 2)
        pointsBoxBottom = (dialHeight / 2) + (arcTop * (1 - 0.3f))
        pointsTextX =
            startPointsX + (arrowLength * 2) + (2 * spaceWidth)
        pointsTextY = (dialHeight / 2) + (arcTop / 3f)
        // The arrow sits three spaces in from the box's left edge. The text starts after 2 ×
        // arrowLength + 2 spaces, which leaves room for the arrow head.
        arrowX =
            startPointsX + (3 * spaceWidth)
        arrowStartY =
            (dialHeight / 2) + (arcTop / 3f)
        arrowEndY = arrowStartY - (arcTop / 2f)
    }

    /**
     * Recalculates all stroke widths and text sizes based on the current [dialHeight].
     * Scales proportionally so the widget looks correct at any size.
     */
    private fun setPaintParameters(dialHeight: Float) {
        // Every size is a fixed fraction of dialHeight. Strokes are rounded up and most text sizes
        // are rounded down. At dialHeight ≈ 333.3 this gives an arc stroke of ceil(30.03) = 31, a
        // score text size of floor(180.2) = 180, arrowLength 16, cornerRadius 45 and a points text
        // size of 35.
        val dialHeight1Center2 = dialHeight / 1.85f
        val dialHeight1Third6 = dialHeight / 16.65f
        val dialHeight1Third2 = dialHeight / 11.1f
        val dialHeight1Ninth5 = dialHeight / 9.5f
        val dialHeight1Center3 = dialHeight / 27.75f
        val dialHeight1Center4 = dialHeight / 33.3f
        val dialHeight1Ninth3 = dialHeight / 9.79f
        val dialHeight1Ninth3Ceil = ceil(dialHeight1Ninth3.toDouble()).toFloat()
        val dialHeight1Ninth4 = dialHeight / 10.4f
        val dialHeight1Center4Ceil = ceil(dialHeight1Center4.toDouble()).toFloat()
        val dialHeight1Third7 = dialHeight / 166.5f
        val dialHeight1Third7Ceil = ceil(dialHeight1Third7.toDouble()).toFloat()
        arcPaint.strokeWidth = ceil((dialHeight1Third2).toDouble()).toFloat()
        scorePaint.strokeWidth = ceil(dialHeight1Third6.toDouble()).toFloat()
        scorePaint.textSize = floor(dialHeight1Center2.toDouble()).toFloat()
        shadowPaint.strokeWidth = dialHeight1Third6
        shadowPaint.textSize = floor(dialHeight1Ninth5.toDouble()).toFloat()
        // toInt truncates, so arrowLength is 0 for any dialHeight below 20.8, and no arrow head is
        // drawn.
        arrowLength = (dialHeight / 20.8f).toInt()
        arrowPaint.strokeWidth =
            ceil((dialHeight / 111f).toDouble()).toFloat()
        boxPaint.strokeWidth = dialHeight1Third7Ceil
        cornerRadius = ceil((dialHeight / 7.56f).toDouble()).toFloat()
        labelPaint.strokeWidth = dialHeight1Center4Ceil
        labelPaint.textSize = floor(dialHeight1Ninth4.toDouble()).toFloat()
        pointsPaint.strokeWidth = ceil(dialHeight1Center3.toDouble()).toFloat()
        pointsPaint.textSize = dialHeight1Ninth3Ceil
    }

    /**
     * These minimums feed onMeasure's desired width. The height minimum is not read there, because
     * onMeasure derives the height from the width.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return 150
    }

    override fun getSuggestedMinimumWidth(): Int {
        return 240
    }

    /**
     * Draw order is the arc segments, the labels, the score, then the points box. Later items
     * paint over earlier ones where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs on every frame, so a points change set since the last draw gets fresh text and box
        // bounds.
        computeLayout()
        // Angles are in Canvas degrees clockwise from 3 o'clock. Starting at -180° (9 o'clock),
        // five 29° segments with gaps of about 9° run across the top to just past 3 o'clock. For a
        // score of 600, segments 0 and 1 are FULL. Segment 2 is PARTIAL with (600-565)/38 ≈ 0.92,
        // giving a sweep of about 26.7°, and segments 3 and 4 are EMPTY.
        drawArcForState(
            -180.0f,
            29.0f,
            canvas,
            scoreRanges[0].state,
            29.0f * scoreRanges[0].fraction,
        )
        drawArcForState(
            -141.5f,
            29.0f,
            canvas,
            scoreRanges[1].state,
            29.0f * scoreRanges[1].fraction,
        )
        drawArcForState(
            -103.5f,
            29.0f,
            canvas,
            scoreRanges[2].state,
            29.0f * scoreRanges[2].fraction,
        )
        drawArcForState(
            -65.5f,
            29.0f,
            canvas,
            scoreRanges[3].state,
            29.0f * scoreRanges[3].fraction,
        )
        drawArcForState(
            -28.0f,
            29.0f,
            canvas,
            scoreRanges[4].state,
            29.0f * scoreRanges[4].fraction,
        )

        // The colours are set on each draw, so toggling grayscale needs only an invalidate.
        labelPaint.color =
            ContextCompat.getColor(context, if (isGrayScaleOn) ColorIds.grey else ColorIds.labelText)
        textPaint.color =
            ContextCompat.getColor(context, if (isGrayScaleOn) ColorIds.grey else ColorIds.labelText)
        drawCenteredText(canvas, lastUpdated, centerX, labelY, labelPaint)
        val minValue = context.getString(StringIds.minScoreText)
        drawMinLabel(canvas, minValue, textPaint)
        val maxValue = context.getString(StringIds.maxScoreText)
        drawMaxLabel(canvas, maxValue, textPaint)
        scorePaint.color = if (isGrayScaleOn) ContextCompat.getColor(
            context,
            ColorIds.grey,
        ) else scoreColor
        drawCenteredText(canvas, getFinalScoreText(), centerX, scoreY, scorePaint)
        // The points box and arrow are drawn only when there is a non-zero change.
        if (pointsChange != 0) {
            canvas.drawText(pointsChangeText, pointsTextX, pointsTextY, pointsPaint)
            pointsBox.set(leftBound, pointsBoxTop, rightBound, pointsBoxBottom)
            canvas.drawRoundRect(pointsBox, cornerRadius, cornerRadius, boxPaint)
            if (isPointsDecrease) {
                drawDownArrow(
                    arrowPaint,
                    canvas,
                    arrowX,
                    arrowStartY,
                    arrowX,
                    arrowEndY,
                )
            } else {
                drawUpArrow(
                    arrowPaint,
                    canvas,
                    arrowX,
                    arrowStartY,
                    arrowX,
                    arrowEndY,
                )
            }
        }
        // This local hides the pointsChangeText field. The field holds the drawn text, and the
        // local holds the spoken description.
        val pointsChangeText = if (isPointsDecrease) context.getString(
            StringIds.pointsDecreaseDescription,
            pointsChange,
        ) else context.getString(StringIds.pointsIncreaseDescription, pointsChange)
        // Rebuilt on every draw, so accessibility text follows the score, the change and the
        // last-updated value set through the setters.
        contentDescription =
            if (pointsChange == 0) {
                context.getString(
                    StringIds.scoreDescription,
                    currentScore,
                    lastUpdated,
                )
            } else {
                context.getString(
                    StringIds.scoreWithChangeDescription,
                    currentScore,
                    pointsChangeText,
                    lastUpdated,
                )
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val totalHorizontalPadding = paddingLeft + paddingRight
        val desiredWidth = suggestedMinimumWidth + totalHorizontalPadding
        val actualWidth = measureSize(desiredWidth, widthMeasureSpec)
        // The height is always 5/8 of the resolved width, and the height spec is not consulted. A
        // width of 800 gives 500.
        val desiredHeight = (actualWidth * (5 / 8.0)).toInt()
        setMeasuredDimension(actualWidth, desiredHeight)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The radius uses the smaller dimension. For 800 × 500, radius = 500 / 1.4 ≈ 357.1.
        radius = if (width > height) {
            height / 1.4f
        } else {
            width.toFloat() / 1.5f
        }

        // The circle centre is at (width / 2, height / 1.2). For 800 × 500 that is (400, 416.7),
        // so arcLeft ≈ 42.9, arcTop ≈ 59.5 and arcRight ≈ 757.1. arcBottom ≈ 773.8 lies below the
        // view, but only the top half of the circle is drawn.
        val f = (width / 2f)
        val f1 = (height / 1.2f)
        arcLeft = f - radius
        arcTop = f1 - radius
        arcRight = f + radius
        arcBottom = f1 + radius

        // The dial box is two-thirds of each dimension. Its height drives every paint size through
        // setPaintParameters, which must run before the text bounds are measured below.
        dialWidth = width / 1.5f
        dialHeight = height / 1.5f
        setPaintParameters(dialHeight)
        startX = ((width - dialWidth) / 2f)
        endOffset = width - startX - arcLeft
        // This equals width / 2, because startX is (width - dialWidth) / 2.
        centerX = startX + dialWidth / 2f
        val textBounds: Rect = Rect()
        // The text positions are measured from lastUpdated and the score text as they are now. The
        // setters only invalidate, so these positions stay as they are until the next size change.
        labelPaint.getTextBounds(lastUpdated, 0, lastUpdated.length, textBounds)
        val updateTextHeight = textBounds.height()
        scorePaint.getTextBounds(
            getFinalScoreText(),
            0,
            getFinalScoreText().length,
            textBounds,
        )
        val scoreTextHeight = textBounds.height()
        // This simplifies to 16 + dialHeight + scoreTextHeight, placing the label row below the
        // score.
        labelY = 1f * 16 + dialHeight + updateTextHeight + (scoreTextHeight - updateTextHeight)
        scoreY = (dialHeight + (scoreTextHeight - updateTextHeight) / 3)
    }

    /**
     * postInvalidate can be called from any thread. The ScoreRange segments pick up the new score
     * on the next draw.
     */
    fun setCurrentCreditScoreValue(currentCreditScoreValue: Int) {
        currentScore = currentCreditScoreValue
        postInvalidate()
    }

    /**
     * Takes a colour resource id, not a colour value. No redraw is requested, so the new colour
     * appears on the next draw.
     */
    fun setCurrentScoreColor(color: Int) {
        scoreColor = ContextCompat.getColor(context, color)
    }

    fun setISGrayScaleOn(isGrayScaleOn: Boolean) {
        this.isGrayScaleOn = isGrayScaleOn
        postInvalidate()
    }

    fun setLastUpdated(newestUpdate: String) {
        this.lastUpdated = newestUpdate
        postInvalidate()
    }

    /**
     * A negative value is stored as its absolute value with isPointsDecrease set, so -12 shows 12
     * with a down arrow. Zero hides the points box.
     */
    fun setPTSValue(newPtsValue: Int) {
        pointsChange = abs(newPtsValue)
        isPointsDecrease = newPtsValue < 0
        postInvalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = ContextCompat.getColor(context, color)
    }

    /**
     * An inner class, so each instance reads the enclosing view's currentScore on every access
     * instead of keeping a copy.
     */
    inner class ScoreRange(
        private val min: Int,
        private val max: Int,
    ) {
        /**
         * For min 565, max 603 and score 584, this gives (584 - 565) / 38 = 0.5. A score at or
         * above max gives 1, and a score at or below min gives 0.
         */
        val fraction: Float
            get() {
                return when {
                    currentScore >= max -> 1f
                    currentScore <= min -> 0f
                    else -> (currentScore - min).toFloat() / (max - min).toFloat()
                }
            }

        /**
         * Calls fraction, so it always agrees with the fraction used for the partial sweep. Only
         * exactly 0 or exactly 1 count as EMPTY or FULL.
         */
        val state: State
            get() {
                return when {
                    fraction == 0f -> State.EMPTY
                    fraction == 1f -> State.FULL
                    else -> State.PARTIAL
                }
            }
    }

    enum class State {
        FULL,
        PARTIAL,
        EMPTY,
    }
}
