/*
 * Hosts the pay screen as a Compose view inside a fragment. The content observes
 * PayViewModel2021's state and draws PayScreen, with the view model's onAction as its handler. It
 * turns any pending navigation into a started activity or a navigator call, then reports
 * NAVIGATION_DONE. A section passed to newInstance travels in the arguments bundle and is handed
 * to handleDeeplink from initViews.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import javax.inject.Inject

import permissions.UserPermissions

import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.exhaustive
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity

class PayFragment2021 : BaseViewModelFragment() {
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var configProvider: UserPermissions

    private val viewModel: PayViewModel2021 by viewModels { viewModelFactory }

    private var backNavigationDisabled: Boolean = false

    companion object {
        /**
         * A null section leaves arguments unset, so initViews then finds nothing to open.
         */
        fun newInstance(sectionItemToOpen: SectionItem?): PayFragment2021 {
            return PayFragment2021().apply {
                sectionItemToOpen?.let {
                    arguments = bundleOf("section_item_to_open" to it)
                }
            }
        }
    }

    override val isBackEnabled: Boolean
        get() = backNavigationDisabled

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeContent = ComposeView(requireContext()).apply {
            setContent {
                // PayState() is shown until the LiveData delivers its first value.
                val state by viewModel.state.observeAsState(PayState())
                // Navigation runs directly in composition, so it repeats on each recomposition
                // while pendingNavigation stays non-null; reporting NAVIGATION_DONE after the call
                // lets the view model change that state.
                state.pendingNavigation?.let {
                    when (it) {
                        PayNavigation.PayOnlineNavigation -> {
                            openFasterPayments()
                        }
                        is PayNavigation.UrlNavigation -> {
                            openWebPage(
                                stringResource(it.title),
                                it.url
                            )
                        }
                        PayNavigation.PaymentUnavailableNavigation -> {
                            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY)
                        }
                    }.exhaustive
                    viewModel.onAction(Action.NAVIGATION_DONE)
                }
                MaterialTheme {
                    // Keyed on Unit, the effect runs once when this content enters composition,
                    // not on each recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.trackScreenOpen()
                    }
                    PayScreen(
                        state = state,
                        onActionHandler = viewModel::onAction
                    )
                }
            }
        }
        return composeContent
    }

    override fun initViews() {
        val sectionItemToOpen = arguments?.getParcelable<SectionItem>("section_item_to_open")
        if (sectionItemToOpen != null) {
            // Clearing the arguments before handling the deep link means a later initViews call on
            // the same fragment finds no section and does not open it again.
            arguments?.clear()
            viewModel.handleDeeplink(sectionItemToOpen)
        }
    }

    private fun openFasterPayments() {
        // The click is logged before the activity is started.
        viewModel.trackPayOnlineClick()
        startActivity(
            Intent(context, FasterPaymentActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
    }

    private fun openWebPage(title: String, url: String) {
        WebViewActivity.launch(requireContext(), url, title, true)
    }
}
