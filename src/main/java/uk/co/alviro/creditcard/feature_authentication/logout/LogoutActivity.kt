/*
 * Activity whose content is built in Compose on creation: a themed scaffold with a centred title
 * and message at the top and a full-width login button at the bottom. The button forwards clicks
 * to the view model's onLogoutLoginClicked. Every resume reports onLogoutScreenShown to the same
 * view model. The view model must be assigned before setContent runs, because the button's click
 * handler refers to it.
 */
package uk.co.alviro.creditcard.feature_authentication.logout

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.logout.LogoutViewModel
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Shown after the user logs out from More. The login button resets navigation to the passcode
 * state; the auth state broadcast then takes the user to the passcode screen.
 */
class LogoutActivity : BaseViewModelActivity() {

    /**
     * Assigned in onCreate before any content is set; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LogoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed to this activity, so the same view model instance is returned
        // across configuration changes. viewModelFactory comes from BaseViewModelActivity.
        viewModel = ViewModelProvider(this, viewModelFactory)[LogoutViewModel::class.java]

        setContent {
            ComposableTheme(themeFor()) {
                Scaffold {
                    // The scaffold's inner padding is applied first, then a 16dp margin.
                    // SpaceBetween with two children pins the text group to the top and the button
                    // to the bottom.
                    Column(
                        modifier = Modifier
                            .padding(it)
                            .padding(16.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Leaves a 32dp gap above the title.
                            Spacer(modifier = Modifier.height(32.dp))
                            Text(
                                text = stringResource(id = R.string.logout_title),
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(id = R.string.logout_message),
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
                            )
                        }
                        // The "logout.login" test tag lets UI tests find the button without
                        // depending on its label text.
                        PrimaryButton(
                            modifier = Modifier
                                .testTag("logout.login")
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.label_log_in),
                            onClickAction = viewModel::onLogoutLoginClicked
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity comes back to the foreground, not only the first
        // time. This call can therefore happen several times for one instance, for example after a
        // rotation or after returning from another app.
        viewModel.onLogoutScreenShown()
    }
}
