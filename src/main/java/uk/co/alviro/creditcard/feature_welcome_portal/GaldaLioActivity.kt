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
            SetUpNavGraph(viewModel = galdaLioViewModel, onAddToGPayAction = { galdaLioViewModel.addToGooglePay(this) })
        }
        galdaLioViewModel.navigation.observe(this) { destination ->
            when (destination) {
                null -> return@observe
                Destination.FINISH -> finish()
                Destination.HOME_ACTIVITY -> {
                    navigator.navigateTo(this, destination)
                    finish()
                }
                // The navigator builds these set-up screens only as for-result destinations.
                Destination.E_STATEMENT_ACTIVITY, Destination.DIRECT_DEBIT_ACTIVITY, Destination.CARD_ACTIVATION_ACTIVITY ->
                    navigator.navigateForResult(this, destination, null, object : IntentCallback {
                        override fun onIntent(intent: Intent) = startActivity(intent)
                    })
                else -> navigator.navigateTo(this, destination)
            }
            galdaLioViewModel.onNavigated()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1005: the wallet's answer to the card pushed by addToGooglePay.
        if (requestCode == 1005 && resultCode == RESULT_OK) galdaLioViewModel.setCardLoadedInWallet(true)
    }

    override fun onRestart() {
        super.onRestart()
        // Back from a set-up step: its widget may be done now.
        galdaLioViewModel.refreshProgress()
    }
}
