/*
 * Shows the credit coach interstitial and then sends the user on, based on the view model's state.
 * onCreate passes intent extras, a memory check and an icon to the view model, then builds a
 * Compose tree that watches screenState. The INTERSTITIAL_SCREEN state draws the screen with
 * continue and skip callbacks. The exit and dashboard states each launch a one-time effect that
 * navigates away and finishes this activity. The MY_ACCOUNT, MORE_MENU and KEY_CC_DEEPLINK extras
 * are read here and passed on, so the next screen knows where the user came from.
 */
package uk.co.alviro.creditcard.credit_coach

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import presentation.hasEnoughMemory
import res.Animations
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioInterstitialScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

class AlveRioInterstitialActivity : BaseViewModelActivity() {

    private val viewModel: AlveRioViewModelCompose by viewModels { viewModelFactory }

    companion object

    private fun navigateHomeOrMore(isOpenedFromMyAccount: Boolean, isOpenedFromMoreMenu: Boolean) {
        val isOpeningFromDeepLink = intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false

        // Home is chosen unless the screen was opened from the More menu without a deep link. For
        // example, More menu true and deep link false gives TAB_MORE, while any deep link gives
        // HOME_ACTIVITY.
        val destination = AppNavigator.Destination.HOME_ACTIVITY.takeIf {
            !isOpenedFromMoreMenu || isOpeningFromDeepLink
        } ?: AppNavigator.Destination.TAB_MORE

        // The bundle stays null unless the screen was opened from My Account without a deep link,
        // so a deep link drops both My Account flags.
        val extras = Bundle().takeIf {
            isOpenedFromMyAccount && !isOpeningFromDeepLink
        }?.apply {
            putBoolean("MY_ACCOUNT", true)
            putBoolean("is_opening_from_log_in", true)
        }

        navigator.navigateTo(this, destination, extras, this)
        // Finishing right after navigating keeps this interstitial from staying under the
        // destination.
        finish()
    }

    private fun openEntryActivity(isOpenedFromMyAccount: Boolean, isOpenedFromMoreMenu: Boolean) {
        val isOpeningFromDeepLink = intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false
        Intent(this, AlveRioEntryActivity::class.java)
            .putExtra("MY_ACCOUNT", isOpenedFromMyAccount)
            .putExtra("MORE_MENU", isOpenedFromMoreMenu)
            .putExtra("KEY_CC_DEEPLINK", isOpeningFromDeepLink)
            .run {
                startActivity(this)
                finish()
                // Called after startActivity and finish, so the custom enter and exit animations
                // apply to this transition.
                overridePendingTransition(Animations.enter, Animations.exit)
            }
    }

    /**
     * Reached only when the feature permission is off. If ORION_SUPPORT is set, it reopens the
     * interstitial destination with CREDIT_COACH_STATE false and the My Account flag carried over.
     * Otherwise it deep links to credit-coach with only CREDIT_COACH_STATE false.
     */
    private fun navigateByOrionSupport() {
        val isOrionSupportHit = intent.extras?.getBoolean("ORION_SUPPORT")
        // The value is null when the intent has no extras, and that case takes the else branch.
        if (isOrionSupportHit == true) {
            Bundle().also {
                it.putBoolean("CREDIT_COACH_STATE", false)
                it.putBoolean(
                    "MY_ACCOUNT",
                    intent.extras?.getBoolean("MY_ACCOUNT") ?: false
                )
            }.run {
                navigator.navigateTo(
                    this@AlveRioInterstitialActivity,
                    AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
                    this
                )
            }
        } else {
            Bundle().also {
                it.putBoolean("CREDIT_COACH_STATE", false)
            }.run {
                navigator.deeplink(
                    this@AlveRioInterstitialActivity,
                    "credit-coach",
                    this
                )
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras reach the view model as null rather than false, and it picks the next
        // state from these inputs.
        viewModel.showInterstitial(
            type = AlveRioScreenState.InterstitialType.fromName(
                intent.extras?.getString("INTERSTITIAL_TYPE")
            ),
            isOpenedFromMyAccount = intent.extras?.getBoolean("MY_ACCOUNT"),
            hasRequiredMemory = hasEnoughMemory(
                requiredMemoryInMB = 2
            ),
            drawable = ContextCompat.getDrawable(this, Drawables.alveRioIcon),
            isOpenedFromMoreFragment = intent.extras?.getBoolean("MORE_MENU")
        )
        setContent {
            // The state starts as a default AlveRioScreenState until the LiveData emits, so the
            // first pass of the when below sees that default.
            val screenState: AlveRioScreenState by viewModel.screenState.observeAsState(AlveRioScreenState())
            MaterialTheme {
                when (screenState.interstitialScreenState) {
                    AlveRioScreenState.InterstitialState.INTERSTITIAL_SCREEN -> {
                        AlveRioInterstitialScreen(
                            screenState,
                            viewModel::onInterstitialContinue,
                            viewModel::onInterstitialSkip
                        )
                    }

                    AlveRioScreenState.InterstitialState.EXIT_INTERSTITIAL_SCREEN -> {
                        FullScreenLoadingSpinner()
                        // Keyed on Unit, the effect runs once when this branch enters composition,
                        // not on every recomposition, so navigation and finish are not repeated.
                        // The spinner shows until then.
                        LaunchedEffect(Unit) {
                            navigateHomeOrMore(screenState.isOpenedFromMyAccount, screenState.isOpenedFromMoreMenu)
                        }
                    }

                    AlveRioScreenState.InterstitialState.DASHBOARD_SCREEN -> {
                        LaunchedEffect(Unit) {
                            // The permission check picks the entry activity; without it, the user
                            // is routed through navigateByOrionSupport.
                            if (userPermissions.isAlveRioEnabled()) {
                                openEntryActivity(
                                    isOpenedFromMyAccount = screenState.isOpenedFromMyAccount,
                                    isOpenedFromMoreMenu = screenState.isOpenedFromMoreMenu
                                )
                            } else {
                                navigateByOrionSupport()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
