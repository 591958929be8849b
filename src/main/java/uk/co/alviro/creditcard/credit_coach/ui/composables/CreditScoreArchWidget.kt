/*
 * Draws a credit-score gauge on a Compose canvas: a half-circle arch of five segments, the score
 * number counting up, range and last-updated labels, an optional points box with an up or down
 * arrow, and an icon. CreditScoreArchWidget passes the screen state and fixed arc angles to
 * DrawMultipleArcs, which does all drawing in one Canvas onDraw block. One remembered target value
 * starts at 0 and is set to the current score after composition, so two animations run from 0 to
 * the score over five seconds. The arc animation drives segment fills and the linear one drives
 * the digits. segmentStart places each segment's angle, zeroPadScore formats the score, and the
 * two arrow helpers draw onto the native canvas.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.math.sqrt

import ui.theme.primary.ThemeColors

import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.summary.Segment

/**
 * Shared by the single Canvas, so every coordinate in onDraw is relative to a full-width box 300dp
 * tall.
 */
private val widgetModifier = Modifier
    .padding(top = 8.dp)
    .shadow(elevation = 1.dp)
    .background(Color.White)
    .fillMaxWidth()
    .height(300.dp)

@Composable
fun CreditScoreArchWidget(state: AlveRioScreenState) {
    // The white background is repeated here and on widgetModifier, so the 8dp top padding area is
    // also white.
    Column(modifier = Modifier.background(Color.White)) {
        // Angles follow drawArc, measured clockwise from 3 o'clock, so 180 is the left side. Five
        // segments of 30.5 degrees plus four gaps of 7 span 180.5 degrees, from 180 to 360.5,
        // forming the top half circle.
        DrawMultipleArcs(
            start = 180f,
            separator = 7f,
            length = 30.5f,
            segments = state.segments,
            currentCreditScore = state.currentCreditScore,
            isCreditScoreEnabled = state.isCreditScoreEnabled,
            points = state.ptsScore,
            arrowPointingUp = state.hasScoreIncreased,
            lastUpdatedDate = state.lastUpdatedDate,
            creditScoreIcon = rememberVectorPainter(
                ImageVector.vectorResource(R.drawable.ic_credit_score)
            ),
            colorPrimary = colorResource(R.color.primary),
            colorArrowUp = ThemeColors.color09,
            colorError = ThemeColors.color06
        )
    }
}

