/*
 * Shows the credit card account summary screen and sends every user action to
 * AccountSummaryViewModel. The pay banner, card art, balance, statement and "show more" controls,
 * pull-to-refresh and the carousel each call a handler here, which either calls the view model or
 * opens a dialog, activity or tab. View model LiveData is observed in setupViewModel and drives
 * the transaction list, the banner carousel, the spinner and the unread state of the host
 * activity. The transaction adapter is created in setupBackStackListener and read by a LiveData
 * observer, so it must exist before the paged list first emits.
 */
package uk.co.alviro.creditcard.accountsummary

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.AccountSummaryBinding
import javax.inject.Inject
import levelindicator.LevelDrawable
import app.permissions.AndroidPermissionsProvider
import app.transactions.TransactionGroupData
import app.unread.UnreadListener
import uk.co.alviro.creditcard.accountsummary.adapter.CarouselBannerAdapter
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment
import uk.co.alviro.creditcard.accountsummary.model.TransactionsUIModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.webview.WebViewBottomSheet
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsFragment
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsListAdapter
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsUiState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView

@AndroidEntryPoint
class AccountSummaryFragment : HiltAccountSummaryFragment(), PayBreakdownInterstitialFragment.Listener {
    companion object {
        /**
         * These argument keys must match the strings read back in onViewCreated and in the
         * showSpinner observer.
         */
        fun newInstance(shouldOpenCashBack: Boolean, isOpeningFromLogin: Boolean) : AccountSummaryFragment {
            return AccountSummaryFragment().apply {
                arguments = bundleOf(
                    "openCashback" to shouldOpenCashBack,
                    "is_opening_from_log_in" to isOpeningFromLogin
                )
            }
        }
    }

    override fun shouldInject(): Boolean {
        return false
    }

    /**
     * viewModels() ties the view model to the fragment itself, so it outlives each view and
     * binding.
     */
    private val viewModel: AccountSummaryViewModel by viewModels()

