/*
 * Supplies the Compose building blocks of a welcome flow, with colours looked up by ColorRes
 * resource id and all text taken from string resources. The email and phone cards each keep the
 * typed text in remembered state, seeded once from their parameter. Each accepted edit goes out
 * through onInputChanged and then removeError, while the caller supplies isError to recolour the
 * field and show a message. The step cards read progress LiveData from GaldaLioViewModel through
 * observeAsState and treat a missing value as an incomplete step. They call the matching view
 * model action on click only while that step is incomplete. Error rendering is chosen by an
 * integer code matched against the private constants at the end of the file.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import textformat.PhoneNumberVisualTransformation
import theme.borderColor
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.feature_welcome_portal.ColorRes
import uk.co.alviro.creditcard.feature_welcome_portal.R
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

/**
 * Centres two images over each other in a padded, full-width Box. The circle flag both fades the
 * backdrop image in or out and picks which logo drawable is drawn on top. backgroundColor is a
 * colour resource id resolved with colorResource, not a colour value, and it fills only the
 * foreground logo's bounds.
 */
@Composable
fun BrandLogoCard(showBackgroundCircleImage: Boolean, backgroundColor: Int) {
    Box(
        Modifier
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .fillMaxWidth()
    ) {
        // The background image stays in the layout and is only hidden through its alpha.
        Image(
            painter = painterResource(
                id = R.drawable.welcome_portal_brand_logo_bg,
            ),
            contentDescription = stringResource(id = R.string.welcome_portal_brand_logo_description),
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(if (showBackgroundCircleImage) 1F else 0F)
        )

        // Drawn second, so it sits above the backdrop. With the flag on it uses the logo drawable
        // with a circle, otherwise the no-circle variant. Because the faded backdrop still takes
        // up space, the Box keeps the same size in both cases.
        Image(
            painter = painterResource(
                id = if (showBackgroundCircleImage) R.drawable.welcome_portal_brand_logo else R.drawable.welcome_portal_brand_logo_no_circle,
            ),
            contentDescription = stringResource(id = R.string.welcome_portal_brand_logo_description),
            modifier = Modifier
                .align(Alignment.Center)
                .background(colorResource(id = backgroundColor))
        )
    }
}

/**
 * Preview with the circle shown on the brand background colour.
 */
@Composable
@Preview
fun PreviewBrandLogoCard() {
    BrandLogoCard(true, ColorRes.brandBackground)
}

/**
 * Preview of the greeting card. The sample string is passed as the format argument of
 * welcome_portal_hello, so it appears inside that text rather than replacing it.
 */
@Composable
@Preview
fun PreviewUserNameCard() {
    UserNameCard(name = "Hello John")
}

