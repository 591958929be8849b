/*
 * Draws a full-screen interstitial. A scrolling area always starts with an icon-and-title box,
 * followed by either three feature lines or a header, check icon and body text. Two buttons sit
 * below that area. All text, colours and images come from AlveRioScreenState or from string,
 * colour and drawable resources, and taps leave the screen only through the two callbacks. The two
 * previews pass fixed states so each title and button-label pairing can be seen.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.BoxWithIconAndTitle
import uk.co.alviro.creditcard.credit_coach.ui.composables.InterstitialItemWithIcon
import uk.co.alviro.creditcard.credit_coach.ui.composables.textPayLessInterest
import uk.co.alviro.creditcard.credit_coach.ui.composables.textUnderstandKeyFactors
import uk.co.alviro.creditcard.credit_coach.ui.composables.trackYourCreditScoreText
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * Renders one of two interstitial variants, picked by state.isFirstInterstitialShown, above a
 * continue button and a skip button. Both callbacks are passed straight to the buttons' onClick,
 * so this screen holds no navigation logic of its own.
 */
@Composable
fun AlveRioInterstitialScreen(
    state: AlveRioScreenState,
    onContinueAction: () -> Unit,
    onSkipForNowAction: () -> Unit
) {
    // Remembered with the composition; nothing is launched on it here
    val coroutineScope = rememberCoroutineScope()

    Scaffold {
        // A white column fills the screen and stacks two parts in order: the weighted scroll area
        // first, then the two buttons.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
        ) {
            // In a Column, weighted children are measured after the unweighted ones. The two
            // buttons therefore get their height first, and this scroll area takes only what is
            // left. However long the content grows, the buttons stay visible at the bottom instead
            // of scrolling away.
            ScrollableContent(Modifier.weight(1f)) {
                // The 40dp bottom padding keeps a gap between the last content item and the
                // continue button when the area is scrolled to its end.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 40.dp)
                ) {

                    // Shown in both variants, with the three state fields passed through
                    // unchanged, so it sits above whichever branch is chosen below.
                    BoxWithIconAndTitle(
                        canStartAnimation = state.canStartAnimation,
                        interstitialTitle = state.interstitialTitle,
                        background = state.background
                    )

                    // The flag picks the body: true gives a spacer plus three feature lines, while
                    // false gives a header, a check icon and body text.
                    if (state.isFirstInterstitialShown) {

                        // The gap between the box and the first feature line comes only from this
                        // spacer. The other branch has no spacer and relies on its header's 16dp
                        // vertical padding instead.
                        Spacer(modifier = Modifier.height(24.dp))

                        Column {
                            // Each feature line wraps its resource text in a plain
                            // AnnotatedString, then passes it through the matching extension,
                            // whose result becomes textSource. Editing the string resource changes
                            // the input that extension receives.
                            InterstitialItemWithIcon(
                                textSource = AnnotatedString(
                                        text = stringResource(AlveRioStringIds.trackYourCreditScore)
                                    ).trackYourCreditScoreText()
                            )
                            InterstitialItemWithIcon(
                                textSource = AnnotatedString(
                                        text = stringResource(
                                            AlveRioStringIds.understandKeyFactors
                                        )
                                    ).textUnderstandKeyFactors()
                            )
                            InterstitialItemWithIcon(
                                textSource = AnnotatedString(
                                        text = stringResource(
                                            AlveRioStringIds.payLessInterest
                                        )
                                    ).textPayLessInterest()
                            )
                        }
                    } else {
                        Column {
                            // The test tag is the resolved header string itself, so the tag
                            // changes with the text and with the locale. A test that finds this
                            // node by tag must use the same resolved string.
                            Text(
                                text = stringResource(AlveRioStringIds.interstitialHeader),
                                modifier = Modifier
                                    .testTag(stringResource(AlveRioStringIds.interstitialHeader))
                                    .align(Alignment.CenterHorizontally)
                                    .padding(horizontal = 16.dp, vertical = 16.dp),
                                color = colorResource(Colors.interstitialText),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                            // The content description and the test tag read the same string
                            // resource, so both change together.
                            Image(
                                painter = painterResource(id = Drawables.icCheckCircle32Da0),
                                contentDescription = stringResource(AlveRioStringIds.interstitialImageDescription),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .testTag(stringResource(AlveRioStringIds.interstitialImageDescription))
                                    .fillMaxSize()
                                    .align(Alignment.CenterHorizontally)
                                    .size(36.dp)
                            )
                            // The two padding calls add up: 16dp on top and 16dp on each side.
                            // That is the same as one padding call with start, top and end set to
                            // 16dp.
                            Text(
                                text = stringResource(AlveRioStringIds.interstitialBody),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .testTag(stringResource(AlveRioStringIds.interstitialBody))
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 16.dp),
                                color = colorResource(Colors.interstitialText),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // Tagged with its own title, so the tag follows whatever title the state supplies. The
            // label Text sets no color, so it draws in contentColor (white) on the
            // navyBlue background.
            TextButton(
                onClick = onContinueAction,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(state.interstitialFirstButtonTitle)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(Colors.navyBlue),
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(vertical = 12.dp),
                content = {
                    Text(
                        text = state.interstitialFirstButtonTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            )

            // Its 36dp side padding, against 16dp for the continue button, makes this button
            // narrower. It passes no colors argument and so keeps the default TextButton colours;
            // the lightBlue comes only from the label Text.
            TextButton(
                onClick = onSkipForNowAction,
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp)
                    .padding(horizontal = 36.dp)
                    .testTag(state.interstitialSecondButtonTitle)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 12.dp),
                content = {
                    Text(
                        text = state.interstitialSecondButtonTitle,
                        color = colorResource(Colors.lightBlue),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            )
        }
    }
}

/**
 * The state is built from four named arguments, so isFirstInterstitialShown and background take
 * the constructor defaults. Which branch this preview draws therefore depends on those defaults.
 * The button labels are string literals, not resources.
 */
@Preview
@Composable
fun AlveRioInterstitialScreenPreview() {
    AlveRioInterstitialScreen(
        state = AlveRioScreenState(
            canStartAnimation = true,
            interstitialTitle = AlveRioStringIds.interstitialFirstTitle,
            interstitialFirstButtonTitle = "GET STARTED",
            interstitialSecondButtonTitle = "SKIP FOR NOW"
        ),
        onContinueAction = {},
        onSkipForNowAction = {}
    )
}

/**
 * Differs from the first preview only in canStartAnimation being false, the second title and its
 * own button labels. It relies on the same defaults for isFirstInterstitialShown and background,
 * so it draws the same branch as the first preview.
 */
@Preview
@Composable
fun AlveRioInterstitialSecondScreenPreview() {
    AlveRioInterstitialScreen(
        state = AlveRioScreenState(
            canStartAnimation = false,
            interstitialTitle = AlveRioStringIds.interstitialSecondTitle,
            interstitialFirstButtonTitle = "CONTINUE",
            interstitialSecondButtonTitle = "NOT RIGHT NOW"
        ),
        onContinueAction = {},
        onSkipForNowAction = {}
    )
}