@Composable
private fun DrawMultipleArcs(
    start: Float,
    separator: Float,
    length: Float,
    segments: List<Segment>,
    currentCreditScore: Int,
    isCreditScoreEnabled: Boolean,
    points: Int,
    arrowPointingUp: Boolean,
    lastUpdatedDate: String,
    creditScoreIcon: VectorPainter,
    colorPrimary: Color,
    colorArrowUp: Color,
    colorError: Color
) {
    // Remembered but never reassigned, so every arc is drawn as an open stroke rather than a pie
    // slice.
    val useCenter by remember { mutableStateOf(false) }
    var pointsString = ""
    // The minus sign comes from arrowPointingUp, not from the sign of points: points 20 with arrow
    // down gives "-20 pts", and 455 with arrow up gives "455 pts".
    if (!arrowPointingUp) pointsString += "-"
    pointsString += "$points pts"

    // drives both the arcs and the score number animations
    var targetValue by remember { mutableStateOf(0) }
    // The cubic easing and the 5000 ms length only change how the value moves between 0 and the
    // score, not where it ends.
    val animationProgress =
        animateIntAsState(
            targetValue,
            animationSpec = tween(5000, easing = CubicBezierEasing(0.8f, 0.8f, 0.2f, 1.0f))
        )
    // The easing differs from animationProgress, so the digits and the arc fill reach intermediate
    // values at different times while finishing together.
    val scoreAnimator =
        animateIntAsState(targetValue, animationSpec = tween(5000, easing = LinearEasing))
    // SideEffect runs after each successful composition, so the first frame sees a target of 0 and
    // then animates toward currentCreditScore. A later score change animates from the current
    // value to the new one.
    SideEffect {
        targetValue = currentCreditScore
    }

    // Every paint and size below is recomputed on each draw, so it scales with the canvas size
    // rather than with fixed pixels.
    Canvas(
        modifier = widgetModifier,
        onDraw = {
            val canvasWidth = size.width
            val canvasHeight = size.height
            val maxRadius = sqrt(canvasWidth * canvasHeight) / 250f

            // score range labels paint
            val textPaint = Paint().apply {
                // Centre alignment makes each drawText x coordinate the middle of the text, not
                // its left edge.
                textAlign = Paint.Align.CENTER
                textSize = 20f * maxRadius
                color = Color.Gray.toArgb()
            }

            val lastUpdatedPaint = Paint().apply {
                textAlign = Paint.Align.CENTER
                textSize = 10f * maxRadius
                color = Color.Gray.toArgb()
            }

            val creditScorePaint = Paint().apply {
                textAlign = Paint.Align.CENTER
                textSize = 50f * maxRadius
                color = if (isCreditScoreEnabled) colorPrimary.toArgb() else Color.Gray.toArgb()
                typeface = Typeface.DEFAULT_BOLD
                isAntiAlias = true
                // Stroke width has no effect on drawText with the default fill style.
                strokeWidth = 20F
            }

            // points text paint
            val pointsTextPaint = Paint().apply {
                textAlign = Paint.Align.CENTER
                textSize = 12f * maxRadius
                color = Color.Black.toArgb()
            }

            // arrow icon paint
            val arrowPaint = Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 3F
                color = Color.Gray.toArgb()
            }

            // arrow pointer length
            val headLength = (canvasHeight / 34).toInt()

            // arc area
            val remainingHeight = canvasHeight - (30 * maxRadius)
            val x = (canvasWidth - canvasHeight) / 2 + 12.dp.toPx()
            val y = (canvasHeight - remainingHeight) / 2 - 12.dp.toPx()
            val topLeft = Offset(x, y)
            val padding = 10.dp.toPx()

            // draw background arcs
            repeat(6) { idx ->
                val segmentTitle = when (idx) {
                    // Indices 4 and 5 both fall through to fifth, so the grey track is drawn from
                    // segmentStart once per index.
                    0 -> Segment.SegmentTitle.first
                    1 -> Segment.SegmentTitle.second
                    2 -> Segment.SegmentTitle.third
                    3 -> Segment.SegmentTitle.fourth
                    else -> Segment.SegmentTitle.fifth
                }
                // The grey track always covers the full length of each segment, so the coloured
                // arcs below only overlay it.
                val backgroundColorStart = segmentStart(start, length, separator, segmentTitle)
                drawArc(
                    color = Color.LightGray,
                    startAngle = backgroundColorStart,
                    sweepAngle = length,
                    useCenter = useCenter,
                    topLeft = topLeft,
                    size = Size(remainingHeight, remainingHeight),
                    style = Stroke(width = padding, cap = StrokeCap.Round)
                )
            }

            // Draw animated arcs only if the credit score is enabled
            if (isCreditScoreEnabled) {
                // Only segments in the state list are drawn here, each at the angle for its own
                // title.
                segments.forEach { segment ->
                    var sweep = segment.progressFor(animationProgress.value) * length
                    var color = Color.LightGray
                    val segmentStart = segmentStart(start, length, separator, segment.title)
                    // EMPTY and FULL snap to a whole segment, grey or primary. Only PARTIAL keeps
                    // the animated sweep, so only the segment holding the current score grows
                    // gradually. Any other state draws a full grey segment.
                    when (segment.stateFor(sweep)) {
                        Segment.State.EMPTY -> {
                            sweep = length
                            color = Color.LightGray
                        }

                        Segment.State.FULL -> {
                            sweep = length
                            color = colorPrimary
                        }

                        Segment.State.PARTIAL -> {
                            color = colorPrimary
                        }

                        else -> sweep = length
                    }
                    drawArc(
                        color = color,
                        startAngle = segmentStart,
                        sweepAngle = sweep,
                        useCenter = useCenter,
                        topLeft = topLeft,
                        size = Size(remainingHeight, remainingHeight),
                        style = Stroke(width = padding, cap = StrokeCap.Round)
                    )
                }
            }

            // adjust credit score location by padding according to the canvas height
            fun Float.calculateScorePadding(): Float {
                // The first two branches return the same value, so any centre above 230 px divides
                // by 2.6. A centre.x of 540 gives about 207.7 px, and a smaller one gives 540 /
                // 4.6, about 117.4.
                if (center.y > 400f) return this / 2.6f
                if (center.y > 230f) return this / 2.6f
                return this / 4.6f
            }
            val creditScorePadding = center.x.calculateScorePadding()
            val creditScoreStringSize = zeroPadScore(currentCreditScore).length

            // draw zero score label
            drawContext.canvas.nativeCanvas.drawText(
                "0",
                (canvasWidth - canvasHeight) / 2 + 12.5.dp.toPx(),
                center.y + (center.y / 6),
                textPaint
            )

            // draw 710 label
            val mockedMaxScore = "710"
            drawContext.canvas.nativeCanvas.drawText(
                mockedMaxScore,
                (canvasWidth - creditScorePadding) + mockedMaxScore.length.dp.toPx(),
                center.y + (center.y / 6),
                textPaint
            )

            // draw last updated date label
            drawContext.canvas.nativeCanvas.drawText(
                lastUpdatedDate,
                center.x,
                center.y + (center.y / 6),
                lastUpdatedPaint
            )

            // draw credit score
            drawContext.canvas.nativeCanvas.drawText(
                zeroPadScore(scoreAnimator.value),
                center.x - creditScoreStringSize.dp.toPx(),
                center.y - (center.y / 8),
                creditScorePaint
            )

            // draw points box, points number and arrow indicator
            if (isCreditScoreEnabled && points != 0) {
                // Reuses the same arrowPaint object, tinting it only when the box is drawn. No
                // points box or arrow appears when points is 0 or the score is disabled.
                arrowPaint.color = (if (arrowPointingUp) colorArrowUp else colorError).toArgb()
                val arrowVerticalOffset = center.y / 11
                // The box is wider on taller canvases. A centre above 350 px gives 90dp, otherwise
                // 80dp.
                val boxWidth = (if (center.y > 350f) 90 else 80).dp.toPx()
                val boxTop = (canvasHeight - remainingHeight) / 2
                // The box's left edge sits at three quarters of center.x, and its top sits
                // center.y / 11 below the top gap above the arch.
                drawRoundRect(
                    Color.LightGray,
                    topLeft = Offset(center.x - center.x / 4f, boxTop + arrowVerticalOffset),
                    size = Size(boxWidth, 35.dp.toPx()),
                    cornerRadius = CornerRadius(
                        x = 20.dp.toPx(),
                        y = 20.dp.toPx()
                    ),
                    style = Stroke(width = 1.dp.toPx())
                )

                drawContext.canvas.nativeCanvas.drawText(
                    pointsString,
                    center.x + 6.dp.toPx(),
                    boxTop + center.y / 4,
                    pointsTextPaint
                )

                // The arrow's x is five sixths of center.x, inside the box to the left of the
                // points text. The arrow is a 14dp vertical line going upward from this y.
                val xArrowOffset = center.x - center.x / 6f
                val yOffsetArrowStart = boxTop + center.y / 4
                // The shaft is the same in both branches. Only the end that gets the head changes,
                // so up draws the head at the top and down draws it at the bottom.
                if (arrowPointingUp) {
                    drawArrowHeadAtEnd(
                        arrowPaint,
                        drawContext.canvas.nativeCanvas,
                        xArrowOffset,
                        yOffsetArrowStart,
                        xArrowOffset,
                        yOffsetArrowStart - 14.dp.toPx(),
                        headLength
                    )
                } else {
                    drawArrowHeadAtStart(
                        arrowPaint,
                        drawContext.canvas.nativeCanvas,
                        xArrowOffset,
                        yOffsetArrowStart,
                        xArrowOffset,
                        yOffsetArrowStart - 14.dp.toPx(),
                        headLength
                    )
                }
            }

            // draw credit score icon
            withTransform({
                // Centres the icon horizontally and puts its top at 1.5 times center.y, below the
                // labels.
                translate(
                    left = center.x - creditScoreIcon.intrinsicSize.width / 2,
                    top = center.y + center.y / 2
                )
            }) {
                with(creditScoreIcon) {
                    // Drawn at its intrinsic size, not scaled with the canvas.
                    draw(size = creditScoreIcon.intrinsicSize)
                }
            }
        }
    )
}

