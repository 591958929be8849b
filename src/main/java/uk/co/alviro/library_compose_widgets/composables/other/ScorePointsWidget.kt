/*
 * Draws a small score badge: an up or down arrow beside a text label, over a background image
 * stretched to the row's size. The two sample composables put the badge on a white, padded column
 * with one negative and one positive value. The caller's modifier is applied before the background
 * paint and padding, and the caller's text style is merged over the built-in defaults.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.library_compose_widgets.theme.BipColors.colorQ

import resources.DefaultValues
import resources.PointsIcons

@Composable
fun NegativePointsScore(){
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(4.dp)
    ) {
        // The text is shown as given, and only isScoreIncreased picks the arrow, so the sign in
        // the text and the arrow can disagree.
        ScorePointsWidget(ptsScore = "-5 pts", isScoreIncreased = false)
    }
}

@Composable
fun PositivePointsScore(){
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(4.dp)
    ) {
        ScorePointsWidget(ptsScore = "4 pts", isScoreIncreased = true)
    }
}

@Composable
fun ScorePointsWidget(
    ptsScore: String,
    isScoreIncreased: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(),
) {

    Row(
        modifier = modifier
            .paint(
                painter = painterResource(id = PointsIcons.pointsBackground),
                contentScale = ContentScale.FillBounds
            )
            .padding(6.dp),
        // Centring the row's children vertically puts the arrow on the text line.
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = if (isScoreIncreased)
                    PointsIcons.pointsUp
                else PointsIcons.pointsDown
            ),
            contentDescription = stringResource(
                id = DefaultValues.iconDescription
            )
        )
        Spacer(
            modifier = Modifier
                .width(6.dp)
        )
        Text(
            text = ptsScore,
            style = TextStyle(
                color = colorQ,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.01.sp,
                textAlign = TextAlign.Center
            ).merge(textStyle)
        )
    }
}
