/*
 * Hosts the Compose rewards screen, feeding it state observed from the view model and sending its
 * actions, refreshes, back presses and link navigation back to that view model. The content is set
 * before the first load starts, so the screen first draws a default state. Both the on-screen back
 * action and the system back button go to the same home-navigation call.
 */
package uk.co.alviro.creditcard.rewards.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.rewards.composables.LinkTarget
import uk.co.alviro.creditcard.rewards.composables.RewardsScreenState
import uk.co.alviro.creditcard.rewards.composables.ScreenState
import uk.co.alviro.creditcard.rewards.composables.rewardsScreen

/**
 * Activity that shows the details relating to the rewards program
 */
class RewardsActivity : BaseViewModelActivity() {

    /**
     * The factory comes from the base activity, and viewModels keeps the same instance across
     * configuration changes.
     */
    private val viewModel: RewardsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Until the LiveData emits, the default RewardsScreenState is used; its screenState
            // defaults to LOADING, so isLoading below starts as true.
            val rewardsState by viewModel.state.observeAsState(RewardsScreenState())

            rewardsScreen(
                state = rewardsState,
                isLoading = rewardsState.screenState == ScreenState.LOADING,
                action = { viewModel.handleAction(it) },
                onRefresh = { viewModel.loadRewards() },
                onBack = {
                    viewModel.closeAndNavigateHome(activity = this)
                }
            )

            // Pending navigation is read from the state on each composition, and only URL targets
            // are handled, by opening a web view from this activity.
            rewardsState.pendingNavigation?.let { linkTarget ->
                when (linkTarget) {
                    is LinkTarget.UrlLinkTarget -> {
                        viewModel.openWebView(linkTarget, this)
                    }
                }
            }
        }
        // This runs on every onCreate, so a recreated activity asks for rewards again.
        viewModel.loadRewards()
        // The callback is tied to this activity's lifecycle and enabled from the start, so system
        // back is caught and handled the same way as the screen's back action.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.closeAndNavigateHome(activity = this@RewardsActivity)
                }
            }
        )
    }
}
