/*
 * Fixed set of web destinations, each pairing a toolbar title with a path relative to the remote
 * base URL, opened through switchToWebView in BaseHiltFragment. Objects carry fixed titles and
 * paths, while the classes take a caller-supplied title or, for PayByCardLink, an amount placed in
 * the query string.
 */
package uk.co.alviro.creditcard.core.ui.base

sealed class WebLink(
    val title: String,
    val url: String,
) {
    object AccountDetailsLink : WebLink(
        title = "Account details",
        url = "/messages-and-settings/account-settings?mobile=true&version=3",
    )

    object AccountSettingsLink : WebLink(
        title = "Account details",
        url = "/messages-and-settings/account-settings?mobile=true&version=3",
    )

    object DirectDebitLink : WebLink(
        title = "Manage Direct Debit",
        url = "/payments-and-transfers/direct-debit?mobile=true",
    )

    object MarketingPreferencesLink : WebLink(
        title = "Marketing preferences",
        url = "/messages-and-settings/account-settings?mobile=true&version=3",
    )

    object ThirdPartyPermissionsLink : WebLink(
        title = "Third party permissions",
        url = "/messages-and-settings/account-settings?mobile=true&version=3",
    )

    object PasscodeChangesLink : WebLink(
        title = "Passcode changes",
        url = "/messages-and-settings/account-settings?mobile=true&version=3",
    )

    /**
     * The amount is inserted as given: PayByCardLink("12.50") yields a url ending in
     * &amount=12.50.
     */
    class PayByCardLink(amount: String) : WebLink(
        title = "Pay by card",
        url = "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true&amount=$amount",
    )

    /**
     * The part after # stays in the relative path passed to the launcher.
     */
    class AlertsNotificationsLink(title: String) : WebLink(
        title = title,
        url = "/messages-and-settings/account-settings?mobile=mobile-navlinks&version=3&mobile=true&sca=true#alerts-and-notifications",
    )

    class TrustedRetailersLink(title: String) : WebLink(
        title = title,
        url = "/messages-and-settings/trusted-retailers?mobile=true&sca=true",
    )

    class CreditLimitIncreasesLink(title: String) : WebLink(
        title = title,
        url = "/my-card/credit-limit-increases"
    )

    class CreditLimitPreferencesLink(title: String) : WebLink(
        title = title,
        url = "/messages-and-settings/account-settings?mobile=true&version=3#credit-limit-preferences"
    )
}
