/*
 * Wraps AccountFullDetailsData and answers account-status questions, chiefly about the two
 * block-code slots. hasBlockCode reports whether either slot is non-empty. hasAnyBlockCode
 * compares both slots against a given list, and the collections and restrictive properties call it
 * with their own lists. hasDirectDebit and paymentDueDate are copied at construction, while the
 * other properties read the record on each access.
 */
package app.model

import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.PD36Data

class AccountFullDetailsModel(private val accountFullDetails: AccountFullDetailsData) {

    val hasDirectDebit: Boolean = accountFullDetails.hasDirectDebit

    val paymentDueDate: String? = accountFullDetails.paymentDueDate

    val accountNumber: String
        get() = accountFullDetails.accountNumber

    val hasBnpl: Boolean
        get() = accountFullDetails.hasBnpl

    val hasPromoPlan: Boolean
        get() = accountFullDetails.hasPromoPlan

    val pd36: PD36Data
        get() = accountFullDetails.pD36

    val isInCollections: Boolean
        get() = accountFullDetails.isInCollections

    val hasCollectionsBlockCode: Boolean
        get() = hasAnyBlockCode(arrayOf("C", "R"))

    fun hasBlockCode(): Boolean =
        accountFullDetails.blockCode1.isNotEmpty() || accountFullDetails.blockCode2.isNotEmpty()

    /**
     * Returns at the first code equal to either slot, and an empty array gives false; the match is
     * exact and case-sensitive, so "c" does not match "C".
     */
    fun hasAnyBlockCode(codes: Array<String>): Boolean {
        for (code in codes) {
            if (accountFullDetails.blockCode1 == code || accountFullDetails.blockCode2 == code) {
                return true
            }
        }
        return false
    }

    /**
     * Every letter except B, Q, S and T counts as restrictive, so the collections codes "C" and
     * "R" also make this true.
     */
    val hasRestrictiveBlockCode: Boolean
        get() = hasAnyBlockCode(
            arrayOf(
                "A",
                "C",
                "D",
                "E",
                "F",
                "G",
                "H",
                "I",
                "J",
                "K",
                "L",
                "M",
                "N",
                "O",
                "P",
                "R",
                "U",
                "V",
                "W",
                "X",
                "Y",
                "Z"
            )
        )
}
