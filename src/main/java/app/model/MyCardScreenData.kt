/*
 * Groups the nullable fields of a card screen, including its card list.
 */
package app.model

import uk.co.alviro.android.dataclasses.NameOptions

data class MyCardScreenData(
    val org: String?,
    val logo: String?,
    val idiq: Boolean?,
    val cardsList: List<MyCardCardData>?,
    val nameOptions: NameOptions?
)
