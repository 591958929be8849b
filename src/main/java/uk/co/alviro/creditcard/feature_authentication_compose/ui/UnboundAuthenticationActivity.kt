/*
 * Shows the login flow as Compose content: onCreate puts the authentication nav host inside the
 * injected theme, and the flow's screens run from there.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_authentication_compose.navigation.AuthenticationNavHost
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase2
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

class UnboundAuthenticationActivity : AuthenticationComposeHiltActivity() {
    override fun shouldInjectDagger() = false

    @Inject
    lateinit var theme: Theme

    /** The code step of the login (the nav host's EnterOtpScreen route) signs in through it. */
    @Inject
    lateinit var signInPasscodeOtpUseCase: SignInPasscodeOtpUseCase2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // theme is a lateinit field, so it must already be injected when this content runs, or
            // reading it throws.
            ComposableTheme(theme) {
                AuthenticationNavHost()
            }
        }

    }
}
