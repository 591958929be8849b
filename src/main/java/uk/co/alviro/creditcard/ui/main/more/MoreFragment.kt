/*
 * Shows the More menu: a list of sections with sticky headers, an account header, logout and
 * switch-user buttons, and chat entry points. A tapped entry arrives through sectionItemsLiveData;
 * its observer tracks the label, then either launches an activity through AppNavigator or calls
 * navigateToSection, which swaps a fragment into R.id.more_container and pushes it on the child
 * back stack. setupViewModel binds the view model's LiveData to the list and to button visibility.
 * Requests passed in the arguments (a section to open, a notification chat launch) are removed
 * once used, so they run only once.
 */
package uk.co.alviro.creditcard.ui.main.more

import app.adapters2.StickyHeaderDecoration
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.newday.pulse.R
import app.config.CombinedFeatureFlags
import app.databinding.MoreBinding
import javax.inject.Inject
import app.model.ListItem
import uk.co.alviro.creditcard.app.SectionFragmentFactory
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.core.utils.formatTrackingLabel
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator

class MoreFragment: BaseViewModelFragment() {

    /**
     * Created in onAttach, so touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MoreViewModel

    /**
     * Used in navigateToSection: sections it reports as enabled get a native fragment from
     * createFragment, and all others fall back to a web view.
     */
    @Inject
    lateinit var environmentConfiguration: SectionFragmentFactory

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var brandNavigator: UnauthenticatedChatNavigator

    /**
     * Its compose and enabled checks decide whether CREDIT_COACH opens an activity, commits
     * AlveRioEntryFragment, or does nothing.
     */
    @Inject
    lateinit var userPermissions: CombinedFeatureFlags

    /**
     * Created in setupUI; the menuItems and unreadELettersState observers call into it, so it must
     * exist before they fire.
     */
    private lateinit var moreMenuAdapter: MoreMenuAdapter

    private var _binding: MoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: MoreBinding get() = _binding!!

    /**
     * Read from the arguments on first use and then cached, so later changes to the arguments do
     * not affect it.
     */
    private val chatEngagementAttribute: String? by lazy { requireArguments().getString(ARG_CHAT_ENGAGEMENT_ATTRIBUTE) }
    /**
     * Re-read on every access, so once onResume removes the key it returns getBoolean's default of
     * false.
     */
    private val isSpawnFromChatNotification: Boolean get() = requireArguments().getBoolean(ARG_IS_STARTED_FROM_NOTIFICATION)

    // emits the menu entry the user selected
    private val sectionItemsLiveData = MutableLiveData<SectionItem>()

    /**
     * Set only when navigateToSection opens the inbox; onChildBackStackChanged clears it after
     * refreshing unread e-letters.
     */
    private var needsRefresh = false
    /**
     * Set only when an argument deep link targets CREDIT_COACH, and never cleared afterwards;
     * every credit-coach extras bundle passes it as KEY_CC_DEEPLINK.
     */
    private var isAlveRioDeepLink = false

    /**
     * The icon goes at the start and a chevron at the end; both drawables are null if the fragment
     * has no context.
     */
    private fun setTitleAndIcon(view: AppCompatTextView, icon: Int, label: String) {
        view.text = label
        view.setCompoundDrawablesWithIntrinsicBounds(
            context?.let { ContextCompat.getDrawable(it, icon) },
            null,
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_chevron_arrow_right) },
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val toolbarTitle: String
        get() = getString(R.string.label_nav_more)

    override val backButtonView: View
        get() = binding.viewMoreTouchInterceptor

