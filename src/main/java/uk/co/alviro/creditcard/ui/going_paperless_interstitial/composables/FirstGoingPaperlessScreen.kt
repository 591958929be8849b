/*
 * Draws a static first page of the paperless flow: an illustration, a bold headline and body copy,
 * centred horizontally in a column on a white, vertically scrollable background. The preview draws
 * the same page unchanged, since the screen takes no parameters.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.newday.pulse.R

@Composable
@Suppress("ktlint:standard:function-naming")
fun FirstGoingPaperlessScreen() {
	// The background sits before verticalScroll, so it paints the fixed viewport while the column
	// scrolls. Scrolling keeps long copy or large font scales reachable.
	Box(
		modifier = Modifier.fillMaxSize()
			.background(
				color = Color.White
			)
			.verticalScroll(
				rememberScrollState()
			),
		contentAlignment = Alignment.Center
	) {
		Column(
			modifier = Modifier.fillMaxWidth(
			),
			horizontalAlignment = Alignment.CenterHorizontally,
			verticalArrangement = Arrangement.Top
		) {
			// Padding after size shrinks the drawn area: 127.5 by 120dp, minus 16dp start, 16dp
			// end and 16dp bottom, leaves 95.5 by 104dp. With a null content description the image
			// is treated as decorative.
			Image(
				painter = painterResource(
					R .drawable .ic_going_paperless_1
				),
				contentDescription = null,
				modifier = Modifier.size(
					127.5.dp,
					120.dp,
				).padding(
					16.dp,
					0.dp,
					16.dp,
					16.dp
				).align(
					Alignment.CenterHorizontally
				)
			)

			// copy keeps every other subtitle2 attribute from the theme and overrides only weight,
			// size and line height.
			Text(
				text = stringResource(
					R.string.going_paperless_title_1
				),
				style = MaterialTheme.typography.subtitle2
					.copy(
						fontWeight = FontWeight.Bold,
						fontSize = 18.sp,
						lineHeight = 24.sp
					),
				textAlign = TextAlign.Center,
				modifier = Modifier .padding(
					horizontal = 16.dp,
					vertical = 24.dp
				)
			)

			// This text's 10dp top padding adds to the headline's 24dp bottom padding, giving a
			// 34dp gap between the two texts.
			Text(
				text = stringResource(
					R.string.going_paperless_body_1
				),
				style = MaterialTheme.typography.caption
					.copy(
						lineHeight = 20.sp
					),
				textAlign = TextAlign.Center,
				modifier = Modifier .padding(
					horizontal = 20.dp,
					vertical = 10.dp
				)
			)
		}
	}
}

@Composable
@Suppress("ktlint:standard:function-naming", "ktlint:standard:function-signature")
fun FirstGoingPaperlessScreenPreview() {
	FirstGoingPaperlessScreen()
}
