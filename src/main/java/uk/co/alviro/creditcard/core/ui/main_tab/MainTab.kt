package uk.co.alviro.creditcard.core.ui.main_tab

/**
 * The tabs of the main screen. Navigation and deep links name the tab to open with these keys.
 */
enum class MainTab {
    KEY_TAB_MAIN,
    KEY_TAB_TRANSACTIONS,
    KEY_TAB_PAY,
    KEY_TAB_CARD,
    KEY_TAB_MORE,
    KEY_TAB_SHOP,
}
