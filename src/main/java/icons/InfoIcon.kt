/*
 * Builds a filled info glyph, a disc with an i-shaped cutout, on first read of the extension on
 * Icons.Filled and caches it in a private field. All three subpaths share one black fill, so the
 * cutouts come from winding direction.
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

val Icons.Filled.Info: ImageVector
    get() {
        if (_info != null) {
            return _info!!
        }
        _info = ImageVector.Builder(
            name = "Filled.Info", defaultWidth = Dp(24.0f), defaultHeight =
                Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Disc of radius 10 centered at (12,12): one curve from the top to (2,12),
                    // then reflective curves through (12,22) and (22,12) back to (12,2).
                    moveTo(12.0f, 2.0f)
                    curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Stem rectangle x 11 to 13, y 11 to 17, wound opposite to the disc, so the
                    // default nonzero fill leaves it as a hole.
                    moveTo(13.0f, 17.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-6.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(6.0f)
                    close()
                    // Dot rectangle x 11 to 13, y 7 to 9, wound the same way as the stem.
                    moveTo(13.0f, 9.0f)
                    horizontalLineToRelative(-2.0f)
                    lineTo(11.0f, 7.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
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
        return _info!!
    }

private var _info: ImageVector? = null
