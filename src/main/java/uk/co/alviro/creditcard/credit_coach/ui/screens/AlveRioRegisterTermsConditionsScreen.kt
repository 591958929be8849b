/*
 * Renders a card brand's terms-and-conditions screen from a read-only AlveRioScreenState and sends
 * every user action out through callbacks, changing nothing itself. The state drives three things.
 * Unregistered users see an extra title plus decline and accept buttons. The brand name is filled
 * into both the legal text and the link text. An error dialog appears while shouldShowTCsError is
 * set. The link text gets its links from state.tCsLinks and is handed onOpenPolicyPage. Two
 * previews render the registered and unregistered layouts.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.theme.BipColors.enabledContentColor as TextPrimary
import uk.co.alviro.library_compose_widgets.theme.secondaryTextColor as TextSecondary
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.HyperlinkText
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The screen has no state of its own, so it only changes when the caller passes a new state. The
 * title and buttons stay until isUserRegistered becomes true, and the dialog stays until
 * shouldShowTCsError becomes false. Accept, decline and dismiss therefore have to update that
 * state.
 */
@Composable
fun AlveRioRegisterTermsConditionsScreen(
    state: AlveRioScreenState,
    onBackAction: () -> Unit,
    onAcceptTCs: () -> Unit,
    onDeclineTCs: () -> Unit,
    onDismissTCsError: () -> Unit,
    onOpenPolicyPage: (String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // The padding given to the content lambda is applied to the outer Column, so the content keeps
    // clear of whatever space the Scaffold reserves.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        content = { padding ->
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(
                    title = stringResource(id = R.string.credit_coach_terms_and_conditions_title),
                    action = onBackAction
                )
                Divider(startIndent = 1.dp)
                // Modifier.weight(1f) gives this area whatever height is left once the toolbar,
                // divider and optional button row have been measured. The buttons therefore stay
                // fixed at the bottom while only the legal text scrolls.
                ScrollableContent(Modifier.weight(1f)) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 40.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        // This uses the same condition as the button row below, so the register
                        // title and the accept and decline buttons appear and disappear together.
                        if (!state.isUserRegistered) {
                            Text(
                                text = stringResource(R.string.credit_coach_register_card_title),
                                fontSize = 16.sp,
                                modifier = Modifier.padding(vertical = 16.dp),
                                letterSpacing = 0.01.em,
                                color = colorResource(R.color.text_primary_70),
                                lineHeight = 25.sp
                            )
                        }
                        // state.brandName is passed as a format argument, so the string resource
                        // must contain a placeholder for it. For example, with "Test Aqua" that
                        // name is inserted into the generic terms text.
                        Text(
                            text = stringResource(
                                R.string.credit_coach_generic_terms_and_conditions_text,
                                state.brandName
                            ),
                            fontSize = 12.sp,
                            color = TextSecondary,
                            letterSpacing = 0.03.em,
                            modifier = Modifier.padding(
                                top = 8.dp,
                                bottom = 24.dp
                            ),
                            lineHeight = 20.sp
                        )
                        // The link text is formatted with the same brand name as the text above.
                        // The clickable ranges come from state.tCsLinks, so those links have to
                        // match the wording of the formatted string.
                        HyperlinkText(
                            modifier = Modifier.padding(bottom = 24.dp),
                            fullText = stringResource(
                                R.string.credit_coach_generic_terms_and_conditions_link_text,
                                state.brandName
                            ),
                            hyperLinks = state.tCsLinks,
                            textStyle = TextStyle(
                                fontSize = 12.sp,
                                color = TextPrimary,
                                letterSpacing = 0.03.em,
                                lineHeight = 20.sp
                            ),
                            linkTextFontWeight = FontWeight.W400,
                            onOpenPolicyPage = onOpenPolicyPage
                        )
                    }
                }
                if (!state.isUserRegistered) {
                    // Both buttons sit in one Box, aligned CenterStart and CenterEnd, so decline
                    // is placed at the left edge and accept at the right. The 48dp horizontal
                    // padding sets them in from the screen sides.
                    Box(Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 16.dp)) {
                        // The test tag and the button label come from the same string resource, so
                        // a test that looks up the tag is finding the localised label text.
                        Button(
                            modifier = Modifier
                                .testTag(stringResource(R.string.credit_coach_register_decline_button))
                                .align(Alignment.CenterStart),
                            onClick = onDeclineTCs
                        ) {
                            Text(stringResource(R.string.credit_coach_register_decline_button))
                        }

                        Button(
                            modifier = Modifier
                                .testTag(stringResource(R.string.credit_coach_register_accept_button))
                                .align(Alignment.CenterEnd),
                            onClick = onAcceptTCs
                        ) {
                            Text(stringResource(R.string.credit_coach_register_accept_button))
                        }
                    }
                }

                // This check does not depend on isUserRegistered, so an error can show for
                // registered and unregistered users alike. The dialog body comes from
                // state.errorScreenText and the title from a fixed resource.
                if (state.shouldShowTCsError) {
                    ErrorDialog(
                        title = stringResource(id = R.string.credit_coach_error_title),
                        body = state.errorScreenText,
                        onDismiss = onDismissTCsError,
                    )
                }
            }
        },
    )
}

/**
 * With isUserRegistered true, this preview shows only the toolbar and the scrolling text, with no
 * register title and no buttons.
 */
@Preview
@Composable
fun AlveRioRegisterTermsConditionsScreenPreview() {
    // Both previews use the same brand name and differ only in isUserRegistered.
    AlveRioRegisterTermsConditionsScreen(
        state = AlveRioScreenState(isUserRegistered = true, brandName = "Test Aqua"),
        onBackAction = {},
        onAcceptTCs = {},
        onDeclineTCs = {},
        onDismissTCsError = {},
        onOpenPolicyPage = {},
    )
}

/**
 * With isUserRegistered false, this preview adds the register title above the text and the decline
 * and accept row at the bottom.
 */
@Preview
@Composable
fun AlveRioRegisterTermsConditionsScreenShowButtonsPreview() {
    AlveRioRegisterTermsConditionsScreen(
        state = AlveRioScreenState(isUserRegistered = false, brandName = "Test Aqua"),
        onBackAction = {},
        onAcceptTCs = {},
        onDeclineTCs = {},
        onDismissTCsError = {},
        onOpenPolicyPage = {},
    )
}
