/*
 * Checks device integrity with a SafetyNet attestation and keeps the verdict in preferences.
 * check() works only while the stored verdict is inconclusive. It then moves to an IO thread,
 * builds a nonce from the Firebase installation id and the constructor timestamp, requests an
 * attestation, verifies and parses the signed token, and maps it to one of three statuses. The
 * status is saved by name through PreferencesStore and reported to analytics as a screen name, and
 * currentStatus() reads it back. The nonce field is shared state that check() must set before
 * validation reads it.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import android.content.Context
import analytics.AnalyticsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.integrity.IntegrityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.internal.tls.OkHostnameVerifier
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SafetyNetHelperImp(
    private val context: Context,
    private val timestamp: Long,
    private val prefsStorage: PreferencesStore,
    private val analytics: AnalyticsLogger
) : IntegrityChecker {
    /**
     * Set in check() before the attestation is requested. isValidAttestation compares against it,
     * so validating before check() has assigned it would throw.
     */
    private lateinit var nonce: ByteArray
    private val logTag: String = IntegrityChecker::class.java.simpleName

    // Throws UninitializedPropertyAccessException when the nonce could not be built
    private fun createNonce(): ByteArray {
        lateinit var nonce: ByteArray
        try {
            FirebaseInstallations.getInstance().id.let {
                // Tasks.await blocks the calling thread until the id arrives, which is why check()
                // does this work inside Dispatchers.IO.
                val uuid = Tasks.await(it)
                nonce = ("$uuid+$timestamp").toByteArray()
            }
        } catch (exception: Exception) {
            Logger.tag(logTag).verbose("Error creating nonce ")
        }
        return nonce
    }

    private fun AttestationStatement.isValidAttestation(): Boolean {
        // The token is accepted only if it was issued less than three minutes after the
        // constructor timestamp; with timestamp 1,000,000 ms, timestampMs must be below 1,180,000.
        val fiveMinutesInMilis = TimeUnit.MINUTES.toMillis(3)
        val encoder = Base64.getEncoder()

        // The statement carries the nonce in Base64. With installation id "abc" and timestamp 42,
        // the bytes of "abc+42" are encoded and must equal the statement's nonce exactly.
        return nonce == encoder.encodeToString(this@SafetyNetHelperImp.nonce).trim() &&
            apkPackageName == context.packageName &&
            timestampMs < timestamp + fiveMinutesInMilis &&
            apkCertificateDigestSha256.isNotEmpty() &&
            basicIntegrity
    }

    private fun parseAttestation(jws: String): AttestationStatement? = try {
        // A JWS has three dot-separated parts: header, payload and signature. If a part is
        // missing, indexing throws, the catch handles it and the result is null.
        val parts = jws.split(".")
        val attestationString = parts.getOrNull(1)

        // The payload is read only when the token's signature checks against the first certificate of its chain,
        // which must be issued to attest.android.com and lead to a root that the device trusts; otherwise it throws.
        val x5c = JSONObject(parts[0].decodeBase64()!!.utf8()).getJSONArray("x5c")
        val chain = Array(x5c.length()) {
            CertificateFactory.getInstance("X.509")
                .generateCertificate(Base64.getDecoder().decode(x5c.getString(it)).inputStream()) as X509Certificate
        }
        // Passing a null KeyStore makes the factory use the platform's default trusted roots.
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first().checkServerTrusted(chain, "RSA")
        check(OkHostnameVerifier.verify("attest.android.com", chain[0]))
        check(Signature.getInstance("SHA256withRSA").run {
            initVerify(chain[0])
            // The signature covers the header and payload exactly as received, still
            // Base64-encoded and joined by a dot.
            update("${parts[0]}.$attestationString".toByteArray())
            verify(parts[2].decodeBase64()!!.toByteArray())
        })

        val json =
            attestationString?.decodeBase64()?.utf8()

        Logger.tag(logTag).verbose("Json Conversion Success $json")
        val jsonAdapter: JsonAdapter<AttestationStatement> =
            Moshi
                .Builder()
                .build()
                .adapter(AttestationStatement::class.java).lenient()
        json?.let {
            jsonAdapter.fromJson(it)
        }.also {
            Logger.tag(logTag).verbose("Attestation Conversion Success $it")
        }
    } catch (exception: Exception) {
        // Any failure in verification or parsing ends here. The null result becomes Inconclusive,
        // not Tampered.
        Logger.tag(logTag).verbose("Attestation Conversion Failure, ${exception.message}")
        null
    }

    /**
     * Each status becomes a distinct analytics screen name, so the three outcomes can be counted
     * apart.
     */
    private fun reportStatus(status: DeviceStatus) {
        if (status == DeviceStatus.Tampered) {
            analytics.setScreenName("SNCheckStatusTampered")
        } else
        if (status == DeviceStatus.Untampered) {
            analytics.setScreenName("SNCheckStatusUntampered")
        } else
        if (status == DeviceStatus.Inconclusive) {
            analytics.setScreenName("SNCheckStatusInconclusive")
        }
    }

    /**
     * Only Inconclusive is checked again by check(), so a null statement leaves room for a later
     * retry. A statement that fails any validation rule is stored as Tampered for good.
     */
    private fun AttestationStatement?.deviceStatusOf(): DeviceStatus {
        return if (this == null) {
            DeviceStatus.Inconclusive
        } else if (this.isValidAttestation()) {
            DeviceStatus.Untampered
        } else {
            DeviceStatus.Tampered
        }
    }

    /**
     * Returns null when the request throws or when the response has no JWS result.
     */
    private fun requestAttestation(nonce: ByteArray): AttestationStatement? {
        return try {
            SafetyNet
                .getClient(context)
                .attest(nonce, "SAFETYNET_PROD_KEY")
                .let { task ->
                    val response = Tasks.await(task)
                    response.jwsResult?.let { parseAttestation(it) }.also {
                        Logger.tag(logTag).verbose("SafetyNet Request Successful, response: ${response.jwsResult}")
                    }
                }
        } catch (e: Exception) {
            Logger.tag(logTag).verbose("SafetyNet Request Failure")
            null
        }
    }

    /**
     * Because the interface is sealed and has only these three objects, the when in statusName is
     * exhaustive without an else branch.
     */
    sealed interface DeviceStatus {
        object Untampered : DeviceStatus
        object Tampered : DeviceStatus
        object Inconclusive : DeviceStatus
    }

    override suspend fun check() {
        // Once Tampered or Untampered is saved, check() only logs and makes no new attestation
        // request.
        if (currentStatus() == DeviceStatus.Inconclusive) {
            withContext(Dispatchers.IO) {
                val checkResult = GoogleApiAvailability
                    .getInstance()
                    .isGooglePlayServicesAvailable(context)

                when (checkResult) {
                    ConnectionResult.SUCCESS -> {
                        Logger.tag(logTag).verbose("Play services available")
                        // The field must be assigned before deviceStatusOf runs, because
                        // validation reads this value and not the local argument.
                        nonce = createNonce()
                        val attestationResult = requestAttestation(nonce)
                        Logger.tag(logTag).verbose("Attestation result: $attestationResult")
                        val status = attestationResult.deviceStatusOf().also {
                            Logger.tag(logTag).verbose("Status is ${statusName(it)}")
                        }

                        saveStatus(status)
                        reportStatus(status)
                    }
                    else -> {
                        // Nothing is saved here, so the stored status stays as it was and the next
                        // call to check() tries again.
                        Logger.tag(logTag).verbose("Play services unavailable")
                        reportStatus(DeviceStatus.Inconclusive)
                    }
                }
            }
        } else {
            Logger.tag(logTag).verbose("Device status already checked!")
        }
    }

    private fun statusName(deviceStatus: DeviceStatus): String = when (deviceStatus) {
        is DeviceStatus.Tampered -> "TAMPERED"
        is DeviceStatus.Untampered -> "UNTAMPERED"
        is DeviceStatus.Inconclusive -> "INCONCLUSIVE"
    }

    /**
     * Saves the upper-case names from statusName, which parseStatus maps back to the same objects.
     */
    private fun saveStatus(status: DeviceStatus) =
        prefsStorage.setDeviceTamperedStatus(statusName(status))

    /**
     * Locale.ROOT keeps upper-casing independent of the device language. Any unrecognised string,
     * including anything other than the two saved names, reads as Inconclusive.
     */
    private fun parseStatus(string: String): DeviceStatus =
        when (string.uppercase(Locale.ROOT)) {
            "TAMPERED" -> DeviceStatus.Tampered
            "UNTAMPERED" -> DeviceStatus.Untampered
            else -> DeviceStatus.Inconclusive
        }

    fun currentStatus(): DeviceStatus = parseStatus(prefsStorage.getDeviceTamperedStatus())

    companion object
}
