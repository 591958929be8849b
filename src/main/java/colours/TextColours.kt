package colours

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.newday.pulse.R

/**
 * Text colours of the instalment plan screens, read from the app's colour resources.
 */
val primaryTextColour: Color
    @Composable get() = colorResource(R.color.primary_text)

val secondaryTextColour: Color
    @Composable get() = colorResource(R.color.secondary_text)
