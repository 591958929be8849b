/*
 * Wraps the platform AddToGpayView in a Compose button: a centred column holds a box that dims the
 * view while an add is in progress, and the view's click listener forwards taps to the caller's
 * callback. Two previews render the idle and adding states at a fixed 240 by 64 dp size.
 */
package uk.co.alviro.creditcard.gpay.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import uk.co.alviro.creditcard.gpay.ui.AddToGpayView

@Composable
fun AddToGPayButton(
    modifier: Modifier = Modifier,
    onTapAction: () -> Unit,
    isAdding: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("Add_To_Wallet_Button")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier
            .weight(1f, fill = false)
            .alpha(if (isAdding) 0.5f else 1.0f)) {
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    AddToGpayView(context).apply {
                        setOnClickListener {
                            onTapAction()
                        }
                    }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun AddToGPayPreview() {
    AddToGPayButton(
        modifier = Modifier
            .size(240.dp, 64.dp),
        onTapAction = {},
        isAdding = false
    )
}

@Preview(showBackground = true)
@Composable
internal fun AddToGPayAddingPreview() {
    AddToGPayButton(
        modifier = Modifier
            .size(240.dp, 64.dp),
        onTapAction = {},
        isAdding = true
    )
}
