/*
 * Shows a Compose going-paperless screen for the email address passed in the intent. Dismissing it
 * hands the interstitial ID to the view model, finishes this activity and opens the home activity
 * with a slide animation. Launcher.createIntent writes the same two extra keys that onCreate
 * reads.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.newday.pulse.R
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables.GoingPaperlessScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

class GoingPaperlessInterstitialActivity : BaseViewModelActivity() {
    private val viewModel: GoingPaperlessInterstitialViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var theme: Theme

    /**
     * The dismissal is launched apart from viewModelScope's job, so it is not cancelled when this
     * finishing activity is destroyed.
     */
    private fun dismissAndNavigateHome(notificationID: String?) {
        viewModel.dismissNotification(notificationID)

        // Finishing first takes this screen off the back stack, so back from home does not return
        // here; the pending transition then applies to the switch to home.
        finish()
        navigator.navigateTo(this@GoingPaperlessInterstitialActivity, AppNavigator.Destination.HOME_ACTIVITY)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing email falls back to an empty string, but a missing ID stays null, and the view
        // model then skips the dismissal.
        val emailAddress = intent.extras?.getString("Key_EmailAddress") ?: ""
        val interstitialId = intent.extras?.getString("Key_Interstitial_ID")

        setContent {
            ComposableTheme(theme) {
                GoingPaperlessScreen(
                    emailAddress = emailAddress,
                    dismissAction = { dismissAndNavigateHome(interstitialId) },
                )
            }
        }
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            interstitialID: String,
            emailAddress: String?
        ): Intent {
            // A null email is stored as a null extra and comes back in onCreate as an empty
            // string.
            return Intent(context, GoingPaperlessInterstitialActivity::class.java).apply {
                putExtra("Key_Interstitial_ID", interstitialID)
                putExtra("Key_EmailAddress", emailAddress)
            }
        }
    }
}
