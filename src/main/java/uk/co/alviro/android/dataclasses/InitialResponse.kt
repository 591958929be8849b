package uk.co.alviro.android.dataclasses

/**
 * The common shape of the mobile API replies: a status plus the payload in data.
 */
interface InitialResponse {
    val data: Any
}