    override fun popChildBackStack(): Boolean {
        // Runs the refresh before the base class pops the child stack.
        refreshActivity()
        return super.popChildBackStack()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Chat is dismissed whenever the fragment pauses. onResume does not reopen it.
        brandNavigator.dismissChat()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshActivity()
        // The flag comes from the arguments and is removed once read, so unauthenticated chat opens
        // only on the first resume.
        if(isSpawnFromChatNotification){
            arguments?.remove(ARG_IS_STARTED_FROM_NOTIFICATION)
            openUnauthChat()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the same MoreViewModel is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading the menu; the results reach the list through the menuItems observer in
        // setupViewModel.
        viewModel.loadMenu(resources)
    }

    override fun setupUI() {
        super.setupUI()

        val context = binding.menuItemsList.context

        // more menu list navigation
        sectionItemsLiveData.observe(viewLifecycleOwner) { sectionItem ->
            val label = sectionItem.getLabel(resources, buildConfigInfoProvider.brandName)

            val trackingLabel = label.formatTrackingLabel()
            // Any tracking label that contains "AquaCoach", ignoring case, is tracked as
            // "AlveRio". For example, "aquacoach_home" becomes "AlveRio".
            val modifiedLabel = trackingLabel.replaceAquaCoachTitle()
            // Analytics receive the normalised label, not the label that is shown on screen.
            viewModel.trackSearch(modifiedLabel)

            when (sectionItem.section) {
                SectionItem.Companion.Section.CREDIT_COACH -> {
                    // The destination is chosen later by the alveRioInterstitialShown
                    // observer, not here.
                    viewModel.checkAlveRioInterstitial()
                }

                // These branches launch destinations directly, so the toolbar title stays the same
                // and nothing is pushed on the child back stack.
                SectionItem.Companion.Section.EVENT_LOGS ->
                    navigator.navigateTo(requireContext(), AppNavigator.Destination.EVENT_LOG_ACTIVITY)

                SectionItem.Companion.Section.DEV_LIBRARIES ->
                    startActivity(Intent(context, OssLicensesMenuActivity::class.java))

                SectionItem.Companion.Section.FEATURE_SWITCHES ->
                    navigator.navigateTo(requireContext(), AppNavigator.Destination.FEATURE_TOGGLES)

                // A tapped inbox entry does not set needsRefresh; only the INBOX path in
                // navigateToSection does.
                SectionItem.Companion.Section.INBOX -> navigator.navigateTo(requireContext(), AppNavigator.Destination.INBOX_ACTIVITY)

                SectionItem.Companion.Section.CITY_CHICK_REWARDS ->
                    navigator.navigateTo(
                        requireContext(),
                        AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY
                    )

                SectionItem.Companion.Section.PERSONAL_LOANS -> {
                    analytics.logCustomEvent("PLUMMoreMenuItemClicked")
                    navigator.navigateTo(
                        requireContext(),
                        AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY,
                        bundleOf(
                            "preselected_for_offer" to false
                        )
                    )
                }

                else -> navigateToSection(sectionItem)
            }
        }

        // Set once here; the isAuthenticatedFlag observer only toggles its visibility.
        binding.moreAccNumberLayout.setItemUIModel(viewModel.accountHeader)

        // init list views
        val layoutManager = LinearLayoutManager(context)
        val dlConfig = buildConfigInfoProvider.brandName

        // The adapter gets sectionItemsLiveData, the same LiveData the observer above handles.
        moreMenuAdapter = MoreMenuAdapter(sectionItemsLiveData, dlConfig)

        binding.menuItemsList.setLayoutManager(layoutManager)
        binding.menuItemsList.setAdapter(moreMenuAdapter)

        // The decoration pins the positions for which the adapter's isHeader returns true.
        binding.menuItemsList.addItemDecoration(
            StickyHeaderDecoration(binding.menuItemsList) { position ->
                moreMenuAdapter.isHeader(
                    position
                )
            }
        )

        binding.buttonMoreLogout.setOnClickListener { onLogoutClick(it) }
        binding.buttonMoreSwitchUser.setOnClickListener { onSwitchUserClick(it) }
        binding.unauthChatButton.setOnClickListener { onStartUnauthChatClick(it) }
        binding.chatBtn.setOnClickListener { onChatButtonClick(it) }

        // Fires on every push or pop of a child fragment; onChildBackStackChanged acts only once
        // the stack is empty.
        childFragmentManager.addOnBackStackChangedListener { onChildBackStackChanged() }
    }

    /**
     * Matches by substring, so any label containing the word is replaced wholesale, not just that
     * word.
     */
    private fun String.replaceAquaCoachTitle(): String {
        return if (this.contains("AquaCoach", ignoreCase = true)) {
            "AlveRio"
        } else {
            this
        }
    }

    private fun onChildBackStackChanged() {
        // Refreshes only when the child stack is fully popped and an inbox visit set the flag,
        // then clears the flag so the refresh happens once.
        if (childFragmentManager.backStackEntryCount == 0 && needsRefresh) {
            viewModel.refreshUnreadELetters()
            needsRefresh = false
        }
    }

    override fun setupViewModel() {
        viewModel.menuItems.observe(viewLifecycleOwner) { menuItems ->
            moreMenuAdapter.setItems(menuItems.filterNotNull())
            // This runs on every menuItems emission. The argument is removed once read, so the
            // requested section opens only once.
            extractSectionItemToOpen(menuItems.filterNotNull())?.let { navigateToSection(it) }
        }

        // Logout and switch-user follow isAuthenticated, while the account header follows the
        // separate isAuthenticatedFlag source.
        viewModel.isAuthenticated.observe(viewLifecycleOwner) { isAuthenticated ->
            binding.buttonMoreSwitchUser.setVisibleOrGone(isAuthenticated)
            binding.buttonMoreLogout.setVisibleOrGone(isAuthenticated)
        }

        viewModel.isAuthenticatedFlag.observe(viewLifecycleOwner) { isAuthenticated ->
            binding.moreAccNumberLayout.setVisibleOrGone(isAuthenticated)
        }

        viewModel.showUnauthenticatedChat.observe(viewLifecycleOwner) { showChat ->
            binding.moreUnauthChatLayout.setVisibleOrGone(showChat)
        }

        viewModel.alveRioInterstitialShown.observe(viewLifecycleOwner) { isFirstTime ->
            if (isFirstTime == true) {
                openAlveRioInterstitial()
            } else if (isFirstTime == false) {
                openAlveRioDashboard()
            }
        }

        viewModel.showChat.observe(viewLifecycleOwner) { showChat ->
            binding.chatBtn.setVisibleOrGone(showChat)
        }

        // Swaps both the icon and the label so the unread state is shown in text as well as in the
        // icon.
        viewModel.hasUnreadMessages.observe(viewLifecycleOwner) { hasUnread ->
            val icon = if (hasUnread) R.drawable.chat_icon_unread else R.drawable.chat_icon_read
            val label = if (hasUnread) getString(R.string.chat_unread) else getString(R.string.chat_read)

            setTitleAndIcon(binding.chatBtn, icon, label)
        }

        viewModel.unreadELettersState.observe(viewLifecycleOwner) {
            // The adapter decides from this state whether the inbox entry is shown.
            moreMenuAdapter.setShowInbox(it)
        }
    }

    private fun extractSectionItemToOpen(menuItems: List<ListItem<SectionItem>>): SectionItem? {
        // Present only if newInstance was given a section; a null result means there is nothing to
        // open.
        val sectionItemToOpen =
            arguments?.getParcelable<SectionItem>(ARG_SECTION_ITEM_TO_OPEN)

        if (sectionItemToOpen != null) {
            // Removed before matching, so the request is handled once even when no menu item
            // matches and its url stays unchanged.
            arguments?.remove(ARG_SECTION_ITEM_TO_OPEN)
            for (item in menuItems) {
                val section = item.data?.section
                val url = item.data?.url
                // The first item with the same section and a non-null url wins. For example, with
                // two INBOX items whose urls are null and "x", the requested item gets "x".
                if (section == sectionItemToOpen.section && url != null) {
                    if (section == SectionItem.Companion.Section.CREDIT_COACH) {
                        isAlveRioDeepLink = true
                    }
                    // Changes the SectionItem object read from the arguments, and that object is
                    // what gets returned.
                    sectionItemToOpen.updateUrl(url)
                    break
                }
            }
            return sectionItemToOpen
        }
        return null
    }

    private fun navigateToSection(section: SectionItem) {

        // INBOX, and CREDIT_COACH with compose enabled, return early; every other branch yields
        // the fragment to commit.
        val fragment = when (section.section) {
            SectionItem.Companion.Section.INBOX -> {
                needsRefresh = true
                navigator.navigateTo(requireContext(), AppNavigator.Destination.INBOX_ACTIVITY)
                return
            }

            SectionItem.Companion.Section.CREDIT_COACH -> {
                // With compose enabled the dashboard opens as an activity, and the transaction and
                // toolbar update below are skipped.
                if (userPermissions.isAlveRioComposeEnabled()) {
                    val extras = Bundle().apply {
                        putBoolean("MORE_MENU", true)
                        putBoolean("KEY_CC_DEEPLINK", isAlveRioDeepLink)
                    }
                    navigator.navigateTo(
                        requireContext(),
                        AppNavigator.Destination.CREDIT_COACH_DEEPLINK,
                        extras
                    )
                    return
                } else {
                    AlveRioEntryFragment.newInstance(R.id.more_container)
                }
            }

            else ->
                if (environmentConfiguration.isSectionEnabled(section)) {
                    environmentConfiguration.createFragment(section)
                } else {
                    createWebViewFragment(section)
                }
        }

        // CREDIT_COACH uses 0 for the exit and pop-exit animations, so the outgoing fragment is
        // not animated; other sections slide.
        val enterAnim = if (section.section == SectionItem.Companion.Section.CREDIT_COACH) 0 else R.animator.slide_out_right
        val overAnim = if (section.section == SectionItem.Companion.Section.CREDIT_COACH) 0 else R.animator.slide_out_left
        // The CREDIT_COACH fragment has already been built above, but when isAlveRioEnabled is
        // false nothing is committed and the toolbar title is left unchanged.
        if (section.section == SectionItem.Companion.Section.CREDIT_COACH && !userPermissions.isAlveRioEnabled()) {
            return
        }

        // replace plus addToBackStack lets the back action pop to the menu, which goes through
        // popChildBackStack and refreshes the activity.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                enterAnim,
                R.animator.slide_in_right,
                overAnim
            )
            .replace(R.id.more_container, fragment)
            .addToBackStack(null)
            .commit()

        // The toolbar shows the section label only after the fragment is committed.
        setToolbarTitle(section.getLabel(resources, buildConfigInfoProvider.brandName))
    }