/**
 * Email entry card whose header switches between update and add wording depending on whether the
 * passed emailAddress is blank. The caller owns isError: here it only drives the error-coloured
 * label, icon, border and message, and the caller clears it when removeError is called.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailAddressCard(
    emailAddress: String,
    isError: Boolean,
    onInputChanged: (String) -> Unit,
    removeError: () -> Unit
) {
    // Seeded only on the first composition, because remember has no key. If the caller later
    // passes a different emailAddress, the field keeps what the user typed and only the title
    // reacts to the new value.
    val emailInput = remember { mutableStateOf(emailAddress) }

    val title = if (emailAddress.isNotBlank()) {
        stringResource(id = R.string.welcome_portal_update_email)
    } else {
        stringResource(id = R.string.welcome_portal_add_email)
    }
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ColorRes.titleText),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.welcome_portal_add_email_subTitle),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = colorResource(ColorRes.subtitleText),
            fontSize = 16.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )

        Row(modifier = Modifier.padding(top = 16.dp)) {
            // Read here so the field's Done action can close the soft keyboard. It may be null
            // where no controller is available, so both uses go through safe calls.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Each keystroke updates local state first, then reports the new text, then asks the
            // caller to clear any error. An error shown after a failed check therefore disappears
            // as soon as the user edits. No validation or trimming happens in this card; the raw
            // text is passed on.
            OutlinedTextField(
                value = emailInput.value,
                onValueChange = {
                    emailInput.value = it
                    onInputChanged(emailInput.value)
                    removeError()
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                label = {
                    Text(
                        text = stringResource(id = R.string.welcome_portal_email),
                        color = if (isError) {
                            // The label, icon, borders and message all switch to the error colour
                            // together on the single isError flag.
                            colorResource(ColorRes.error)
                        } else {
                            colorResource(ColorRes.primary)
                        },
                        fontSize = 14.sp
                    )
                },
                trailingIcon = {
                    if (isError) {
                        // The info icon has a null content description, so accessibility services
                        // skip it and the error wording comes only from the message text below.
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            tint = colorResource(ColorRes.error)
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = Color.Black,
                    focusedBorderColor = if (isError) {
                        // Focused and unfocused borders make the same colour choice, so focus does
                        // not change the outline; only isError does.
                        colorResource(id = ColorRes.error)
                    } else {
                        colorResource(id = android.R.color.darker_gray)
                    },
                    unfocusedBorderColor = if (isError) {
                        colorResource(id = ColorRes.error)
                    } else {
                        colorResource(id = android.R.color.darker_gray)
                    },
                )
            )
        }

        // The test tag lets UI tests locate this message and check that it appears or disappears
        // with isError.
        if (isError) {
            Text(
                text = stringResource(id = R.string.welcome_portal_add_email_error),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("error.email"),
                color = colorResource(ColorRes.error),
                fontSize = 12.sp,
                style = MaterialTheme.typography.h2
            )
        }
    }
}

/**
 * Phone entry card laid out like the email card, with the same blank-input title rule. It
 * additionally limits input length, hides the keyboard once the number reaches that limit, and
 * passes the displayed text through PhoneNumberVisualTransformation with a grey span style.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PhoneNumberCard(
    phoneNumber: String,
    isError: Boolean,
    onInputChanged: (String) -> Unit,
    removeError: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
        // Holds a resource id rather than resolved text; stringResource is called once, in the
        // Text below.
        val titleStringID = if (phoneNumber.isNotBlank()) {
            R.string.welcome_portal_update_phone
        } else {
            R.string.welcome_portal_add_phone
        }
        Text(
            text = stringResource(id = titleStringID),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ColorRes.titleText),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.welcome_portal_add_phone_subTitle),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = colorResource(ColorRes.subtitleText),
            fontSize = 16.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )

        Row(modifier = Modifier.padding(top = 16.dp)) {
            // Unlike in the email card, this state is remembered inside the Row. It is still
            // seeded only once from phoneNumber and ignores later parameter changes.
            val phoneInput = remember { mutableStateOf(phoneNumber) }
            val keyboardController = LocalSoftwareKeyboardController.current

            // Input is trimmed of leading and trailing whitespace only, so inner spaces count
            // toward the 11-character limit. An edit whose trimmed length exceeds 11 returns early
            // without touching state or calling either callback, so the field keeps its previous
            // value. For example, pasting " 071234567890" trims to 12 characters and is dropped,
            // while " 07123456789 " trims to 11 and is accepted.
            OutlinedTextField(
                value = phoneInput.value,
                onValueChange = {
                    val trimmed = it.trim()
                    if (trimmed.length > 11) {
                        // Not allowed more than 11 chars.
                        return@OutlinedTextField
                    }
                    if (trimmed.length == 11) {
                        // Reaching exactly 11 characters closes the keyboard automatically. The
                        // text is still stored and reported after this.
                        keyboardController?.hide()
                    }
                    phoneInput.value = trimmed
                    onInputChanged(phoneInput.value)
                    removeError()
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                label = {
                    Text(
                        text = stringResource(id = R.string.welcome_portal_phone_number),
                        color = if (isError) {
                            colorResource(ColorRes.error)
                        } else {
                            colorResource(ColorRes.primary)
                        },
                        fontSize = 14.sp
                    )
                },
                trailingIcon = {
                    if (isError) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            tint = colorResource(ColorRes.error)
                        )
                    }
                },
                visualTransformation = PhoneNumberVisualTransformation(SpanStyle(color = Color.Gray)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = Color.Black,
                    focusedBorderColor = if (isError) {
                        colorResource(id = ColorRes.error)
                    } else {
                        colorResource(id = android.R.color.darker_gray)
                    },
                    unfocusedBorderColor = if (isError) {
                        colorResource(id = ColorRes.error)
                    } else {
                        colorResource(id = android.R.color.darker_gray)
                    },
                )
            )
        }

        // Same error message pattern as the email card, with its own test tag for the phone field.
        if (isError) {
            Text(
                text = stringResource(id = R.string.welcome_portal_add_phone_error),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("error.phone"),
                color = colorResource(ColorRes.error),
                fontSize = 12.sp,
                style = MaterialTheme.typography.h2
            )
        }
    }
}

@Composable
@Preview
fun PreviewEmailAddressCard() {
    EmailAddressCard("+77123456789", true, {}, {})
}

@Composable
@Preview
fun PreviewPhoneNumberCard() {
    // Sample 11-digit number with no error, so the title uses the update wording and the field
    // starts at its length limit.
    PhoneNumberCard("07123456789", false, {}, {})
}

/**
 * Idle state, so the label is shown instead of the spinner.
 */
