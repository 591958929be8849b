/*
 * One name choice keyed by NameOptionKey, with an optional title that defaults to null.
 */
package uk.co.alviro.android.dataclasses

data class Option(
    val id: NameOptionKey,
    val name: String,
    val title: String? = null,
)