    /**
     * One adapter serves the whole fragment lifetime; each Loaded state gives it new banners and
     * binds it to the carousel again.
     */
    private val carouselBannerAdapter = CarouselBannerAdapter()
    private var isInitialised = false
    private var _binding: AccountSummaryBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException from the !!.
     */
    private val binding get() = _binding!!
    /**
     * This is assigned in setupBackStackListener; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionAdapter: TransactionsListAdapter

    override val isBackEnabled: Boolean get() = isInitialised

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    /**
     * The launcher is set up in a field initializer because the Activity Result API needs
     * registration before the fragment is created. The map of permission to grant result goes
     * straight to the view model.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        viewModel.onPermissionsResult(permissions)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With the view lifecycle owner set, LiveData used in the layout's binding expressions
        // updates only while the view exists.
        _binding = AccountSummaryBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AccountSummaryFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy while it
        // sits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
        // No new pending-transaction check starts if a refresh or an earlier check is still
        // running.
        if (!viewModel.refreshing && !viewModel.checkingPendingTransaction) {
            viewModel.checkUserHasPendingTransaction(requireContext())
        }
    }

    override fun onStop() {
        refreshActivity()
        super.onStop()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()

        transactionAdapter = TransactionsListAdapter(
            NoOpTransactionListener(),
            object: TransactionsListAdapter.ItemClickListener {
                override fun onItemClick(data: StatementTransaction) {
                    // initialCanMakePayment picks the detail screen: when true, a full
                    // TransactionDetailActivity opens; otherwise a dialog fragment is shown. The
                    // same flag is also passed to the adapter.
                    if (viewModel.initialCanMakePayment) {
                        startTransactionDetail(data)
                    } else {
                        showFragment(TransactionDetailsFragment.newInstance(data))
                    }
                }
            },
            viewModel.initialCanMakePayment
        )
        val layoutManager = LinearLayoutManager(requireContext())

        binding.transactionsList.layoutManager = layoutManager
        binding.transactionsList.adapter = transactionAdapter
        // The progress bar's drawable is built from the normal, error and background theme
        // colours.
        binding.progressBar.progressDrawable = LevelDrawable(ContextCompat.getColor(requireContext(), R.color.foreground_normal),
            ContextCompat.getColor(requireContext(), R.color.foreground_error), ContextCompat.getColor(requireContext(), R.color.background))
        binding.showMoreButton.setOnClickListener(this::onShowMoreClicked)
        binding.payBanner.setThirdActionListener(this::onPayClicked)
        binding.payBanner.setFirstActionListener(this::onPayBreakdownClicked)
        binding.payBanner.setSecondActionListener(this::onPayContextClicked)
        binding.payBanner.setPayBannerUIModel(viewModel.paymentSummary)
        binding.cardArt.setCardArtUIModel(viewModel.cardArt)
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Pull-to-refresh works only when the motion layout is not in its collapsed state.
                // The carouselBannerVisible observer also sets this flag, so whichever runs last
                // wins.
                binding.pullRefresh.isEnabled = currentId != R.id.collapsed
            }
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
        binding.pullRefresh.setOnRefreshListener(this::onRefresh)
        binding.balanceBreakdown.setOnClickListener(this::onBalanceBreakdownClicked)
        binding.paymentSummary.statementButton.setOnClickListener(this::onStatementClicked)
        binding.cardArt.setOnClickListener(this::onCardClicked)
        // The provider decides whether to ask for POST_NOTIFICATIONS; any answer comes back
        // through permissionLauncher.
        androidPermissionsProvider.requestPermission(
            requireContext(),
            permissionLauncher,
            Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are null, or the key is missing, the result is not true, so the cashback
        // dialog opens only when newInstance asked for it.
        if (arguments?.getBoolean("openCashback") == true) {
            showFragment(CashbackFragment())
        }
        viewModel.getAccountSummary(requireContext())
    }

    override fun setupViewModel() {
        // Each emitted page list replaces the adapter's contents through submitList.
        viewModel.transactionsPagedList.observe(viewLifecycleOwner, { pagedList ->
            transactionAdapter.submitList(pagedList)
        })

        viewModel.transactionsResult.observe(viewLifecycleOwner) {
            when (it) {
                // Loading and Empty give the same result: the view model shows the no-transactions
                // state.
                TransactionsUiState.Loading, TransactionsUiState.Empty -> viewModel.showNoTransactions()
                TransactionsUiState.Idle -> viewModel.setTransactionsState(TransactionsUIModel.State.LOADED)
                is TransactionsUiState.Error -> viewModel.setTransactionsState(TransactionsUIModel.State.ERROR, it.throwable)
                is TransactionsUiState.Loaded -> {
                    // In the Loaded state, banners are set and bound, and a new scroll listener
                    // replaces any earlier one.
                    carouselBannerAdapter.setBanners(it.bannerItems)
                    binding.carouselBanner.bindAdapter(carouselBannerAdapter)
                    binding.carouselBanner.setOnItemScrolledListener(CarouselScrollListener(this))
                    if (viewModel.isBannerAnimatedInSession()) {
                        binding.carouselBanner.scheduleAutoScroll(duration = 300)
                        viewModel.setBannerAnimatedInSession(true)
                    }
                }
            }
        }

        carouselBannerAdapter.clickEvents.observe(viewLifecycleOwner) {
            when (it) {
                is CarouselBannerAdapter.Event.Clicked -> {
                    // Each banner event is tracked with the item id before it is acted on, as
                    // "clicked" to open its deep link or as "closed" to dismiss it.
                    viewModel.trackNavigation("clicked", it.item.id)
                    viewModel.openDeepLink(requireContext(), it.item.deepLink)
                }
                is CarouselBannerAdapter.Event.Closed -> {
                    viewModel.trackNavigation("closed", it.item.id)
                    viewModel.dismissBanner(it.item.id)
                }
            }
        }
        viewModel.showSpinner.observe(viewLifecycleOwner) {
            if (it) {
                // The unread reset and spinner animation run only when the screen was opened from
                // login. updateUtilisation runs on every true value, and a false value does
                // nothing.
                if (arguments?.getBoolean("is_opening_from_log_in") == true) {
                    (activity as? UnreadListener)?.onEStatementsUnreadChanged(false)
                    view?.startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.spinner_loop)
                    )
                }
                viewModel.updateUtilisation()
            }
        }
        viewModel.carouselBannerVisible.observe(viewLifecycleOwner) {
            // While the carousel banner is visible, pull-to-refresh is disabled.
            binding.pullRefresh.isEnabled = !it
        }

        // The as? cast skips the update silently if the host activity is not an UnreadListener.
        viewModel.statementPeriod.observe(viewLifecycleOwner) {
            (activity as? UnreadListener)?.onUnreadContent(it)
        }
    }

    private fun onCardClicked(view: View) {
        viewModel.navigateToDestination(requireActivity(), AppNavigator.Destination.TAB_CARD)
    }

    /**
     * DialogFragment.show commits the transaction it is given; the null tag means the dialog
     * cannot be found later by tag.
     */
    private fun showFragment(fragment: DialogFragment) {
        parentFragmentManager.beginTransaction().let {
            fragment.show(it, null)
            // Only the pay interstitial gets this fragment as its listener, so its primary action
            // comes back to onPrimaryAction.
            if (fragment is PayBreakdownInterstitialFragment) {
                fragment.setListener(this)
            }
        }
    }

