/*
 * Provides a Material Shapes set with 4 dp corners for small and medium components and 10 dp for
 * large, exposed through a read-only getter.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val SHAPES: Shapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(10.dp),
    )
val shapes: Shapes
    get() = SHAPES