    private fun createWebViewFragment(item: SectionItem): WebViewFragment {
        return WebViewFragment.newInstance(
            item.url,
            item.getLabel(resources, buildConfigInfoProvider.brandName),
            viewModel.isAuthenticated.value ?: true
        )
    }

    private fun openAlveRioInterstitial() {
        val extras = Bundle().apply {
            putBoolean("MORE_MENU", true)
            putBoolean("KEY_CC_DEEPLINK", isAlveRioDeepLink)
            // CREDIT_COACH_STATE is set only here, marking the interstitial route apart from the
            // dashboard one.
            putBoolean("CREDIT_COACH_STATE", true)
        }
        navigator.navigateTo(
            requireContext(),
            AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
            extras
        )
    }

    private fun openAlveRioDashboard() {
        // Reached when the view model reports the interstitial as already shown.
        if (userPermissions.isAlveRioComposeEnabled()) {
            val extras = Bundle().apply {
                putBoolean("MORE_MENU", true)
                putBoolean("KEY_CC_DEEPLINK", isAlveRioDeepLink)
            }
            navigator.navigateTo(
                requireContext(),
                AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
                extras
            )
        } else {
            // The empty url is not used on this path: with compose disabled, navigateToSection
            // builds AlveRioEntryFragment for CREDIT_COACH.
            navigateToSection(SectionItem(SectionItem.Companion.Section.CREDIT_COACH, ""))
        }
    }

