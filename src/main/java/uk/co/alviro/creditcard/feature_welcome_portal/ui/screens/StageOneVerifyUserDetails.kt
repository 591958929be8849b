/*
 * Renders a three-page onboarding screen that greets the user, then collects a phone number, then
 * an email address, moving forward only through a single button. Local Compose state holds the
 * typed values, the per-page error flags and the logo styling. Each click reads the current page
 * and launches a coroutine that asks the view model to validate that page's value, then scrolls to
 * the next page, sets the error flag, or on the last page calls submitDetails. Separately, a back
 * press opens an exit confirmation dialog, and a nonzero view model error code opens an error
 * dialog.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.feature_welcome_portal.ColorRes
import uk.co.alviro.creditcard.feature_welcome_portal.StringRes
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.BrandLogoCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.EmailAddressCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.PhoneNumberCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.PrimaryButtonWithLoader
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorDialog
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.UserNameCard
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

@ExperimentalPagerApi
@Composable
fun StageOneVerifyUserDetails(
    viewModel: GaldaLioViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // The pager opens on LANDING (page 0), and the constants at the end of the file double as page
    // indices, so they must stay 0, 1 and 2 to match the pager count of 3.
    val pagerState = rememberPagerState(LANDING)
    // These are seeded once from the view model, and remember has no keys, so later changes to the
    // view model's values do not reset them; the button validates these local copies, which the
    // cards update through onInputChanged.
    var phoneNumber by remember { mutableStateOf(viewModel.phoneNumber) }
    var email by remember { mutableStateOf(viewModel.email) }
    // Each flag is set only by a failed validation on button click and cleared by its card's
    // removeError callback.
    var isPhoneNumberError by remember { mutableStateOf(false) }
    var isEmailError by remember { mutableStateOf(false) }
    // These two flip together on the first click from LANDING, and nothing in this screen sets
    // them back.
    var showCircleImage by remember { mutableStateOf(true) }
    var backgroundColor by remember { mutableStateOf(ColorRes.circleBackground) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = ColorRes.screenBackground)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // For example, on the landing page the row uses circleBackground, and after the
                // first click it uses plainBackground.
                val color = if (showCircleImage) ColorRes.circleBackground else ColorRes.plainBackground
                Row(modifier = Modifier.background(colorResource(id = color))) {
                    BrandLogoCard(
                        showBackgroundCircleImage = showCircleImage,
                        backgroundColor = backgroundColor
                    )
                }
                Row {
                    // Pages are only changed by the button below, not by swiping
                    HorizontalPager(
                        count = 3,
                        state = pagerState,
                        verticalAlignment = Alignment.Top,
                        userScrollEnabled = false
                    ) { page ->
                        when (page) {
                            LANDING -> {
                                UserNameCard(viewModel.userName)
                            }
                            PHONE_VERIFICATION -> {
                                PhoneNumberCard(
                                    phoneNumber = viewModel.phoneNumber,
                                    isError = isPhoneNumberError,
                                    onInputChanged = { phoneNumber = it },
                                    removeError = {
                                        if (isPhoneNumberError) {
                                            // The card calls removeError on each edit.
                                            isPhoneNumberError = false
                                        }
                                    }
                                )
                            }
                            EMAIL_VERIFICATION -> {
                                EmailAddressCard(
                                    emailAddress = viewModel.email,
                                    isError = isEmailError,
                                    onInputChanged = { email = it },
                                    removeError = {
                                        if (isEmailError) {
                                            isEmailError = false
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The button shows its loader whenever the view model reports isLoading.
                PrimaryButtonWithLoader(
                    textID = StringRes.primaryButtonText,
                    showLoadingButton = viewModel.isLoading,
                    onClickAction = {
                        val page = pagerState.currentPage
                        coroutineScope.launch {
                            when (page) {
                                LANDING -> {
                                    // The landing page has no input, so it advances without
                                    // validation and switches the logo to the plain style.
                                    showCircleImage = false
                                    backgroundColor = ColorRes.plainBackground
                                    pagerState.animateScrollToPage(PHONE_VERIFICATION)
                                }
                                PHONE_VERIFICATION -> {
                                    // isValid receives the page index, so the same call decides
                                    // which rule applies to the value passed.
                                    if (viewModel.isValid(page, phoneNumber)) {
                                        pagerState.animateScrollToPage(EMAIL_VERIFICATION)
                                    } else {
                                        // On failure the pager stays on this page and the card
                                        // shows its error until the next edit calls removeError.
                                        isPhoneNumberError = true
                                    }
                                }
                                EMAIL_VERIFICATION -> {
                                    if (viewModel.isValid(page, email)) {
                                        // Submission happens only from the email page, which is
                                        // reachable only after the phone value passed validation.
                                        viewModel.submitDetails()
                                    } else {
                                        isEmailError = true
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    // A back press only raises the dialog and never moves the pager back, so a user on the email
    // page cannot return to the phone page this way.
    var isBackPressed by remember { mutableStateOf(false) }

    // With enabled fixed to true, every system back press is intercepted while this screen is
    // composed.
    BackHandler(enabled = true) {
        isBackPressed = true
    }

    if (isBackPressed) {
        // Confirming hands control to the view model's exitJourney, while dismissing only hides
        // the dialog and leaves the pager and inputs unchanged.
        CustomDialog(
            title = stringResource(id = StringRes.exitDialogTitle),
            body = stringResource(id = StringRes.exitDialogMessage),
            onConfirm = {
                viewModel.exitJourney()
            },
            onDismiss = {
                isBackPressed = false
            }
        )
    }

    val errorCode = viewModel.errorCode
    // Zero means no error, and any other code is passed to ShowErrorDialog, whose continue action
    // calls clearError on the view model.
    if (errorCode != 0) {
        ShowErrorDialog(
            errorType = errorCode,
            onErrorContinueClick = { viewModel.clearError() }
        )
    }

}

private const val LANDING = 0
private const val PHONE_VERIFICATION = 1
private const val EMAIL_VERIFICATION = 2
