/*
 * Shows a terms-and-conditions flow whose content follows the view model's screen-state LiveData.
 * Each recomposition reads tCsState and either renders a loading spinner or the terms screen,
 * launches an in-app web view, or ends the activity with a result. User actions on the terms
 * screen are only forwarded to view model methods. Terms are requested in onCreate and requested
 * again with true in every onResume.
 */
package uk.co.alviro.creditcard.credit_coach.terms_and_conditions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioColorIds
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioRegisterTermsConditionsScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

class AlveRioRegisterTermsConditionsActivity : BaseViewModelActivity() {
    private val viewModel: AlveRioRegisterTermsConditionsViewModel by viewModels { viewModelFactory }

    /**
     * Passes the url and a localized title under the keys url and title, then applies the enter
     * and exit animations to this transition.
     */
    private fun openInternalWebView(url: String) {
        navigator.navigateTo(
            this,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf(
                Pair("url", url),
                Pair(
                    "title",
                    getString(
                        AlveRioStringIds.webViewTitle
                    )
                )
            )
        )
        this.overridePendingTransition(
            AlveRioColorIds.enterAnim,
            AlveRioColorIds.exitAnim
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so loading has already been requested by the time the first
        // frame observes the state.
        viewModel.loadTerms()
        setContent {
            // Until the LiveData emits, the screen renders a default AlveRioScreenState.
            val screenState by this.viewModel.getScreenState().observeAsState(AlveRioScreenState())
            MaterialTheme {
                // States not listed fall to the empty else branch and draw nothing.
                when (screenState.tCsState) {
                    AlveRioScreenState.TCsState.LOADING_TCS -> {
                        FullScreenLoadingSpinner(0f)
                    }

                    AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN -> {
                        AlveRioRegisterTermsConditionsScreen(
                            state = screenState,
                            onBackAction = { viewModel.onBackPressed() },
                            onAcceptTCs = { viewModel.updateUserRegistrationWhenAcceptTCs() },
                            onDeclineTCs = { viewModel.updateUserRegistrationWhenDeclineTCs() },
                            onDismissTCsError = { viewModel.onErrorDismissed() },
                            onOpenPolicyPage = { url -> viewModel.onPolicyClicked(url) },
                        )
                    }

                    AlveRioScreenState.TCsState.POLICY_PAGE -> {
                        // The page opens once when this state is entered, not on every
                        // recomposition while the state stays POLICY_PAGE.
                        LaunchedEffect(Unit) { openInternalWebView(screenState.selectedUrl) }
                    }

                    AlveRioScreenState.TCsState.EXIT_TCS -> {

                        // The extra is sent with both result codes: hasUserExitedTCs true gives
                        // RESULT_CANCELED and false gives RESULT_OK, each carrying
                        // isUserRegistered.
                        val returnIntent = Intent().apply {
                            putExtra("isUserRegistered", screenState.isUserRegistered)
                        }
                        setResult(
                            if (screenState.hasUserExitedTCs) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                            returnIntent
                        )
                        finish()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate on first start, so on launch loadTerms is called twice,
        // once with no argument and once with true. It runs again when the user returns from the
        // policy web view.
        viewModel.loadTerms(true)
    }

    companion object
}
