/*
 * Holds the latest entitlement map and answers each feature check against it; updateEntitlements
 * swaps in a whole new map and reset puts back the empty one.
 */
package app.permissions

/**
 * The entitlements of the signed-in user, as last mapped from the account details response
 * (entitlement name to value). Empty until the first update, and after reset, so every check is
 * false then.
 */
class UserEntitlements {

    @Volatile
    private var entitlements: Map<String, String> = emptyMap()

    fun updateEntitlements(entitlements: Map<String, String>) {
        // Stores the caller's map as it is, without copying it.
        this.entitlements = entitlements
    }

    fun reset() {
        entitlements = emptyMap()
    }

    fun hasDigitalCardEntitlement(): Boolean = isEntitled(DIGITAL_CARD)

    fun hasCardFreezeEntitlement(): Boolean = isEntitled(CARD_FREEZE)

    fun hasCardServicesEntitlement(): Boolean = isEntitled(CARD_SERVICES)

    fun hasCashbackEntitlement(): Boolean = isEntitled(CASHBACK)

    fun hasSecureLoginEntitlement(): Boolean = isEntitled(SECURE_LOGIN)

    fun hasSecureChatEntitlement(): Boolean = isEntitled(SECURE_CHAT)

    fun hasBudgetPlannerEntitlement(): Boolean = isEntitled(BUDGET_PLANNER)

    fun hasStatementsDownloadEntitlement(): Boolean = isEntitled(STATEMENTS_DOWNLOAD)

    fun hasInsuranceEntitlement(): Boolean = isEntitled(INSURANCE)

    fun hasOffersEntitlement(): Boolean = isEntitled(OFFERS)

    /**
     * String?.toBoolean is true only for "true" in any letter case, so "TRUE" counts as entitled,
     * while "yes", "1" or a missing key (null) give false.
     */
    private fun isEntitled(key: String): Boolean = entitlements[key].toBoolean()

    private companion object {
        // Each key must match the map's entitlement name exactly, including its letter case.
        const val DIGITAL_CARD = "digitalCard"
        const val CARD_FREEZE = "cardFreeze"
        const val CARD_SERVICES = "cardServices"
        const val CASHBACK = "cashback"
        const val SECURE_LOGIN = "secureLogin"
        const val SECURE_CHAT = "secureChat"
        const val BUDGET_PLANNER = "budgetPlanner"
        const val STATEMENTS_DOWNLOAD = "statementsDownload"
        const val INSURANCE = "insurance"
        const val OFFERS = "offers"
    }
}
