/*
 * Holds one stored composable lambda that draws a white, full-width bar with a bold centred title
 * and a thin grey rule along its bottom. It takes no inputs and reads only resources and the
 * MaterialTheme.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.newday.pulse.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$GoingPaperlessScreenKt` {
	// Toolbar: centred title with a divider along the bottom edge
	val `lambda-1`: @Composable () -> Unit = {
		Box(
			modifier = Modifier.fillMaxWidth().background(color = Color.White),
			contentAlignment = Alignment.TopStart
		) {
			// The Box takes its height from this text, so the bar is the title's line height plus
			// 16dp above and below. The test tag is how UI tests can find the title.
			Text(
				text = stringResource(
					R.string.going_paperless_title
				),
				style = MaterialTheme.typography.subtitle2,
				textAlign = TextAlign.Center,
				fontWeight = FontWeight.Bold,
				modifier = Modifier .align(
					Alignment.Center
				) .padding(
					vertical = 16.dp
				) .testTag(
					"Toolbar title"
				),
			)

			// Aligned to BottomCenter, the 1dp rule overlays the last 1dp of the title's bottom
			// padding instead of adding height.
			Spacer(
				modifier = Modifier.fillMaxWidth().height(
					1.dp,
				) .background(
					color = colorResource(
						id = R .color .light_gray
					),
				) .align(
					Alignment.BottomCenter
				),
			)
		}
	}
}