/**
 * Each segment starts one length plus one separator after the previous. With the widget's values,
 * third is 180 + 37.5 * 2, which is 255 degrees.
 */
private fun segmentStart(
    start: Float,
    length: Float,
    separator: Float,
    segmentTitle: Segment.SegmentTitle
): Float =
    when (segmentTitle) {
        Segment.SegmentTitle.first -> start
        Segment.SegmentTitle.second -> start + length + separator
        Segment.SegmentTitle.third -> start + ((length + separator) * 2)
        Segment.SegmentTitle.fourth -> start + ((length + separator) * 3)
        Segment.SegmentTitle.fifth -> start + ((length + separator) * 4)
    }

/**
 * Pads to three digits so the score keeps the same width. 7 gives "007", 42 gives "042" and 584
 * stays "584".
 */
private fun zeroPadScore(value: Int): String = when {
    value == 0 -> "000"
    value < 10 -> "00$value"
    value < 100 -> "0$value"
    else -> "$value"
}

/**
 * Draw an arrow pointing down on the line created from (startX, startY) to (endX, endY).
 *
 * @param paint Paint object to style the arrow
 * @param canvas Canvas object to draw this arrow on
 * @param startX Starting X point of the line to draw
 * @param startY Starting Y point of the line to draw
 * @param endX Ending X point of the line to draw
 * @param endY Ending Y point of the line to draw
 * @param headLength Length of the arrow head
 */
