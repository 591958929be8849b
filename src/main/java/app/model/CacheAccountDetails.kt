package app.model

/**
 * Class containing the cached account details.
 *
 * @property org The organisation of the account.
 * @property logo The logo to be used for the account.
 * @property accountNumber The account number of the account in use.
 * @property accountName The name of the account in use.
 * @property previousBrand The previous brand associated with the account.
 * @property emailAddress The email address of the account holder.
 * @property isInPD36 Determines if the account is in PD36.
 * @property hasUnreadELetters Determines if the account has any unread eletters.
 * @property isPaymentFreezeActive Determines whether the account has a payment freeze applied.
 * @property isPaymentMatchActive Determines whether the account has a payment match applied.
 * @property customerNumber The customer number associated with the account
 * @property isInCollections Determines if the account is currently in collections.
 */
data class CacheAccountDetails(
    val accountNumber: String,
    val accountName: String,
    val customerNumber: String?,
    val emailAddress: String?,
    val org: String,
    val logo: String,
    val isInPD36: Boolean,
    val isInCollections: Boolean,
    val isPaymentFreezeActive: Boolean,
    val isPaymentMatchActive: Boolean,
    val previousBrand: String?,
    val hasUnreadELetters: Boolean
)
