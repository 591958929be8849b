/*
 * Draws a modal dialog whose content is a centred column on a Surface with the theme's medium
 * shape: the icon, the title, the message, then a full-width primary button with a text button
 * below it. The three callbacks go straight to the dialog and the two buttons. The function keeps
 * no state of its own, so each recomposition shows only what its arguments say.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * Dialog with an icon, a title, a message, a primary call to action and a secondary text action.
 * Neither action dismisses the dialog; the caller hides it.
 */
@Composable
fun BipDialog(
    @DrawableRes icon: Int,
    title: String,
    message: String,
    ctaText: String,
    secondaryCtaText: String,
    ctaOnClickAction: () -> Unit,
    secondaryCtaOnClickAction: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The back key and taps outside the window call onDismissRequest, but the dialog stays on
    // screen for as long as this composable is still composed.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services read the title and message instead.
                Image(painter = painterResource(icon), contentDescription = null)
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
                // The 24dp top padding spaces the button from the message, and fillMaxWidth
                // stretches it across the column inside the column's own 24dp padding.
                PrimaryButton(
                    text = ctaText,
                    onClickAction = ctaOnClickAction,
                    modifier = Modifier.fillMaxWidth(),
                    paddingValues = androidx.compose.foundation.layout.PaddingValues(top = 24.dp)
                )
                // The secondary action's width fits its text, and the column's horizontal
                // alignment centres it.
                TextButton(onClick = secondaryCtaOnClickAction) {
                    Text(text = secondaryCtaText)
                }
            }
        }
    }
}
