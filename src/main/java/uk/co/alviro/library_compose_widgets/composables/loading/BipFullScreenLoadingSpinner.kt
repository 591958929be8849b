/*
 * Draws a full-screen overlay that dims everything beneath it with 70% opaque black and centres a
 * status column on top. While done is false the column shows an orange circular progress
 * indicator; when done is true it shows a white check icon labelled with the loading-completed
 * string. An optional string resource adds large white text under either state, and passing null
 * leaves the text out.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Colors
import resources.DefaultValues
import resources.Icons
import typography.TextStyles

@Composable
fun BipFullScreenLoadingSpinner(
    @StringRes loadingTextStringRes: Int? = DefaultValues.LoadingText,
    done: Boolean = false
) {
    // Resolved here because the semantics block below is not a composable scope, so stringResource
    // cannot be called inside it.
    val loadingCompletedText = stringResource(DefaultValues.LoadingCompletedText)
    // The empty pointerInput block makes the overlay a hit-test target, so touches land on it
    // instead of on the content underneath.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.7f))
            .fillMaxSize()
            .pointerInput(Unit) {
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one of the spinner or the check icon is shown, so the column's height stays
            // close to the same when done flips.
            if (!done) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .testTag("core.ui.circularProgressIndicator"),
                    color = colorResource(Colors.Orange)
                )
            } else {
                Icon(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(45.dp)
                        .width(55.dp)
                        .semantics {
                            contentDescription = loadingCompletedText
                        },
                    painter = painterResource(Icons.CheckFilled),
                    contentDescription = stringResource(DefaultValues.LoadingCompletedText),
                    tint = Color.White
                )
            }
            // Null removes the caption entirely, and the default comes from
            // DefaultValues.LoadingText.
            loadingTextStringRes?.let {
                Text(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    ),
                    text = stringResource(loadingTextStringRes),
                    style = TextStyles.labelSmallStyle.copy(
                        fontSize = 30.sp
                    ),
                    color = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
fun BipFullScreenLoadingSpinnerPreview() {
    // Previews the finished state with the default caption.
    BipFullScreenLoadingSpinner(done = true)
}
