/*
 * Shows a full-width white card with rounded top corners that holds a black confirm button.
 * Tapping it sets a remembered flag and then runs the caller's action. That flag disables the
 * click paths and swaps the label for a spinner. Nothing here clears the flag, so the button stays
 * in its loading state while this composable remains in composition. The preview function at the
 * end renders it with a preview string and an empty action.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources

@Composable
fun PlanCancelConfirmButton(text: String, onAction: () -> Unit) {
    // Once tapped, the button is disabled and shows a spinner instead of its text
    var showLoadingButton by remember { mutableStateOf(false) }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20),
        color = Color.White,
        elevation = 4.dp
    ) {
        // Both onClick and the clickable modifier below set the flag before calling onAction. Both
        // are also gated by enabled = !showLoadingButton.
        TextButton(
            onClick = {
                showLoadingButton = true
                onAction()
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("confirm button")
                .clickable(
                    enabled = !showLoadingButton,
                    onClickLabel = stringResource(InstalmentPlanStringResources.confirmButtonClickLabel)
                ) {
                    // The flag is set first so the next recomposition turns this handler's enabled
                    // off, which keeps a repeat tap from calling onAction again.
                    showLoadingButton = true
                    onAction()
                },
            enabled = !showLoadingButton,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black, contentColor = Color.White),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // The white, 19dp spinner takes the place of the bold 14sp label and matches the
            // button's white content colour.
            if (!showLoadingButton) {
                Text(text = text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(19.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * Passes an empty lambda, so a tap in the preview only switches to the spinner.
 */
@Composable
fun previewBottomBar() {
    PlanCancelConfirmButton(stringResource(InstalmentPlanStringResources.previewButtonText), {})
}
