/*
 * Draws the screen shown once account set-up is done: a looping confetti animation with an image
 * centred over it, then a title, a message and one button. The top Row takes all the space the two
 * texts and the button leave, so the artwork grows or shrinks with the screen height. The button
 * calls onContinueClick with true, and the preview passes a lambda that ignores it.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import uk.co.alviro.creditcard.feature_welcome_portal.ColorRes
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableRes
import uk.co.alviro.creditcard.feature_welcome_portal.StringRes
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * The preview is for design time only; its no-op callback means tapping the button does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSetUpComplete() {
    SetUpComplete(
        onContinueClick = { },
    )
}

@Composable
internal fun SetUpComplete(
    onContinueClick: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = ColorRes.background))
            .fillMaxSize()) {
        // weight(1f) gives this Row whatever height remains after the texts and button are
        // measured, which keeps them at the bottom of the column.
        Row(modifier = Modifier
            .weight(1f)
            .padding(top = 32.dp)) {
            // Loads confetti.json from the app's assets; composition stays null until loading
            // finishes, and LottieAnimation draws nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("confetti.json"))
            // IterateForever runs progress from 0 to 1 over and over, so the confetti loops for as
            // long as the screen is shown.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )

            // Children of a Box are drawn in order, so the image, added second, sits on top of the
            // centred animation.
            Box(modifier = Modifier.fillMaxSize()) {
                LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = Modifier.align(Alignment.Center)
                )
                Image(
                    painter = painterResource(id = DrawableRes.setUpComplete),
                    contentDescription = stringResource(id = StringRes.setUpCompleteImageDescription),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        // The 60dp bottom padding separates the title from the message below it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 60.dp),
            text = stringResource(id = StringRes.setUpCompleteTitle),
            color = colorResource(id = ColorRes.text),
            fontFamily = FontFamily.Default,
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = StringRes.setUpCompleteMessage),
            color = colorResource(id = ColorRes.text),
            fontFamily = FontFamily.Default,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The button always passes true, so onContinueClick gets no other value from this screen.
        PrimaryButton(
            text = stringResource(id = StringRes.setUpCompleteButton),
            onClickAction = { onContinueClick(true) },
        )
    }
}
