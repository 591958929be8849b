/*
 * Wraps a StatementDate as a Serializable object. It exposes the raw statement date, start date
 * and ids, plus month and day-month labels made by formatDatePattern from those same raw strings.
 */
package uk.co.alviro.creditcard.core.model.data

import java.io.Serializable

import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.creditcard.core.utils.formatDatePattern

class StatementDateInfo(private val statementDate: StatementDate) : Serializable {
    val date: String
        get() = statementDate.statementDate

    /**
     * Computed again on every read, because nothing is cached.
     */
    val dateInMonth: String
        get() = statementDate.statementDate.formatDatePattern("MMMM")

    val startDateDayMonth: String
        get() = statementDate.startDate.formatDatePattern("dd MMM")

    val statementDateDayMonth: String
        get() = statementDate.statementDate.formatDatePattern("dd MMM")

    val startDate: String
        get() = statementDate.startDate

    val statementId: String
        get() = statementDate.statementId

    val occurrenceId: String
        get() = statementDate.occurrenceId

}
