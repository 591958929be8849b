/*
 * Single shared spacing value: a default padding of 24dp.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val defaultPadding: Dp = 24.dp
}
