package uk.co.alviro.android.dataclasses

/**
 * The data that we need to build the request
 * @property sessionId the session id
 * @property idempotencyKey the idempotencyKey associated with this request
 */
data class GetSessionRequestData(val sessionId: String, val idempotencyKey: String?)