@Composable
@Preview
fun PreviewPrimaryButtonWithLoader() {
    PrimaryButtonWithLoader(textID = R.string.welcome_portal_next, onClickAction = {}, showLoadingButton = false)
}

/**
 * Full-width text button whose label comes from a string resource id. showLoadingButton only swaps
 * the label for a spinner and does not disable the button. Clicks therefore still reach
 * onClickAction unless enabled is false.
 */
@Composable
fun PrimaryButtonWithLoader(
    @StringRes textID: Int,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    showLoadingButton: Boolean = false
) {
    // The disabled background is the primary colour at 20% alpha, while the disabled content
    // colour matches the enabled one. A disabled button therefore looks faded but keeps its text
    // colour.
    TextButton(
        onClick = onClickAction,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = ColorRes.primary),
            contentColor = colorResource(id = ColorRes.buttonContent),
            disabledBackgroundColor = colorResource(id = ColorRes.primary).copy(alpha = 0.20F),
            disabledContentColor = colorResource(id = ColorRes.buttonContent)
        ),
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        // While loading, a white spinner replaces the text regardless of the buttonContent colour.
        if (showLoadingButton) {
            CircularProgressIndicator(
                modifier = Modifier.size(19.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            // Upper-casing uses the current Compose locale, so case mapping follows the device
            // language. For example, a Turkish locale maps i to the dotted capital İ.
            Text(
                text = stringResource(textID).toUpperCase(Locale.current),
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin
            )
        }
    }
}

/**
 * Step card for statement delivery. with(viewModel) lets the body call welcomeProgress,
 * eStatementsPreference and setUpEStatements on the view model directly. Completion comes from the
 * progress flag, while the subtitle comes from a separate preference LiveData, so the two can
 * change independently.
 */
