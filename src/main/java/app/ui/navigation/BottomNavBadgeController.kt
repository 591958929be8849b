/*
 * Shows or hides the bottom navigation badge for a MainTab, finding the menu item through
 * MainTabsActivity.menuIdFromTab.
 */
package app.ui.navigation

import com.google.android.material.bottomnavigation.BottomNavigationView
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

class BottomNavBadgeController(private val bottomNavigationView: BottomNavigationView) {

    fun setBadgeVisible(tab: MainTab, visible: Boolean) {
        // getOrCreateBadge creates the badge on first use, so hiding a badge still creates one.
        val badge = bottomNavigationView.getOrCreateBadge(MainTabsActivity.menuIdFromTab(tab))

        badge.isVisible = visible
    }
}
