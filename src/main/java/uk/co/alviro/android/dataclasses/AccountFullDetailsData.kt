/*
 * Built by Moshi's generated adapter; only paymentDueDate may be null, and any other property
 * missing or null makes parsing throw.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountFullDetailsData(
    val accountNumber: String,
    val hasDirectDebit: Boolean,
    val paymentDueDate: String?,
    val hasBnpl: Boolean,
    val hasPromoPlan: Boolean,
    val pD36: PD36Data,
    val isInCollections: Boolean,
    val blockCode1: String,
    val blockCode2: String,
)
