/*
 * Hosts the main tabs: a bottom navigation whose items swap one fragment per tab in a shared
 * container. The transactions tab is the exception: it shows a ViewPager2 with its own tab strip
 * and hides the container. Intents, both the first one and any later one delivered to the same
 * instance, pass through openFromIntent to showTab. A user's tap goes through the item listener to
 * showTab. selectedTab holds the tab on screen and is saved so the pager can be rebuilt after
 * recreation. The account summary reports unread counts back through UnreadListener, and these
 * drive the badges.
 */
package uk.co.alviro.creditcard.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.transactions.ui2.TransactionsPagerAdapter
import app.databinding.ActivityMainTabsBinding
import app.ui.navigation.BottomNavBadgeController
import app.unread.UnreadContent
import app.unread.UnreadListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.newday.pulse.R
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragment
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.mycard.MyCardFragment
import uk.co.alviro.creditcard.ui.main.more.MoreFragment
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021

/**
 * The offline home: a bottom navigation with one fragment per [MainTab]. The tab to open (and an
 * optional section inside it) comes from the intent extras written by [start].
 */
class MainTabsActivity : HiltMainTabsActivity(), UnreadListener {

    /**
     * Valid only after onCreate has inflated it; every other method reads it.
     */
    private lateinit var binding: ActivityMainTabsBinding

    private lateinit var badgeController: BottomNavBadgeController

    /**
     * Null until a tab is shown. It stays unchanged when the requested tab has no fragment.
     */
    private var selectedTab: MainTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Inflates the menu only when the layout did not already supply one, so its items are not
        // added twice.
        if (binding.bottomNavigation.menu.size() == 0) {
            binding.bottomNavigation.inflateMenu(R.menu.menu_main_tabs)
        }
        // Must exist before onUnreadContent or onEStatementsUnreadChanged can run, since both use
        // it.
        badgeController = BottomNavBadgeController(binding.bottomNavigation)

