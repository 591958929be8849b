/*
 * Shows the account summary as a Compose screen inside a Hilt-injected fragment and sends every
 * user action to AccountSummaryViewModel or to a dialog, activity or tab. The view model's
 * accountSummaryState LiveData feeds two places: the composition built in onCreateView, and
 * setupViewModel, which handles the one-time log-in fade and reports unread state to the host
 * activity. Loading starts in onViewCreated, and onResume rechecks pending transactions. Two
 * boolean arguments set by newInstance control the start-up behaviour. The fragment also acts as
 * the pay breakdown dialog's listener and handles its primary action.
 */
package uk.co.alviro.creditcard.accountsummary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.unread.UnreadListener
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryCommon
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.webview.WebViewBottomSheet
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsFragment
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

@AndroidEntryPoint
class AccountSummaryComposeFragment : HiltAccountSummaryComposeFragment(),
    PayBreakdownInterstitialFragment.Listener {

    @Inject
    lateinit var theme: Theme

    private val viewModel: AccountSummaryViewModel by viewModels()
    private var hasPendingCashback: Boolean = false

    override val isBackEnabled: Boolean get() = hasPendingCashback

    fun isToolbarVisible(): Boolean = false

    override fun setupViewModel() {
        // Runs on every emission, so each step must be safe to repeat; the unread report at the
        // end is sent on every state change.
        viewModel.accountSummaryState.observe(viewLifecycleOwner) { state ->
            // Fade the summary in once everything has loaded after log-in
            if (state.isEverythingLoaded && arguments?.getBoolean("is_opening_from_log_in") == true) {
                // Clears the flag inside the arguments Bundle so the fade plays only once.
                // Arguments outlive view recreation, so without this every later emission with
                // everything loaded would replay the animation.
                arguments?.putBoolean("is_opening_from_log_in", false)
                (activity as? UnreadListener)?.onEStatementsUnreadChanged(false)
                view?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.anim_attr_account_summary_log_in_fade_in
                    )
                )
            }
            (activity as? UnreadListener)?.onUnreadContent(state.hasUnreadContent)
        }
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()
        // The permission result comes back through permissionLauncher to onPermissionsResult.
        viewModel.requestNotificationPermission(requireContext(), permissionLauncher)
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, which is
     * when the activity-result API requires registration.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.onPermissionsResult(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the fragment's, so it
        // is disposed when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Starts with an empty AccountSummaryState until the LiveData first emits, so the
            // composable always has a non-null state.
            val state by viewModel.accountSummaryState.observeAsState(AccountSummaryState())
            ComposableTheme(theme) {
                AccountSummaryCommon(
                    state = state,
                    onTransactionClick = { transaction ->
                        if (state.isEthocaTransactionsEnabled) {
                            openTransactionDetail(transaction)
                        } else {
                            showInterstitial(
                                TransactionDetailsFragment.newInstance(
                                    transaction
                                )
                            )
                        }
                    },
                    scrollToBannerAction = { bannerId -> viewModel.trackBannerViewed(bannerId) },
                    onBannerClick = { messageId, action ->
                        viewModel.trackNavigation("clicked", messageId)
                        viewModel.openDeepLink(requireContext(), action)
                    },
                    onDismissBannerNotification = { id ->
                        viewModel.trackNavigation("closed", id)
                        viewModel.dismissBanner(id)
                    },
                    onCardArtClick = {
                        viewModel.navigateToDestination(requireActivity(), AppNavigator.Destination.TAB_CARD)
                    },
                    onBalanceInfoClick = {
                        viewModel.trackNavigation("BalanceBreakdown", null)
                        showInterstitial(BalanceBreakdownFragment())
                    },
                    onPayInfoClick = {
                        showInterstitial(PayBreakdownInterstitialFragment())
                    },
                    onPayBannerButtonClick = {
                        when {
                            // Branches are checked in order and only the first true one runs. For
                            // example, with direct debit enabled and promo plans present, direct
                            // debit setup opens and no "Pay" navigation is tracked.
                            state.isDirectDebitEnabled -> {
                                viewModel.openDirectDebitSetup(requireContext())
                            }

                            // Recommended extra payment and promo plans both lead to the pay
                            // breakdown dialog. Each branch is kept separate from the default tab
                            // navigation below.
                            state.isCustomerInRecommendedExtraPayment -> {
                                viewModel.trackNavigation("Pay", null)
                                showInterstitial(PayBreakdownInterstitialFragment())
                            }

                            state.hasPromoPlans -> {
                                viewModel.trackNavigation("Pay", null)
                                showInterstitial(PayBreakdownInterstitialFragment())
                            }

                            else -> {
                                viewModel.trackNavigation("Pay", null)
                                viewModel.navigateToDestination(
                                    requireActivity(),
                                    AppNavigator.Destination.TAB_PAY
                                )
                            }
                        }
                    },
                    onShowMore = {
                        viewModel.trackNavigation("ShowMore", null)
                        viewModel.navigateToDestination(
                            requireActivity(),
                            AppNavigator.Destination.TAB_TRANSACTIONS
                        )
                    },
                    onPullRefresh = {
                        viewModel.getAccountSummary(requireContext(), true)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
        // Skips the check while a refresh or an earlier pending-transaction check is still
        // running, so resuming never starts an overlapping check.
        if (!viewModel.refreshing && !viewModel.checkingPendingTransaction) {
            viewModel.checkUserHasPendingTransaction(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the cashback dialog on top before the first load is requested, when the factory
        // asked for it.
        if (arguments?.getBoolean("openCashback") == true) showInterstitial(CashbackFragment())
        // Does an ordinary load here. Pull-to-refresh calls the same method with true.
        viewModel.getAccountSummary(requireContext())
        viewModel.loadBannersList()
    }

    /**
     * Shows any dialog through the parent fragment manager with no tag.
     */
    private fun showInterstitial(dialog: DialogFragment) {
        dialog.show(parentFragmentManager.beginTransaction(), null)
        // Only the pay breakdown dialog reports back to this fragment, through onPrimaryAction, so
        // only it gets this fragment as its listener.
        if (dialog is PayBreakdownInterstitialFragment) {
            dialog.setListener(this)
        }
    }

    private fun openTransactionDetail(transaction: StatementTransaction) {
        // The transaction goes under the key "arg_statement_transaction_detail", which the detail
        // activity reads as an extra.
        val args = bundleOf("arg_statement_transaction_detail" to transaction)
        val intent = Intent(requireActivity(), TransactionDetailActivity::class.java)
        intent.putExtras(args)
        requireActivity().startActivity(intent)
        // Must be called right after startActivity so that the custom enter and exit animations
        // apply to this transition.
        requireActivity().overridePendingTransition(R.anim.anim_up_to_down, R.anim.anim_fade_out)
    }

    /**
     * The fallback in onPrimaryAction: opens the "payment_plans" page from remote config in a
     * web-view bottom sheet.
     */
    private fun showPaymentPlans() {
        WebViewBottomSheet.show(
            fragmentManager = parentFragmentManager,
            page = WebViewBottomSheet.WebPage(
                title = "",
                url = remoteConfig.buildUrl("payment_plans")
            )
        )
    }

    /**
     * Called as the pay breakdown dialog's listener. Users who could view the account at first go
     * to the instalment plan flow; all others see the payment plans web page.
     */
    override fun onPrimaryAction() {
        if (viewModel.initialCanViewAccount) {
            viewModel.openInstalmentPlan(requireContext())
        } else {
            showPaymentPlans()
        }
    }

    companion object Factory {
        /**
         * Stores both flags in arguments so they survive recreation. "openCashback" is read in
         * onViewCreated, and "is_opening_from_log_in" is read and then cleared in setupViewModel.
         */
        fun newInstance(shouldOpenCashBack: Boolean, isOpeningFromLogin: Boolean) =
            AccountSummaryComposeFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean("openCashback", shouldOpenCashBack)
                    putBoolean("is_opening_from_log_in", isOpeningFromLogin)
                }
            }
    }
}
