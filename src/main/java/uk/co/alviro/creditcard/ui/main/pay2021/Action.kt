package uk.co.alviro.creditcard.ui.main.pay2021

/**
 * User actions on the pay screen, handled by PayViewModel2021.onAction.
 */
enum class Action {
    SETUP_DD,
    MANAGE_DD,
    PAY_ONLINE,
    PAY_BY_CARD,
    INFO,
    INFO_DIALOG_CONTINUE,
    INFO_DIALOG_DISMISSED,
    MONEY_TRANSFER,
    BALANCE_TRANSFER,
    MAKE_A_PAYMENT,
    PAY_ONLINE_BANNER,
    NAVIGATION_DONE,
}
