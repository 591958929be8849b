/*
 * Declares SaveCardStatus as an enum type; it lists no constants.
 */
package uk.co.alviro.android.dataclasses

enum class SaveCardStatus
