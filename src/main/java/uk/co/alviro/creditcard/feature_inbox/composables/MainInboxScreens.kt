/*
 * Draws the inbox feature's main screen and its sub-screens with Jetpack Compose. MainInboxScreen
 * observes the view model's LiveData state and, from its screenState value, shows a loading
 * spinner, the error screen, the message list or the empty screen. The top bar's back arrow closes
 * the hosting Activity. InboxListScreen draws each message with InboxItemComposable, and a click
 * navigates to the overview route with two path segments added: the clicked item's value and the
 * provider health flag. The preview functions draw the sub-screens with sample data.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import resources.R
import app.ui.colors.ColorPalette
import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState
import uk.co.alviro.creditcard.feature_inbox.navigation.Screen
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

@Composable
fun MainInboxScreen(
    navController: NavController,
    viewModel: InboxViewModel
) {
    // observeAsState() is called without an initial value, so viewState is null until the LiveData
    // first emits, and while it is null the content area draws nothing.
    val viewState = viewModel.state.observeAsState().value
    // The safe cast gives null when the composition's context is not an Activity, and then the
    // back arrow click does nothing.
    val activity = (LocalContext.current as? Activity)

    MaterialTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.White,
                    elevation = 4.dp
                ) {
                    androidx.compose.material.Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Arrow Back",
                        modifier = Modifier.clickable {
                            // This finishes the whole Activity rather than popping the navigation
                            // back stack, so it leaves the inbox whatever screens were navigated
                            // to.
                            activity?.finish()
                        }
                    )
                    Spacer(
                        Modifier.width(16.dp)
                    )
                    Text(
                        text = stringResource(R.string.inbox_title),
                        style = TextStyle(color = Color.Black)
                    )
                }
            },
            content = {
                Surface(
                    elevation = 8.dp
                ) {
                    // Any ScreenState value not matched below goes to the empty else branch and
                    // leaves the surface blank.
                    viewState?.let { screenState ->
                        when (screenState.screenState) {
                            ScreenState.LOADING -> {
                                FullScreenLoadingSpinner()
                            }
                            ScreenState.ERROR_SCREEN -> {
                                // This only draws an empty off-white column, so an error shows as
                                // a blank screen with no message or retry.
                                InboxErrorScreen()
                            }
                            ScreenState.MESSAGES_LOADED -> {
                                val listOfInboxMessages = screenState.inboxMessages
                                // The health flag is passed through so the list can add it to
                                // every overview route it builds.
                                InboxListScreen(navController, listOfInboxMessages, screenState.isPDFProviderHealthy)
                            }
                            ScreenState.NO_MESSAGES -> {
                                InboxNoMessagesScreen()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun InboxErrorScreen() {

    // Main Column
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.offWhite),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

    }
}

@Composable
fun InboxListScreen(
    navController: NavController,
    listOfMessages: List<InboxMessages>,
    providerHealthy: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.offWhite),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The LazyColumn fills the parent column and composes only the rows in view, so long
        // inboxes do not build every item up front.
        LazyColumn(modifier = Modifier.fillMaxSize(),
            content = {
                items(listOfMessages) { message ->
                    InboxItemComposable(message = message) {
                        // The route is built as "<overview route>/<value>/<flag>", where the value
                        // is whatever InboxItemComposable passes to this callback. For example, a
                        // value of "1" with a healthy provider gives "<overview route>/1/true".
                        // The destination must declare two matching path arguments.
                        navController.navigate(Screen.OverviewScreen.route + "/${it}/${providerHealthy}")
                    }
                }
            }
        )
    }
}

@Composable
fun InboxNoMessagesScreen() {

    // Main Column
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.offWhite),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes the Text take all of the column's height. wrapContentHeight then
        // centres the text vertically in that space, and the column's alignment centres it
        // horizontally.
        Text(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            text = stringResource(R.string.inbox_no_messages),
            style = TextStyle(
                color = ColorPalette.black,
                fontSize = 24.sp
            )
        )
    }
}

@Preview
@Composable
fun inboxErrorScreenPreview() {
    InboxErrorScreen()
}

@Preview
@Composable
fun inboxNoMessagesScreenPreview() {
    InboxNoMessagesScreen()
}

@Preview
@Composable
fun inboxScreenPreview() {
    // The two sample messages differ in their text, attachment values and boolean field, so the
    // preview shows both states of that flag.
    val messagesWithoutAttachments = listOf(
        InboxMessages(
            "1",
            "String",
            "String",
            InboxAttachment("String", 1.0, "String"),
            true,
            "String",
            "String"
        ),
        InboxMessages(
            "2",
            "String2",
            "String2",
            InboxAttachment("String2", 2.0, "String2"),
            false,
            "String2",
            "String2"
        )
    )
    // rememberNavController supplies a standalone controller so the list can compose in the
    // preview without a navigation host.
    InboxListScreen(navController = rememberNavController(), listOfMessages = messagesWithoutAttachments, true)
}
