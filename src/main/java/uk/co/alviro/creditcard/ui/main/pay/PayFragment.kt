/*
 * Builds the pay screen. The pay layout is bound to PayScreenViewModel, and menu items open either
 * web pages or native payment screens. onViewCreated asks the view model to refresh. The
 * section-items observer then maps each section to a fixed menu item (balance transfer is first,
 * direct debit second, money transfer third, make a payment fourth) and afterwards opens any
 * section item passed in the arguments. The fifth item, pay online, is wired separately in
 * setupBackStackListener. Web pages replace the contents of pay_container through child fragment
 * transactions that go on the back stack. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package uk.co.alviro.creditcard.ui.main.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.newday.pulse.R
import app.databinding.PayBinding
import javax.inject.Inject
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.core.utils.formatTrackingLabel
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section.BALANCE_TRANSFER
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section.MAKE_A_PAYMENT
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section.MONEY_TRANSFER
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section.SET_UP_DD
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity

class PayFragment : BaseViewModelFragment() {

    @Inject
    lateinit var userPermissions: UserPermissions

    private val payViewModel: PayScreenViewModel by viewModels { viewModelFactory }
    override val toolbarTitle: String get() = getString(R.string.label_nav_pay)
    override val backButtonView: View get() = requireBinding().viewPayTouchInterceptor

    private var binding: PayBinding? = null

    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using viewLifecycleOwner stops data-bound values from updating the layout once the view
        // is destroyed.
        binding = PayBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PayFragment.payViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        // The fragment, not its view, owns this observer. Each emission reassigns the click
        // listeners. A menu item whose section is missing from the list keeps whatever listener it
        // had before.
        payViewModel.getSectionItems().observe(this) { sectionItems ->
            val brandName = buildConfigInfoProvider.brandName
            // If two items share a section, the later item's listener replaces the earlier one.
            sectionItems.forEach { sectionItem ->
                when (sectionItem.section) {
                    MAKE_A_PAYMENT ->
                        requireBinding().fourthMenuItem.setOnClickListener {
                            handleMakePaymentClick(sectionItem, brandName, it)
                        }

                    SET_UP_DD ->
                        requireBinding().secondMenuItem.setOnClickListener {
                            handleSetUpDdClick(sectionItem, brandName, it)
                        }
                    BALANCE_TRANSFER ->
                        requireBinding().firstMenuItem.setOnClickListener {
                            handleBalanceTransferClick(sectionItem, brandName, it)
                        }
                    MONEY_TRANSFER ->
                        requireBinding().thirdMenuItem.setOnClickListener {
                            handleMoneyTransferClick(sectionItem, brandName, it)
                        }
                    else -> {}
                }
            }
            // This runs after every emission. The stored item is cleared once it is used, so it
            // opens at most once.
            openSectionItemFromArguments()
        }
    }

    private fun navigateToFasterPaymentInfo() {
        val context = requireContext()
        navigator.navigateTo(
            context,
            destination = AppNavigator.Destination.FASTER_PAYMENT_INFO,
            fragmentManager = childFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()
        refreshActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh runs on every view creation, including when the fragment returns from the
        // back stack.
        payViewModel.refresh()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()
        // The whole row starts FasterPaymentActivity, while its info icon opens the faster payment
        // info dialog in the child fragment manager.
        requireBinding().fifthMenuItem.setOnClickListener {
            payViewModel.trackPayOnlineClick()
            val intent = Intent(context, FasterPaymentActivity::class.java)
            // This flag suppresses the activity transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
        requireBinding().fifthMenuItem.setInfoClickListener {
            payViewModel.trackPayOnlineInfoClick()
            navigateToFasterPaymentInfo()
        }
    }

    /**
     * arguments?.clear() removes every key, not only section_item_to_open. Clearing happens before
     * the page opens, so later emissions find nothing to reopen.
     */
    private fun openSectionItemFromArguments() {
        val sectionItemToOpen =
            arguments?.getParcelable<SectionItem>("section_item_to_open")
        if (sectionItemToOpen != null) {
            arguments?.clear()
            openWebViewPage(
                sectionItemToOpen.getLabel(resources, buildConfigInfoProvider.brandName),
                sectionItemToOpen.url
            )
        }
    }

    /**
     * The title is reused three ways: as the formatted tracking label, as the WebViewFragment
     * title and as the toolbar title. The transaction is added to the back stack, so pressing back
     * pops the web page and shows the menu again.
     */
    private fun openWebViewPage(title: String, url: String) {
        payViewModel.trackButtonClick(title.formatTrackingLabel())
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(
                R.id.pay_container,
                WebViewFragment.newInstance(url, title)
            )
            .addToBackStack(null)
            .commit()

        setToolbarTitle(title)
        // Announce focus on the container for accessibility services
        with(requireBinding().frameContainer) {
            // The container is made focusable first because sendAccessibilityEvent needs a
            // focusable view to announce focus.
            isFocusable = true
            isFocusableInTouchMode = true
            sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun handleMakePaymentClick(
        sectionItem: SectionItem,
        brandName: String,
        view: View
    ) {
        // When the view model's button state allows native card payment, the payments activity
        // opens. Otherwise the section's web page opens, the same path the other three sections
        // use.
        if (payViewModel.getButtonState().shouldShowNativePaymentByCard) {
            val context = requireContext()
            navigator.navigateTo(
                context,
                destination = AppNavigator.Destination.PAYMENTS_ACTIVITY
            )
        } else {
            openWebViewPage(sectionItem.getLabel(resources, brandName), sectionItem.url)
        }
    }

    /**
     * Direct debit, balance transfer and money transfer all open their section's web page, with a
     * label built from the brand name.
     */
    private fun handleSetUpDdClick(
        sectionItem: SectionItem,
        brandName: String,
        view: View
    ) {
        openWebViewPage(sectionItem.getLabel(resources, brandName), sectionItem.url)
    }

    private fun handleBalanceTransferClick(
        sectionItem: SectionItem,
        brandName: String,
        view: View
    ) {
        openWebViewPage(sectionItem.getLabel(resources, brandName), sectionItem.url)
    }

    private fun handleMoneyTransferClick(
        sectionItem: SectionItem,
        brandName: String,
        view: View
    ) {
        openWebViewPage(sectionItem.getLabel(resources, brandName), sectionItem.url)
    }

    /**
     * This throws NullPointerException outside the view's lifetime, for example if a listener
     * fires after onDestroyView.
     */
    private fun requireBinding() = binding!!

    companion object
}
