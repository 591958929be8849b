package uk.co.alviro.creditcard.feature_welcome_portal

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import callbacks.IntentCallback
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation.SetUpNavGraph
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination

/**
 * Welcome portal ("GaldaLio"): hosts the portal's nav graph and carries out the destinations the
 * view model posts.
 */
class GaldaLioActivity : BaseViewModelActivity() {

    val galdaLioViewModel: GaldaLioViewModel by viewModels { viewModelFactory }

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The wallet push-provisioning flow is not joined to the portal yet.
            SetUpNavGraph(viewModel = galdaLioViewModel, onAddToGPayAction = {})
        }
        galdaLioViewModel.navigation.observe(this) { destination ->
            when (destination) {
                null -> return@observe
                Destination.FINISH -> finish()
                Destination.HOME_ACTIVITY -> {
                    navigator.navigateTo(this, destination)
                    finish()
                }
                // The set-up steps are for-result destinations: the navigator hands back their intent.
                Destination.DIRECT_DEBIT_ACTIVITY, Destination.E_STATEMENT_ACTIVITY, Destination.CARD_ACTIVATION_ACTIVITY ->
                    navigator.navigateForResult(this, destination, null, object : IntentCallback {
                        override fun onIntent(intent: Intent) = startActivity(intent)
                    })
                else -> navigator.navigateTo(this, destination)
            }
            galdaLioViewModel.onNavigated()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Back from a set-up step: its widget may be done now.
        galdaLioViewModel.refreshProgress()
    }
}
