// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.model; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.model

/**
 * An identity sent with monitoring requests. With a subject the consumer is identified by it (and
 * the optional issuer); without one the request is sent for an anonymous consumer.
 */
class EngagementSlot(private val subject: String?, private val issuer: String?) {

    fun subject(): String? = subject

    fun issuer(): String? = issuer
}
