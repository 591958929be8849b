package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.username.EnterUsernameState
import app.username.UsernameError
import resources.Strings

/** Preview content for the enter-username screen, one lambda per screen state. */
public object ComposableSingletons {

    /** Lambda for default/empty state preview. */
    public val previewDefault: @Composable () -> Unit = {
        val state = EnterUsernameState.empty
        EnterUsernameScreen(
            state.copy(
                title = stringResource(Strings.title),
                subtitle = stringResource(Strings.subtitle),
                buttonText = stringResource(Strings.buttonText),
                usernameLoadingPlaceholder = stringResource(Strings.usernameLoadingPlaceholder),
                usernameIconContentDescription = stringResource(Strings.usernameIconContentDescription)
            ),
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {}
        )
    }

    /** Lambda for filled input preview. */
    public val previewFilled: @Composable () -> Unit = {
        val state = EnterUsernameState.empty
        EnterUsernameScreen(
            state.copy(
                title = stringResource(Strings.title),
                usernameInput = "a11234567",
                subtitle = stringResource(Strings.subtitle),
                buttonText = stringResource(Strings.buttonText),
                usernameLoadingPlaceholder = stringResource(Strings.usernameLoadingPlaceholder),
                usernameIconContentDescription = stringResource(Strings.usernameIconContentDescription)
            ),
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {}
        )
    }

    /** Lambda for focused (input highlighted) preview. */
    public val previewAlternate: @Composable () -> Unit = {
        val state = EnterUsernameState.empty
        EnterUsernameScreen(
            state.copy(
                title = stringResource(Strings.title),
                usernameInput = "a11234567",
                subtitle = stringResource(Strings.subtitle),
                buttonText = stringResource(Strings.buttonText),
                isInputFocused = true,
                usernameLoadingPlaceholder = stringResource(Strings.usernameLoadingPlaceholder),
                usernameIconContentDescription = stringResource(Strings.usernameIconContentDescription)
            ),
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {}
        )
    }

    /** Lambda for error state preview. */
    public val previewError: @Composable () -> Unit = {
        val state = EnterUsernameState.empty
        EnterUsernameScreen(
            state.copy(
                title = stringResource(Strings.title),
                usernameInput = "a11234567",
                subtitle = stringResource(Strings.subtitle),
                buttonText = stringResource(Strings.buttonText),
                error = UsernameError.InvalidUsername("error_invalid_username"),
                usernameLoadingPlaceholder = stringResource(Strings.usernameLoadingPlaceholder),
                usernameIconContentDescription = stringResource(Strings.usernameIconContentDescription)
            ),
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {}
        )
    }
}