@Composable
fun SetUpEStatementsCard(viewModel: GaldaLioViewModel): Unit = with(viewModel) {
    // Progress of the welcome steps
    val progress = welcomeProgress().observeAsState().value
    // observeAsState without an initial value yields null until the LiveData emits, and the elvis
    // falls back to false. The card therefore renders as incomplete and clickable during that gap.
    val isComplete = progress?.isStatementPreferencesSet ?: false
    // The click handler captures isComplete from the current composition. A new progress value
    // recomposes the card and supplies a handler with the updated flag.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .clickable {
                // A completed step ignores clicks
                if (!isComplete) {
                    setUpEStatements()
                }
            },
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, borderColor())
    ) {
        Row {
            // The progress icon, the text column and the optional chevron share one Row. The
            // column's weight of 1 lets it take whatever width the two images leave.
            Image(
                painter = if (isComplete) painterResource(R.drawable.welcome_portal_progress_on) else painterResource(R.drawable.welcome_portal_progress_off),
                contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically)
            )

            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.welcome_portal_cardholder_step_statements),
                    color = colorResource(ColorRes.stepTitle),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                // The subtitle follows the stored delivery preference rather than isComplete.
                // paper and eStatement each get their own title, while null (nothing emitted yet)
                // or any other value falls to the generic preference title.
                val title = when (eStatementsPreference().observeAsState().value) {
                    EStatementsDeliveryPreference.paper -> {
                        stringResource(id = R.string.member_space_unread_account_details_online_statements_paper_title)
                    }

                    EStatementsDeliveryPreference.eStatement -> {
                        stringResource(id = R.string.member_space_unread_account_details_online_statements_email_title)
                    }

                    else -> {
                        stringResource(id = R.string.member_space_unread_account_details_online_statements_preference_title)
                    }
                }
                Text(
                    text = title,
                    color = colorResource(id = ColorRes.stepSubtitle),
                    fontSize = 14.sp
                )
            }
            // The chevron appears only while the step is incomplete, matching the click guard
            // above.
            if (!isComplete) {
                Image(
                    painter = painterResource(R.drawable.welcome_portal_chevron_redirection),
                    contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Direct debit step card, with the same layout and click guard as the statements card. Here,
 * though, the subtitle switches between active and inactive wording on the isDirectDebit flag
 * instead of reading a separate preference.
 */
@Composable
fun SetUpDirectDebitCard(viewModel: GaldaLioViewModel): Unit =
    with(viewModel) {
        val progress = welcomeProgress().observeAsState().value

        // Direct Debit Data
        val isComplete = progress?.isDirectDebit ?: false
        // Null progress counts as incomplete, so the inactive wording shows before the first
        // emission.
        val title = if (isComplete) {
            stringResource(id = R.string.welcome_portal_cardholder_step_active_direct_debit)
        } else {
            stringResource(id = R.string.welcome_portal_cardholder_step_inactive_direct_debit)
        }
        Card(modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .clickable {
                // A completed step ignores clicks
                if (!isComplete) {
                    setUpDirectDebit()
                }
            },
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, borderColor())) {
            Row {
                val painter = if (isComplete) {
                    painterResource(R.drawable.welcome_portal_progress_on)
                } else {
                    painterResource(R.drawable.welcome_portal_progress_off)
                }

                Image(
                    painter = painter,
                    contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(16.dp)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.welcome_portal_cardholder_step_direct_debit),
                        color = colorResource(ColorRes.stepTitle),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = title,
                        color = colorResource(id = ColorRes.stepSubtitle),
                        fontSize = 14.sp,
                    )
                }
                // As in the other step cards, a completed step hides the chevron and its click
                // does nothing.
                if (!isComplete) {
                    Image(
                        painter = painterResource(R.drawable.welcome_portal_chevron_redirection),
                        contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }

/**
 * Card activation step, laid out like the other two. Its flag is isCardActivated, and a click
 * while incomplete calls activateCard.
 */
@Composable
fun SetUpCardActivationCard(viewModel: GaldaLioViewModel): Unit =
    with(viewModel) {
        // Progress of the welcome steps
        val progress = welcomeProgress().observeAsState().value
        val isComplete = progress?.isCardActivated ?: false

        // Subtitle depends on whether the step is complete
        val title =
            if (isComplete) stringResource(id = R.string.welcome_portal_cardholder_step_activation_card_overview_credit_card_number) else stringResource(
                id = R.string.welcome_portal_cardholder_step_activation_card_no
            )

        Card(modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .clickable {
                // A completed step ignores clicks
                if (!isComplete) {
                    activateCard()
                }
            },
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, color = borderColor())) {
            Row {
                // Uses the same on and off progress drawables as the other steps, so all three
                // cards show completion the same way.
                val painter = if (isComplete) {
                    painterResource(R.drawable.welcome_portal_progress_on)
                } else {
                    painterResource(R.drawable.welcome_portal_progress_off)
                }

                Image(
                    painter = painter,
                    contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )

                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(16.dp)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.welcome_portal_cardholder_step_activate_or_create_card),
                        color = colorResource(ColorRes.stepTitle),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = title,
                        color = colorResource(id = ColorRes.stepSubtitle),
                        fontSize = 14.sp,
                    )
                }
                if (!isComplete) {
                    Image(
                        painter = painterResource(R.drawable.welcome_portal_chevron_redirection),
                        contentDescription = stringResource(id = R.string.welcome_portal_icon_description),
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }


/**
 * Maps an error code to a dialog: ERROR_DIALOG_NETWORK shows the network texts and
 * ERROR_DIALOG_UNKNOWN the unknown-error texts. Any other code composes nothing. The trailing
 * lambda passed to ErrorDialog forwards to onErrorContinueClick.
 */
@Composable
fun ShowErrorDialog(
    errorType: Int,
    onErrorContinueClick: () -> Unit
) {
    when (errorType) {
        ERROR_DIALOG_NETWORK -> {
            ErrorDialog(
                stringResource(id = R.string.error_network_title),
                stringResource(id = R.string.error_network_message)
            ) { onErrorContinueClick.invoke() }
        }

        ERROR_DIALOG_UNKNOWN -> {
            ErrorDialog(
                stringResource(id = R.string.error_unknown_title),
                stringResource(id = R.string.error_unknown_message)
            ) { onErrorContinueClick.invoke() }
        }
    }
}

/**
 * Handles network errors like ShowErrorDialog, but shows an unknown error as a Snackbar with a
 * continue button instead of a dialog. ERROR_NOTIFICATION_UNKNOWN and ERROR_DIALOG_UNKNOWN are
 * both 2, so code 2 yields a dialog in one function and a snackbar in the other. Code 1 yields the
 * network dialog in both.
 */
@Composable
fun ShowErrorNotification(
    errorType: Int,
    onErrorContinueClick: () -> Unit
) {
    when (errorType) {
        ERROR_DIALOG_NETWORK -> {
            ErrorDialog(
                stringResource(id = R.string.error_network_title),
                stringResource(id = R.string.error_network_message)
            ) { onErrorContinueClick.invoke() }
        }

        // The snackbar is composed inline rather than through a SnackbarHost, so it is shown with
        // no timeout for as long as this function is composed with that code. Its action button
        // invokes onErrorContinueClick.
        ERROR_NOTIFICATION_UNKNOWN -> {
            Snackbar(
                modifier = Modifier.padding(8.dp),
                action = {
                    Button(onClick = { onErrorContinueClick.invoke() }, content = { Text(text = stringResource(id = R.string.common_continue)) })
                },
                content = { Text(stringResource(R.string.error_unknown_title)) }
            )
        }
    }
}

/**
 * Greeting header: the title formats welcome_portal_hello with name as its argument, and the
 * subtitle is fixed text. As an expression body, the function returns the Unit of the Column call.
 */
@Composable
fun UserNameCard(name: String) =
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.welcome_portal_hello, name),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ColorRes.titleText),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.welcome_portal_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = colorResource(ColorRes.subtitleText),
            fontSize = 16.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )
    }

/**
 * Error codes matched by ShowErrorDialog and ShowErrorNotification. Because the constants are
 * private, code outside this file has to pass the raw numbers.
 */
private const val ERROR_DIALOG_NETWORK = 1
private const val ERROR_DIALOG_UNKNOWN = 2
/**
 * Shares the value 2 with ERROR_DIALOG_UNKNOWN, so either name selects the same code. Each
 * function checks only the name it uses.
 */
private const val ERROR_NOTIFICATION_UNKNOWN = 2
