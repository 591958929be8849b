/*
 * Pairs a bank account number and sort code, both held as strings.
 */
package app.graphql.schema4

data class BankDetails(val bankAccountNumber: String, val sortCode: String)
