/*
 * Customer record in which every field is a nullable string, so Moshi accepts any subset; dob and
 * dateOfBirth are separate keys, each read on its own.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    val customerNumber: String?,
    val title: String?,
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val email: String?,
    val dob: String?,
    val dateOfBirth: String?,
    val homeTelephone: String?,
    val mobileTelephone: String?,
)
