/*
 * Hosts the TorroTra screens in Compose: the view model comes from the inherited viewModelFactory,
 * its LiveData state is observed and passed to TorroTraNavHost, and each user action raised by the
 * navigation host is forwarded as a lambda to one view model method.
 */
package uk.co.alviro.creditcard.syrebex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import javax.inject.Inject
import torrotra.TorroTraScreenState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.syrebex.composables.navigation.TorroTraNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

internal class TorroTraActivity : BaseViewModelActivity() {

    /**
     * Must be injected before setContent composes ComposableTheme, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var theme: Theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModels delegate is lazy, so the view model is created on first access inside the
        // composition and then retained across configuration changes.
        val viewModel by viewModels<TorroTraViewModel> { viewModelFactory }
        setContent {
            ComposableTheme(theme = theme) {
                // Before the LiveData emits, a default TorroTraScreenState is rendered.
                TorroTraNavHost(
                    state = viewModel.getState().observeAsState(TorroTraScreenState()).value,
                    loadStatusAction = {
                        viewModel.checkTorroTraOfferStatus()
                    },
                    clearStateAction = {
                        viewModel.resetStatus()
                    },
                    dismissAction = {
                        viewModel.exitToHome(this)
                    },
                    optInAction = {
                        viewModel.optIn()
                    },
                    openWebView = { url, toolbarTitle ->
                        viewModel.openWebView(url, toolbarTitle, this)
                    },
                    logScreen = { screenName ->
                        viewModel.trackScreen(screenName)
                    }
                )
            }
        }
    }

}
