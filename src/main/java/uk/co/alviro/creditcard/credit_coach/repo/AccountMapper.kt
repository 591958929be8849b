/*
 * Converts one nullable GraphQL query account into StepsData by building a Customer from its
 * credit levels and a list of CreditBuilder entries from its credit builder accounts. Missing data
 * never throws: absent lists become empty lists, absent strings become empty strings, and absent
 * dates, actions or payments stay null.
 */
package uk.co.alviro.creditcard.credit_coach.repo

import credit.CreditAction
import credit.CreditBuilder
import credit.Customer
import credit.Level
import credit.StepsData
import app.currency.CurrencyFormatter
import app.alverio.query.AlveRioStepsQuery

object AccountMapper {
    fun mapAccount(account: AlveRioStepsQuery.Account): StepsData {
        // A null alveRioAction or creditLevels gives a Customer with an empty list; a null entry
        // inside the list still yields Level(0, null).
        val customer = account.alveRioAction?.creditLevels?.map { creditLevel ->
            Level(creditLevel?.level ?: 0, creditLevel?.createdAt)
        }?.let {
            Customer(it)
        } ?: Customer(emptyList())

        // Each entry, null or not, produces one CreditBuilder, so a null entry becomes one with
        // null dates, empty id, type and reason, and null action and payment.
        val credits = account.alveRioAction?.creditBuilder?.map { creditBuilderAccount ->
            CreditBuilder(
                creditBuilderAccount?.createdAt,
                creditBuilderAccount?.startAt,
                creditBuilderAccount?.expiryAt,
                creditBuilderAccount?.id ?: "",
                creditBuilderAccount?.type ?: "",
                creditBuilderAccount?.action?.let {
                    CreditAction(
                        it.callToAction ?: "",
                        it.overview ?: "",
                        it.detail ?: ""
                    )
                },
                creditBuilderAccount?.reason ?: "",
                creditBuilderAccount?.payment?.let {
                    // The payment is only parsed when present; otherwise the CreditBuilder gets
                    // null here.
                    CurrencyFormatter.parseMoney(it)
                }
            )
        } ?: emptyList()
        return StepsData(customer, credits)
    }
}
