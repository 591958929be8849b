/*
 * Declares the suspending applicant operations: reading welcome progress, adding a widget,
 * checking an email, completion, status and saving a phone number.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.WelcomeProgressState
import uk.co.alviro.android.dataclasses.SingleWidget

interface ApplicantRepository {
    suspend fun getWelcomeProgress(): WelcomeProgressState
    suspend fun addWidget(singleWidget: SingleWidget): Boolean
    suspend fun isEmailRegistered(email: String): Boolean
    suspend fun isComplete(): Boolean
    suspend fun savePhoneNumber(phone: String)
    suspend fun setStatus(status: Boolean)
}