    private fun startTransactionDetail(transaction: StatementTransaction) {
        // bundleOf accepts only types a Bundle can hold, so StatementTransaction must be one of
        // them. TransactionDetailActivity reads it under this key.
        val args = bundleOf(
            "arg_statement_transaction_detail" to transaction,
        )
        val intent = Intent(requireActivity(), TransactionDetailActivity::class.java)
        intent.putExtras(args)
        requireActivity().startActivity(intent)
        // Called right after startActivity, this replaces the default transition with the slide-in
        // and fade-out animations.
        requireActivity().overridePendingTransition(R.anim.seed_album_slide_in, R.anim.seed_album_fade_out)

    }

    private fun onShowMoreClicked(view: View?) {
        viewModel.trackNavigation("ShowMore", null)
        viewModel.navigateToDestination(requireActivity(), AppNavigator.Destination.TAB_TRANSACTIONS)
    }

    /**
     * For example, if paymentDue is false but canShowInstalments is true, the condition fails and
     * the interstitial opens.
     */
    private fun onPayClicked(view: View?) {
        viewModel.trackNavigation("Pay", null)
        // Goes straight to the Pay tab only when no payment is due and no instalments can be shown. In
        // every other case the interstitial is shown first.
        if (!viewModel.paymentDue
            && !viewModel.canShowInstalments) {
            viewModel.navigateToDestination(requireActivity(), AppNavigator.Destination.TAB_PAY)
        } else {
            showFragment(PayBreakdownInterstitialFragment())
        }
    }

    private fun onPayBreakdownClicked(view: View?) {
        showFragment(PayBreakdownInterstitialFragment())
    }

    private fun onPayContextClicked(view: View) {
        viewModel.openDirectDebitSetup(requireContext())
    }

    private fun onRefresh() {
        // When a carousel banner is present, the refresh request is dropped.
        if (!viewModel.hasCarouselBanner()) {
            viewModel.getAccountSummary(requireContext(), true)
        }
    }

    private fun onBalanceBreakdownClicked(view: View) {
        viewModel.trackNavigation("BalanceBreakdown", null)
        showFragment(BalanceBreakdownFragment())
    }

    private fun onStatementClicked(view: View) {
        viewModel.loadBannersList()
    }

    /**
     * The interstitial calls this for its primary action. Users who can view their account get the
     * instalment plan; all others get the payment plans web page.
     */
    override fun onPrimaryAction() {
        if (viewModel.initialCanViewAccount) {
            viewModel.openInstalmentPlan(requireContext())
        } else {
            showPaymentPlans()
        }
    }

    private fun showPaymentPlans() {
        WebViewBottomSheet.show(
            fragmentManager = parentFragmentManager,
            page = WebViewBottomSheet.WebPage("", remoteConfig.buildUrl("payment_plans"))
        )
    }

    /**
     * Group clicks are ignored; single transaction clicks are handled by the ItemClickListener
     * passed next to it.
     */
    class NoOpTransactionListener : TransactionsListAdapter.ClickListener {
        override fun onClick(data: TransactionGroupData) {
            // no op.
        }
    }

    /**
     * As a nested class, it can reach the fragment's private viewModel through the reference it is
     * given. It reports each selected position and marks the banners as scrolled once scrolling
     * stops.
     */
    class CarouselScrollListener(private val fragment: AccountSummaryFragment) : CarouselView.OnItemScrolledListener {
        override fun onItemSelected(itemPosition: Int) {
            fragment.viewModel.trackBannerViewed(itemPosition)
        }

        override fun onScrollIdle() {
            fragment.viewModel.setBannerScrolled(true)
        }
    }
}
