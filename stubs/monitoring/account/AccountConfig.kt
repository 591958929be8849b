// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.account; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.account

/**
 * The brand account and service domains the monitoring requests go to, plus the session, visitor
 * and connector ids the server hands back, which later requests carry.
 */
class AccountConfig(
    private val brandId: String,
    private val appInstallationId: String,
    private val monitoringDomain: String,
    private val accdnDomain: String,
    private val issuerDomain: String,
) {
    @Volatile
    private var sessionId: String? = null

    @Volatile
    private var visitorId: String? = null

    @Volatile
    private var connectorId: String? = null

    fun brandId(): String = brandId

    fun appInstallationId(): String = appInstallationId

    fun monitoringDomain(): String = monitoringDomain

    fun accdnDomain(): String = accdnDomain

    fun issuerDomain(): String = issuerDomain

    fun sessionId(): String? = sessionId

    fun visitorId(): String? = visitorId

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun setVisitorId(visitorId: String?) {
        this.visitorId = visitorId
    }

    fun setConnectorId(connectorId: String?) {
        this.connectorId = connectorId
    }
}
