/*
 * Renders the detail view of one inbox message in Compose. OverviewScreen asks the view model for
 * the message by id and shows a top bar with a back arrow. It then hands the message to
 * OverviewContent, or navigates straight back when no message is returned. Both back paths call
 * loadMessages before navigateUp. OverviewContent stacks an optional PDF-unavailable banner, a
 * scrolling title and body, and an attachment button that receives the health flag. The preview
 * drives it with a fixed sample message.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.ui.colors.ColorPalette
import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.R
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * Fixed sample used only by the preview at the end. Its attachment is non-null, so the preview
 * also shows the attachment button.
 */
private val sampleMessage = InboxMessages(
    id = "1",
    message = "String",
    title = "String",
    attachment = InboxAttachment(
        id = "String",
        filesize = 1.0,
        documentType = "String"
    ),
    isRead = true,
    date = "String",
    type = "String"
)

@Composable
@ExperimentalMaterialApi
fun OverviewScreen(
    navController: NavController,
    viewModel: InboxViewModel,
    isPDFProviderHealthy: Boolean,
    messageToOpen: String
) {
    // openMessage runs on every recomposition of this screen with the raw id string. A null result
    // takes the navigate-up branch below instead of drawing content.
    val message = viewModel.openMessage(messageToOpen)

    MaterialTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.White,
                    elevation = 4.dp
                ) {
                    Icon(
                        imageVector = Icons.Outlined.ArrowBack,
                        contentDescription = "Arrow Back",
                        modifier = Modifier
                            .clickable {
                                // Same order as the BackHandler: loadMessages runs before leaving,
                                // so tapping the arrow and pressing system back do the same work.
                                viewModel.loadMessages()
                                navController.navigateUp()
                            },
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(text = stringResource(id = R.string.overview_screen_title), style = TextStyle(color = Color.Black))
                }
            })
        {
            if (message == null) {
                // Keyed on Unit, so navigateUp is launched once while this branch stays in
                // composition, not again on each recomposition.
                LaunchedEffect(Unit) {
                    navController.navigateUp() // open none messages - invalid
                }
            } else {
                // Registered only when a message exists. In the null case the effect above already
                // leaves the screen.
                BackHandler {
                    viewModel.loadMessages()
                    navController.navigateUp()
                }

                // The context is read here in composable scope because composition locals cannot
                // be read inside the click lambda. openAttachment then gets it together with the
                // original id rather than the resolved message.
                val context = LocalContext.current

                OverviewContent(message, isPDFProviderHealthy) {
                    viewModel.openAttachment(messageToOpen, context)
                }
            }
        }
    }
}

@Composable
@ExperimentalCoroutinesApi
fun OverviewContent(messageToOpen: InboxMessages, isHealthy: Boolean, onOpenPDF: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()

        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {

        // The banner sits outside the scrolling column, so it stays visible while the text
        // scrolls.
        if (!isHealthy) {
            PdfUnavailableComposable()
        }

        // weight(1f, true) makes this column fill the height left over by the banner and the
        // button. That keeps the button at the bottom, with long text scrolling inside this area.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f, true)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {

            // A null title or body is shown as empty text rather than being skipped.
            Text(
                messageToOpen.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = ColorPalette.defaultColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = messageToOpen.message ?: "",
                modifier = Modifier.fillMaxSize(),
                color = ColorPalette.defaultColor,
                fontSize = 16.sp
            )
        }


        // Only the presence of an attachment matters here; its fields are unused. The click goes
        // through onOpenPDF, which the screen binds to openAttachment.
        messageToOpen.attachment?.let {
            PrimaryButton(
                stringResource(id = R.string.overview_screen_attachment_button),
                {
                    onOpenPDF()
                },
                isHealthy
            )
        }
    }
}

@ExperimentalCoroutinesApi
@Preview(showBackground = true)
@Composable
fun inboxOverViewScreenOnPreview() {
    // isHealthy is true, so the preview omits the unavailability banner.
    OverviewContent(messageToOpen = sampleMessage, isHealthy = true, onOpenPDF = {})
}