    private fun trackChatClick(hasUnreadMessages: Boolean?) {
        analytics.logMessage("Chat")
        // A null unread state counts as read, so it is logged as ChatNew.
        if (hasUnreadMessages == true) {
            analytics.logNamedEvent("More", "ChatUnread")
        } else {
            analytics.logNamedEvent("More", "ChatNew")
        }
    }

    private fun onLogoutClick(view: View) {
        showAlertDialog(
            title = null,
            message = getString(R.string.message_logout_confirmation),
            posText = R.string.label_log_out,
            negText = R.string.label_cancel,
            posButton = {
                viewModel.logout()
                navigator.navigateTo(requireContext(), AppNavigator.Destination.LOGOUT_ACTIVITY)
                activity?.finish()
            }
        )
    }

    private fun onSwitchUserClick(view: View) {
        showAlertDialog(
            title = null,
            message = getString(R.string.message_switch_user_confirmation),
            posText = R.string.label_switch_user,
            negText = R.string.label_cancel,
            posButton = {
                viewModel.switchUser()
            }
        )
    }

    /**
     * The click is tracked first, then opened the same way as a chat launched from a notification.
     */
    private fun onStartUnauthChatClick(view: View) {
        viewModel.trackUnauthenticatedChat()
        openUnauthChat()
    }

    private fun onChatButtonClick(view: View) {
        trackChatClick(viewModel.hasUnreadMessages.value)
        (activity as BaseActivity).startAuthenticatedChat()
    }

    private fun openUnauthChat() {
        // Opens in the child fragment manager under the MoreFragment tag, carrying the engagement
        // attribute, which may be null.
        navigator.navigateTo(
            requireContext(),
            AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT,
            Bundle().apply { putString("ENGAGEMENT_ATTRIBUTE", chatEngagementAttribute) },
            fragmentManager = childFragmentManager,
            stackTag = "MoreFragment",
        )
    }

    companion object {
        private const val ARG_CHAT_ENGAGEMENT_ATTRIBUTE = "arg_chat_engagement_attribute"
        private const val ARG_IS_STARTED_FROM_NOTIFICATION = "arg_is_started_from_notification"
        private const val ARG_SECTION_ITEM_TO_OPEN = "section_item_to_open"

        /**
         * Each argument becomes a bundle entry; the section is only added when it is non-null, and
         * a missing section makes extractSectionItemToOpen return null.
         */
        fun newInstance(
            sectionItemToOpen: SectionItem?,
            chatEngagementAttribute: String? = null,
            isSpawnFromNotification: Boolean = false
        ): MoreFragment {
            val fragment = MoreFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CHAT_ENGAGEMENT_ATTRIBUTE, chatEngagementAttribute)
            bundle.putBoolean(ARG_IS_STARTED_FROM_NOTIFICATION, isSpawnFromNotification)
            if (sectionItemToOpen != null) {
                bundle.putParcelable(ARG_SECTION_ITEM_TO_OPEN, sectionItemToOpen)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
