/*
 * Renders the personal loan screen in Jetpack Compose from a PersonalLoanScreenState and three
 * callbacks, plus five composables that render it with fixed states. The layout is a full-size
 * column: a white scrolling area with an image and three texts, above a fixed footer with the
 * continue and close buttons. The preselected flag picks the title and description text, and
 * screenState decides whether a loading spinner or an error dialog is added after the layout. The
 * callbacks are passed straight through, so any change of state, such as closing a dialog, is up
 * to the caller.
 */
package uk.co.alviro.creditcard.loans.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image

import uk.co.alviro.creditcard.loans.ScreenState
import uk.co.alviro.creditcard.loans.PersonalLoanScreenState
import uk.co.alviro.creditcard.loans.ColourResources
import uk.co.alviro.creditcard.loans.ImageResources
import uk.co.alviro.creditcard.loans.StringResources
import uk.co.alviro.library_compose_widgets.composables.buttons.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * Sets only screenState, so preselected takes whatever default PersonalLoanScreenState gives it.
 */
@Composable
fun PreselectedStatePreview() {
    PersonalLoanScreen(
        state = PersonalLoanScreenState(
            screenState = ScreenState.INITIALISATION),
        onContinueAction = {},
        onCloseAction = {},
        onDismissAlertAction = {},
    )
}

/**
 * INITIALISATION falls to the else branch at the end, so this shows only the base layout with the
 * not-preselected title and description.
 */
@Composable
fun NotPreselectedStatePreview() {
    PersonalLoanScreen(
        state = PersonalLoanScreenState(
            screenState = ScreenState.INITIALISATION,
            preselected = false),
        onContinueAction = {},
        onCloseAction = {},
        onDismissAlertAction = {},
    )
}

/**
 * NO_VALID_OFFER draws the full layout and then the no-offer ErrorDialog over it.
 */
@Composable
fun NoOfferStatePreview() {
    PersonalLoanScreen(
        state = PersonalLoanScreenState(
            screenState = ScreenState.NO_VALID_OFFER,
            preselected = false),
        onContinueAction = {},
        onCloseAction = {},
        onDismissAlertAction = {},
    )
}

/**
 * Same layout as the others, with the generic error dialog added by the ERROR_SCREEN branch.
 */
@Composable
fun ErrorStatePreview() {
    PersonalLoanScreen(
        state = PersonalLoanScreenState(
            screenState = ScreenState.ERROR_SCREEN),
        onContinueAction = {},
        onCloseAction = {},
        onDismissAlertAction = {},
    )
}

/**
 * LOADING adds the full-screen spinner after the layout, which stays composed beneath it.
 */
@Composable
fun LoadingStatePreview() {
    PersonalLoanScreen(
        state = PersonalLoanScreenState(
            screenState = ScreenState.LOADING),
        onContinueAction = {},
        onCloseAction = {},
        onDismissAlertAction = {},
    )
}

/**
 * The base layout is always composed whatever screenState holds; the when block at the end only
 * adds a spinner or dialog on top.
 */
@Composable
fun PersonalLoanScreen(
    state: PersonalLoanScreenState,
    onContinueAction: () -> Unit,
    onCloseAction: () -> Unit,
    onDismissAlertAction: () -> Unit,
) {

    // Main content
    Column(
        modifier = Modifier
            .background(BipColors.screenBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f, fill = true) gives this column all the height the footer leaves free, so the
        // buttons stay pinned to the bottom, and verticalScroll lets long text scroll inside that
        // space.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painterResource(id = ImageResources.personalLoanImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The title resource follows preselected; for example, preselected = false shows
            // notPreselectedTitle.
            Text(
                text = stringResource(
                    if (state.preselected)
                        StringResources.preselectedTitle
                    else
                        StringResources.notPreselectedTitle
                ),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Start,
                color = colorResource(ColourResources.titleText)
            )
            // The description switches on the same flag as the title, so the two texts always
            // match the same case.
            Text(
                text = stringResource(
                    if (state.preselected)
                        StringResources.preselectedDescription
                    else
                        StringResources.notPreselectedDescription
                ),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Start,
                color = colorResource(ColourResources.bodyText)
            )
            // This text does not depend on preselected and is shown in every state.
            Text(
                text = stringResource(StringResources.additionalInfo),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Start,
                color = colorResource(ColourResources.bodyText)
            )
        }
        // Sits outside the scrolling column, so the buttons stay visible however long the text is.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp),
        ) {
            // The test tag comes from a string resource, so UI tests can find the button using
            // that same resource.
            SecondaryButton(
                text = stringResource(StringResources.continueButton),
                onClickAction = onContinueAction,
                modifier = Modifier.testTag(stringResource(StringResources.continueButtonTag))
            )
            HyperlinkButton(
                text = stringResource(StringResources.closeButton),
                onClickAction = onCloseAction
            )
        }
    }

    // Emitted after the layout, so the spinner or dialog appears over it. The else branch covers
    // INITIALISATION and any other value, and adds nothing.
    when (state.screenState) {
        // Loading spinner
        ScreenState.LOADING -> {
            FullScreenLoadingSpinner()
        }
        // No offer dialog
        ScreenState.NO_VALID_OFFER -> {
            // Uses the same title as the error dialog and differs only in its message. Dismissing
            // calls onDismissAlertAction, and the dialog stays until the caller changes
            // screenState.
            ErrorDialog(
                stringResource(StringResources.errorDialogTitle),
                stringResource(StringResources.noOfferMessage),
                onDismissAlertAction
            )
        }
        // Error dialog
        ScreenState.ERROR_SCREEN -> {
            // Shares the dismiss callback with the no-offer dialog, so the caller cannot tell from
            // the callback which dialog was closed.
            ErrorDialog(
                stringResource(StringResources.errorDialogTitle),
                stringResource(StringResources.errorMessage),
                onDismissAlertAction
            )
        }
        else -> {}
    }
}
