/*
 * Builds a filled downward chevron as a black vector on a 24 by 24 viewport the first time the
 * extension on Icons.Filled is read, and caches it in a private field so repeated reads return the
 * same instance.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material.icons.Icons
import androidx.compose.ui.unit.Dp

val Icons.Filled.KeyboardArrowDown: ImageVector
    get() {
        if (_keyboardArrowDown != null) {
            return _keyboardArrowDown!!
        }
        _keyboardArrowDown = ImageVector.Builder(
            name = "Filled.KeyboardArrowDown", defaultWidth = Dp(24.0f),
                defaultHeight = Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Traced: (7.41,8.59) to the inner vertex (12,13.17), to (16.59,8.59), out to
                    // (18,10), down to the outer vertex (12,16), to (6,10), and back up 1.41 each
                    // way to the start, so the band is about 2.83 thick at the center.
                    moveTo(7.41f, 8.59f)
                    lineTo(12.0f, 13.17f)
                    lineToRelative(4.59f, -4.58f)
                    lineTo(18.0f, 10.0f)
                    lineToRelative(-6.0f, 6.0f)
                    lineToRelative(-6.0f, -6.0f)
                    lineToRelative(1.41f, -1.41f)
                    close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
        }
        .build()
        return _keyboardArrowDown!!
    }

/**
 * Null until the getter first runs.
 */
private var _keyboardArrowDown: ImageVector? = null