        // A menu id that maps to no MainTab returns false, so the item is not shown as selected
        // and nothing changes.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val tab = tabFromMenuId(item.itemId) ?: return@setOnItemSelectedListener false
            showTab(tab, null)
            true
        }

        // On first creation the intent picks the tab. On recreation the fragment manager brings
        // back the tab fragment itself, but the pager's adapter and visibility are not restored,
        // so only the transactions tab needs rebuilding here.
        if (savedInstanceState == null) {
            openFromIntent(intent)
        } else {
            // The saved string must be a MainTab name; valueOf throws for any other value.
            selectedTab = savedInstanceState.getString(KEY_SELECTED_TAB)?.let { MainTab.valueOf(it) }
            if (selectedTab == MainTab.KEY_TAB_TRANSACTIONS) showTransactionsPager()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later getIntent calls see this one, then opens the tab
        // it asks for.
        setIntent(intent)
        openFromIntent(intent)
    }

    override fun onBackPressed() {
        // As MoreActivity does: the more tab's child back stack is popped first, so back from a
        // screen that the tab opened inside itself shows its menu; the app closes only when there
        // was nothing to pop.
        val more = supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name) as? MoreFragment
        if (more?.popChildBackStack() != true) super.onBackPressed()
    }

    /**
     * Writes the tab name only when a tab has been shown; onCreate reads it back under
     * KEY_SELECTED_TAB.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedTab?.let { outState.putString(KEY_SELECTED_TAB, it.name) }
    }

    /**
     * Selects [tab] in the bottom navigation, which shows its fragment through the item listener.
     */
    fun setSelectedTab(tab: MainTab) {
        binding.bottomNavigation.selectedItemId = menuIdFromTab(tab)
    }

    /**
     * The account summary reports unread content here: unread statements are marked on the card
     * tab and unread letters on the more tab.
     */
    override fun onUnreadContent(unreadContent: UnreadContent) {
        badgeController.setBadgeVisible(MainTab.KEY_TAB_CARD, unreadContent.unreadStatement)
        badgeController.setBadgeVisible(MainTab.KEY_TAB_MORE, unreadContent.unreadLetters)
    }

    /**
     * Updates only the card badge; the more tab's badge keeps the value onUnreadContent last set.
     */
    override fun onEStatementsUnreadChanged(hasUnread: Boolean) {
        badgeController.setBadgeVisible(MainTab.KEY_TAB_CARD, hasUnread)
    }

    private fun openFromIntent(intent: Intent?) {
        // With no tab extra the main tab opens. A name that is not a MainTab makes valueOf throw.
        val tab = intent?.getStringExtra(EXTRA_TAB)?.let { MainTab.valueOf(it) } ?: MainTab.KEY_TAB_MAIN
        @Suppress("DEPRECATION")
        val sectionItem = intent?.getParcelableExtra<SectionItem>(EXTRA_SECTION_ITEM)
        // Defaults to false when the extra or the intent is absent.
        val isOpeningFromLogin = intent?.getBooleanExtra(EXTRA_FROM_LOGIN, false) ?: false
        showTab(tab, sectionItem, isOpeningFromLogin)
        // Only marks the item; the listener is not called for a programmatic check.
        binding.bottomNavigation.menu.findItem(menuIdFromTab(tab))?.isChecked = true
    }

    /**
     * The transactions tab bypasses fragmentForTab. It removes whatever fragment the container
     * holds, then shows the pager. Every other tab replaces the container's fragment, tagged with
     * the tab name so onBackPressed can find the more tab by that tag.
     */
    private fun showTab(tab: MainTab, sectionItem: SectionItem?, isOpeningFromLogin: Boolean = false) {
        if (tab == MainTab.KEY_TAB_TRANSACTIONS) {
            selectedTab = tab
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id)?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
            showTransactionsPager()
            return
        }
        // A tab without a fragment, such as the shop tab, returns here, leaving the screen and
        // selectedTab as they were.
        val fragment = fragmentForTab(tab, sectionItem, isOpeningFromLogin) ?: return
        selectedTab = tab
        setPagerVisible(false)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, tab.name)
            .commit()
    }

    /**
     * The transactions tab ("transactions and statements") pages the transaction list and the
     * statements under their titles ([TransactionsPagerAdapter]); the pager is set up once.
     */
    private fun showTransactionsPager() {
        // Each call reuses the pager's existing adapter and mediator; only the visibility is
        // refreshed.
        val pager = findViewById<ViewPager2>(R.id.pager_main_transactions)
        if (pager.adapter == null) {
            pager.adapter = TransactionsPagerAdapter(this)
            // Each page's tab title is taken from tabTitleIds at the same position, so the two
            // lists must stay in step.
            TabLayoutMediator(findViewById<TabLayout>(R.id.tabs_main_transactions), pager) { tab, position ->
                tab.setText(TransactionsPagerAdapter.tabTitleIds[position])
            }.attach()
        }
        setPagerVisible(true)
    }

    /**
     * The pager with its tab strip and the fragment container are never visible together: showing
     * one hides the other.
     */
    private fun setPagerVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tabs_main_transactions).visibility = visibility
        findViewById<View>(R.id.pager_main_transactions).visibility = visibility
        binding.fragmentContainer.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun fragmentForTab(tab: MainTab, sectionItem: SectionItem?, isOpeningFromLogin: Boolean): Fragment? {
        // Only the main tab uses the section, as a flag that is true when the section is
        // CURRENT_CASHBACK. The pay, card and more tabs get the whole SectionItem.
        val openCashback = sectionItem?.section == SectionItem.Companion.Section.CURRENT_CASHBACK
        return when (tab) {
            // userPermissions chooses between the Compose and the view-based account summary; both
            // get the same two flags.
            MainTab.KEY_TAB_MAIN ->
                if (userPermissions.isAccountSummaryComposeEnabled()) {
                    AccountSummaryComposeFragment.newInstance(openCashback, isOpeningFromLogin)
                } else {
                    AccountSummaryFragment.newInstance(openCashback, isOpeningFromLogin)
                }
            MainTab.KEY_TAB_TRANSACTIONS -> null // paged by showTransactionsPager
            MainTab.KEY_TAB_PAY -> PayFragment2021.newInstance(sectionItem)
            MainTab.KEY_TAB_CARD -> MyCardFragment.newInstance(sectionItem)
            MainTab.KEY_TAB_MORE -> MoreFragment.newInstance(sectionItem)
            MainTab.KEY_TAB_SHOP -> null
        }
    }

    companion object {
        private const val EXTRA_TAB = "extra_main_tab"
        private const val EXTRA_SECTION_ITEM = "extra_section_item"
        private const val EXTRA_FROM_LOGIN = "is_opening_from_log_in"
        private const val KEY_SELECTED_TAB = "selected_tab"

        /**
         * Opens the main tab with no section.
         */
        @JvmStatic
        fun start(context: Context) {
            start(context, MainTab.KEY_TAB_MAIN, null)
        }

        @JvmStatic
        fun start(context: Context, tab: MainTab, sectionItem: SectionItem?) {
            // CLEAR_TOP with SINGLE_TOP reuses a running instance on top of the stack. That
            // instance gets the extras in onNewIntent instead of a second copy being created.
            context.startActivity(
                Intent(context, MainTabsActivity::class.java)
                    .putExtra(EXTRA_TAB, tab.name)
                    .putExtra(EXTRA_SECTION_ITEM, sectionItem)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }

        /**
         * The bottom navigation menu id of [tab] (menu res/menu/menu_main_tabs.xml).
         */
        @JvmStatic
        fun menuIdFromTab(tab: MainTab): Int = when (tab) {
            MainTab.KEY_TAB_MAIN -> R.id.tab_main
            MainTab.KEY_TAB_TRANSACTIONS -> R.id.tab_transactions
            MainTab.KEY_TAB_PAY -> R.id.tab_pay
            MainTab.KEY_TAB_CARD -> R.id.tab_card
            MainTab.KEY_TAB_MORE -> R.id.tab_more
            MainTab.KEY_TAB_SHOP -> R.id.tab_shop
        }

        /**
         * Searches the tabs in order and returns the first whose menu id matches, or null when
         * none does.
         */
        private fun tabFromMenuId(menuId: Int): MainTab? =
            MainTab.values().firstOrNull { menuIdFromTab(it) == menuId }
    }
}
