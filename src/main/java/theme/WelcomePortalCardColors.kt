package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Outline of the welcome portal step cards. */
val CardBorderColor: Color = Color.LightGray

/** Outline of the welcome portal step cards. */
@Composable
fun borderColor(): Color = CardBorderColor
