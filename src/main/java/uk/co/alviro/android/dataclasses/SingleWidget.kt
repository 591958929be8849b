/*
 * Five widget kinds, used as the "type" of single-widget progress requests.
 */
package uk.co.alviro.android.dataclasses

enum class SingleWidget {
  StatementPreferences,
  DirectDebit,
  Email,
  PhoneNumber,
  CardActivation
}
