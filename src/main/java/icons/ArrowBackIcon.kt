/*
 * Builds a filled left-pointing arrow as a black vector path on first read of an extension on
 * Icons.Filled, then caches it in a private file-level field so every later read returns that same
 * ImageVector.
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

val Icons.Filled.ArrowBack: ImageVector
    get() {
        if (_arrowBack != null) {
            return _arrowBack!!
        }
        _arrowBack = ImageVector.Builder(
            name = "Filled.ArrowBack", defaultWidth = Dp(24.0f), defaultHeight =
                Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Traced: (20,11) to the shaft end (7.83,11), up to (13.42,5.41) and (12,4),
                    // to the tip (4,12), down to (12,20), then (13.41,18.59), (7.83,13), (20,13),
                    // and up 2 back to the start.
                    moveTo(20.0f, 11.0f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12.0f, 4.0f)
                    lineToRelative(-8.0f, 8.0f)
                    lineToRelative(8.0f, 8.0f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineToRelative(-2.0f)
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
        return _arrowBack!!
    }

/**
 * Stays null until the getter's first call builds the vector.
 */
private var _arrowBack: ImageVector? = null