private fun drawArrowHeadAtStart(
    paint: Paint,
    canvas: Canvas,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    headLength: Int
) {
    // Two strokes meeting at the line's start point. One runs in from headLength to the left of
    // it, the other runs from it to headLength below it. Both are rotated around that point before
    // drawing.
    val coordinates = floatArrayOf(startX - headLength, startY, startX, startY)
    val endCoordinates =
        floatArrayOf(startX, startY, startX, startY + headLength)
    val transform = Matrix()
    canvas.drawLine(startX, startY, endX, endY, paint)
    // For the widget's vertical shaft, where the end is 14dp above the start, this is 90 degrees.
    // The rotation becomes 135 degrees, which turns both strokes upward from the start, forming a
    // head pointing down.
    val angle = Math.atan2(startY.toDouble() - endY, startX.toDouble() - endX)
    transform.setRotate((angle * 180 / Math.PI + 45).toFloat(), startX, startY)
    transform.mapPoints(coordinates)
    transform.mapPoints(endCoordinates)
    canvas.drawLine(coordinates[0], coordinates[1], coordinates[2], coordinates[3], paint)
    canvas.drawLine(endCoordinates[0], endCoordinates[1], endCoordinates[2], endCoordinates[3], paint)
}

/**
 * Draw an arrow pointing up on the line created from (startX, startY) to (endX, endY).
 *
 * @param paint Paint object to style the arrow
 * @param canvas Canvas object to draw this arrow on
 * @param startX Starting X point of the line to draw
 * @param startY Starting Y point of the line to draw
 * @param endX Ending X point of the line to draw
 * @param endY Ending Y point of the line to draw
 * @param headLength Length of the arrow head
 */
private fun drawArrowHeadAtEnd(
    paint: Paint,
    canvas: Canvas,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    headLength: Int
) {
    // Same construction as drawArrowHeadAtStart, but anchored at the end point, so the head sits
    // where the line finishes.
    val coordinates = floatArrayOf(endX - headLength, endY, endX, endY)
    val endCoordinates =
        floatArrayOf(endX, endY, endX, endY + headLength)
    val transform = Matrix()
    canvas.drawLine(startX, startY, endX, endY, paint)
    // For the widget's upward shaft this is -90 degrees, giving a rotation of -45. The left stroke
    // turns down-left and the lower stroke turns down-right, forming a head pointing up.
    val angle = Math.atan2(endY.toDouble() - startY, endX.toDouble() - startX)
    transform.setRotate((angle * 180 / Math.PI + 45).toFloat(), endX, endY)
    transform.mapPoints(coordinates)
    transform.mapPoints(endCoordinates)
    canvas.drawLine(coordinates[0], coordinates[1], coordinates[2], coordinates[3], paint)
    canvas.drawLine(endCoordinates[0], endCoordinates[1], endCoordinates[2], endCoordinates[3], paint)
}

/**
 * The preview is device-sized, but the widget still draws in its fixed 300dp-tall box.
 */
@Preview(widthDp = 411, heightDp = 904)
@Composable
fun CreditScoreWidgetPreview() {
    // The score has increased here, so the points box shows "455 pts" with an up arrow in
    // colorArrowUp.
    CreditScoreArchWidget(
        state = AlveRioScreenState(
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 455,
            hasScoreIncreased = true
        )
    )
}

@Preview(widthDp = 411, heightDp = 904)
@Composable
fun CreditScoreWidgetPointsWentDownPreview() {
    // hasScoreIncreased is false here, so the box reads "-20 pts" with a downward head in
    // colorError.
    CreditScoreArchWidget(
        state = AlveRioScreenState(
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 20,
            hasScoreIncreased = false
        )
    )
}

@Preview(widthDp = 411, heightDp = 904)
@Composable
fun DisabledCreditScoreWidgetPreview() {
    // With the score disabled, only the grey track, the grey score text, the labels and the icon
    // are drawn. No coloured segments or points box appear.
    CreditScoreArchWidget(
        state = AlveRioScreenState(
            isCreditScoreEnabled = false
        )
    )
}
