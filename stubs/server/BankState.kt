// Stand-in for the bank's servers (test use only): the state behind BankServer -- customers seeded from
// stubs/data/customers.json, issued tokens, passcode challenges and one-time passcodes. Not the bank's code.
package stubs.server

import com.squareup.moshi.Moshi
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An error answer: HTTP status, the app's error type (ApiExceptionMapper) and optional error data. */
class ApiError(
    val status: Int,
    val type: String,
    message: String,
    val data: Map<String, Any?>? = null,
) : Exception(message)

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    @Suppress("UNCHECKED_CAST")
    fun obj(text: String): Map<String, Any?> = parse(text) as? Map<String, Any?> ?: emptyMap()

    fun write(value: Any?): String = adapter.toJson(value)
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asMap(): MutableMap<String, Any?> = this as? MutableMap<String, Any?> ?: mutableMapOf()

@Suppress("UNCHECKED_CAST")
internal fun Any?.asList(): MutableList<Any?> = this as? MutableList<Any?> ?: mutableListOf()

internal fun Any?.asDouble(): Double = (this as? Number)?.toDouble() ?: (this as? String)?.toDoubleOrNull() ?: 0.0

internal fun Any?.asInt(): Int = asDouble().toInt()

internal fun money(value: Double): Double = Math.round(value * 100) / 100.0

/** One customer: sign-in secrets and profile are fixed, the account, cards and transactions change. */
class Customer(val json: MutableMap<String, Any?>) {
    val number: String get() = json["customerNumber"] as String
    val username: String get() = json["username"] as String
    val password: String get() = json["password"] as String
    val passcode: String get() = json["passcode"] as String
    val account: MutableMap<String, Any?> get() = json["account"].asMap()
    val cards: List<MutableMap<String, Any?>> get() = json["cards"].asList().map { it.asMap() }
    val transactions: MutableList<Any?> get() = json.getOrPut("transactions") { mutableListOf<Any?>() }.asList()
    var passwordAttemptsLeft = 0
    var passcodeAttemptsLeft = 0
    var fcmToken: String? = null

    /** A changeable list kept in the customer's JSON (statements, messages, savedCards...). */
    fun list(key: String): MutableList<Any?> = json.getOrPut(key) { mutableListOf<Any?>() }.asList()

    fun maps(key: String): List<MutableMap<String, Any?>> = list(key).map { it.asMap() }

    fun phone(type: String): String? = json[if (type.equals("landline", true)) "landline" else "mobile"] as String?

    fun card(cardNumber: String?): MutableMap<String, Any?> =
        cards.firstOrNull { it["cardNumber"] == cardNumber || (cardNumber != null && cardNumber.length >= 4 &&
            (it["cardNumber"] as String).endsWith(cardNumber.takeLast(4))) }
            ?: throw ApiError(400, "InvalidParametersException", "No such card")
}

/** FIRST = after verifyusername; PART_BOUND = device bound, may only sign in again; FULL = full access. */
enum class Step { FIRST, PART_BOUND, FULL }

class Grant(
    val customer: Customer,
    val step: Step,
    val accessToken: String,
    val refreshToken: String,
    var accessExpiresAt: Instant,
    val refreshExpiresAt: Instant,
    val expiresIn: Int,
) {
    /** The app's Session JSON (uk.co.alviro.auth.sessionrepository.SessionJsonAdapter). */
    fun session(): Map<String, Any?> = mapOf(
        "accessToken" to accessToken,
        "tokenType" to "Bearer",
        "expiresIn" to expiresIn,
        "refreshToken" to refreshToken,
    )
}

class Challenge(val customer: Customer, val indexes: List<Int>)

class OtpSession(val id: String, val customer: Customer, val phone: String, var code: String, var resendsLeft: Int, var attemptsLeft: Int)

/** What the stand-in "sent by SMS"; tests read the code from here. */
data class SentOtp(val customerNumber: String, val phone: String, val code: String)

class BankState(seed: Map<String, Any?>) {
    val settings = seed["settings"].asMap()
    /** Days from settings.seedDate (the day the seed's dates were written for) to today. */
    private val seedShift = (settings["seedDate"] as String?)?.let { ChronoUnit.DAYS.between(LocalDate.parse(it), LocalDate.now()) } ?: 0L

    init {
        // The loader moves every date of the seed ("2026-12-28", or a date-time starting with one) by [seedShift] days,
        // keeping its format, so due dates, statements and transactions stand where they were meant to relative to today.
        val date = Regex("\\d{4}-\\d{2}-\\d{2}(T[\\d:.]+(Z|[+-][\\d:]+)?)?")
        fun move(value: Any?): Any? = when (value) {
            is MutableMap<*, *> -> value.asMap().apply { replaceAll { _, v -> move(v) } }
            is MutableList<*> -> value.asList().apply { replaceAll { move(it) } }
            is String -> if (date.matches(value)) LocalDate.parse(value.take(10)).plusDays(seedShift).toString() + value.drop(10) else value
            else -> value
        }
        move(seed)
    }

    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    val customers: List<Customer> = seed["customers"].asList().map { Customer(it.asMap()) }
    val features: MutableMap<String, Boolean> =
        seed["features"].asMap().mapValuesTo(LinkedHashMap()) { it.value == true }
    /** BFF content/retailers (ContentRetailer). */
    val retailers: List<Any?> = seed["retailers"].asList()
    var minimumAppVersion: String = settings["minimumAppVersion"] as String? ?: "0"
    var accessTokenSeconds: Int = setting("accessTokenSeconds", 900)
    private val refreshTokenSeconds = setting("refreshTokenSeconds", 30 * 24 * 3600)

    /** Set by BankServer: the address the app reaches this server at (for URLs in answers). */
    var baseUrl: String = ""

    private val grants = mutableMapOf<String, Grant>()
    private val grantsByRefresh = mutableMapOf<String, Grant>()
    private val challenges = mutableMapOf<String, Challenge>()
    private val otpSessions = mutableMapOf<String, OtpSession>()
    val sentOtps: MutableList<SentOtp> = mutableListOf()
    /** Play Integrity tokens the app sent to the BFF (integrity/token). */
    val integrityChecks: MutableList<Map<String, Any?>> = mutableListOf()

    init {
        customers.forEach {
            it.passwordAttemptsLeft = setting("passwordAttempts", 3)
            it.passcodeAttemptsLeft = setting("passcodeAttempts", 3)
        }
    }

    /** A date of the seed ("2026-12-05") as the loader moved it: tests work out the months and days they name from it. */
    fun seedDay(date: String): LocalDate = LocalDate.parse(date).plusDays(seedShift)

    private fun setting(name: String, default: Int) = (settings[name] as? Number)?.toInt() ?: default

    fun customer(username: String?): Customer =
        customers.firstOrNull { it.username.equals(username?.trim(), ignoreCase = true) }
            ?: throw ApiError(404, "AccountNotFoundException", "Unknown username")

    @Synchronized
    fun lastOtp(username: String): String? = sentOtps.lastOrNull { it.customerNumber == customer(username).number }?.code

    /** Makes every issued access token expired, so that the next call gets 401 and the app refreshes. */
    @Synchronized
    fun expireAccessTokens() {
        grants.values.forEach { it.accessExpiresAt = Instant.now().minusSeconds(1) }
    }

    /** A signature over [text] with this server's secret (document links, one-time codes). */
    fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray())).take(22)
    }

    fun newId(prefix: String): String = prefix + UUID.randomUUID().toString().replace("-", "").take(12).uppercase()

    // ---- tokens

    @Synchronized
    fun issue(customer: Customer, step: Step): Grant {
        val now = Instant.now()
        val grant = Grant(
            customer, step,
            accessToken = jwt(customer.number, step, now.plusSeconds(accessTokenSeconds.toLong())),
            refreshToken = UUID.randomUUID().toString(),
            accessExpiresAt = now.plusSeconds(accessTokenSeconds.toLong()),
            refreshExpiresAt = now.plusSeconds(refreshTokenSeconds.toLong()),
            expiresIn = accessTokenSeconds,
        )
        grants[grant.accessToken] = grant
        grantsByRefresh[grant.refreshToken] = grant
        return grant
    }

    /** Access tokens are JWTs because the app decodes them (uk.co.alviro.auth.JwtToken). */
    private fun jwt(subject: String, step: Step, expiresAt: Instant): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = mapOf(
            "sub" to subject, "scope" to step.name.lowercase(), "jti" to UUID.randomUUID().toString(),
            "iat" to Instant.now().epochSecond, "exp" to expiresAt.epochSecond,
        )
        val payload = enc.encodeToString(Json.write(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$header.$payload." + enc.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }

    /** The grant behind an Authorization header ("Bearer <token>"), if one of [steps]; else 401/403. */
    @Synchronized
    fun authorise(header: String?, vararg steps: Step): Grant {
        val token = header?.trim()?.removePrefix("Bearer")?.trim()
        val grant = token?.let { grants[it] } ?: throw ApiError(401, "UnauthorisedException", "Unknown token")
        if (grant.accessExpiresAt.isBefore(Instant.now())) throw ApiError(401, "UnauthorisedException", "invalid_token: expired")
        if (grant.step !in steps) throw ApiError(403, "UnauthorisedException", "Token not allowed here")
        return grant
    }

    @Synchronized
    fun refresh(refreshToken: String?): Grant {
        val old = refreshToken?.let { grantsByRefresh[it] }
        if (old == null || old.refreshExpiresAt.isBefore(Instant.now())) {
            throw ApiError(401, "UnauthorisedException", "Unknown or expired refresh token")
        }
        revoke(old)
        return issue(old.customer, old.step)
    }

    /** True while [refreshToken] can still be used (not rotated, revoked or expired). */
    @Synchronized
    fun refreshTokenValid(refreshToken: String?): Boolean =
        refreshToken?.let { grantsByRefresh[it] }?.refreshExpiresAt?.isAfter(Instant.now()) == true

    @Synchronized
    fun revoke(grant: Grant) {
        grants.remove(grant.accessToken)
        grantsByRefresh.remove(grant.refreshToken)
    }

    /** Test hook: how many full (signed-in) sessions the customer has open. */
    @Synchronized
    fun fullSessions(username: String): Int = customer(username).let { c -> grants.values.count { it.customer === c && it.step == Step.FULL } }

    /** Ends the customer's full sessions; the device binding (PART_BOUND) stays for the next passcode sign-in. */
    @Synchronized
    fun logout(customer: Customer) {
        grants.values.filter { it.customer === customer && it.step == Step.FULL }.forEach { revoke(it) }
    }

    // ---- passcode challenges (positions are 0-based here; on the wire, the challenge and the answer's keys are 1-based,
    // see ApiResponseMapper.toPasscodeRequest and PasscodePayload)

    @Synchronized
    fun newChallenge(customer: Customer): Pair<String, Challenge> {
        val positions = customer.passcode.indices.shuffled(random).take(3).sorted()
        val key = UUID.randomUUID().toString()
        return key to Challenge(customer, positions).also { challenges[key] = it }
    }

    /** A challenge stays open for another answer until it is answered right or the attempts run out. */
    @Synchronized
    fun checkPasscode(customer: Customer, key: String?, digits: List<Pair<Int, Int>>) {
        if (customer.passcodeAttemptsLeft <= 0) throw ApiError(403, "AccountPasscodeLockedException", "Passcode locked")
        val challenge = key?.let { challenges[it] }
        if (challenge == null || challenge.customer !== customer) {
            throw ApiError(400, "InvalidRequestException", "Unknown passcode challenge")
        }
        val expected = challenge.indexes.map { (it + 1) to (customer.passcode[it] - '0') }.toSet()
        if (digits.toSet() == expected) {
            challenges.remove(key)
            customer.passcodeAttemptsLeft = setting("passcodeAttempts", 3)
            return
        }
        customer.passcodeAttemptsLeft--
        if (customer.passcodeAttemptsLeft <= 0) {
            challenges.remove(key)
            throw ApiError(403, "AccountPasscodeLockedException", "Passcode locked")
        }
        throw ApiError(400, "InvalidRequestException", "Wrong passcode", mapOf("remainingAttempts" to customer.passcodeAttemptsLeft))
    }

    @Synchronized
    fun checkPassword(customer: Customer, password: String?) {
        if (customer.passwordAttemptsLeft <= 0) throw ApiError(403, "AccountPasswordLockedException", "Password locked")
        if (password == customer.password) {
            customer.passwordAttemptsLeft = setting("passwordAttempts", 3)
            return
        }
        customer.passwordAttemptsLeft--
        if (customer.passwordAttemptsLeft <= 0) throw ApiError(403, "AccountPasswordLockedException", "Password locked")
        throw ApiError(400, "InvalidRequestException", "Wrong username or password", mapOf("remainingAttempts" to customer.passwordAttemptsLeft))
    }

    // ---- one-time passcodes

    @Synchronized
    fun sendOtp(customer: Customer, phoneType: String?): OtpSession {
        val phone = customer.phone(phoneType ?: "mobile")
            ?: throw ApiError(400, "InvalidParametersException", "No $phoneType number on file")
        val session = OtpSession(UUID.randomUUID().toString(), customer, phone, newCode(), setting("otpResends", 2), setting("otpAttempts", 3))
        otpSessions[session.id] = session
        sentOtps += SentOtp(customer.number, phone, session.code)
        return session
    }

    @Synchronized
    fun resendOtp(customer: Customer, sessionId: String?): OtpSession {
        val session = otpSession(customer, sessionId)
        if (session.resendsLeft <= 0) throw ApiError(400, "InvalidRequestException", "No resends left")
        session.resendsLeft--
        session.code = newCode()
        sentOtps += SentOtp(customer.number, session.phone, session.code)
        return session
    }

    @Synchronized
    fun checkOtp(customer: Customer, sessionId: String?, code: String?) {
        val session = otpSession(customer, sessionId)
        if (code == session.code) return
        session.attemptsLeft--
        if (session.attemptsLeft <= 0) otpSessions.remove(session.id)
        throw ApiError(400, "InvalidRequestException", "Wrong code", mapOf("remainingAttempts" to session.attemptsLeft))
    }

    /** Ends a one-time passcode session once the sign-in it was for has succeeded. */
    @Synchronized
    fun closeOtp(sessionId: String?) {
        otpSessions.remove(sessionId)
    }

    private fun otpSession(customer: Customer, sessionId: String?): OtpSession =
        sessionId?.let { otpSessions[it] }?.takeIf { it.customer === customer }
            ?: throw ApiError(400, "InvalidRequestException", "Unknown one-time passcode session")

    private fun newCode() = (1..6).map { random.nextInt(10) }.joinToString("")

    // ---- direct debit

    fun validBankDetails(accountNumber: Any?, sortCode: Any?): Boolean =
        (accountNumber as? String)?.matches(Regex("\\d{8}")) == true &&
            (sortCode as? String)?.replace("-", "")?.matches(Regex("\\d{6}")) == true

    /** Stores a new or changed mandate; true when it is set up in time (10 days) for the next payment due date. */
    @Synchronized
    fun setDirectDebit(c: Customer, accountNumber: Any?, sortCode: Any?, amountType: Any?, otherAmount: Any?): Boolean {
        if (!validBankDetails(accountNumber, sortCode)) throw ApiError(400, "InvalidParametersException", "Invalid bank details")
        c.json["directDebit"] = mutableMapOf(
            "accountName" to listOf(c.json["firstName"], c.json["lastName"]).joinToString(" "),
            "accountNumber" to accountNumber,
            "sortCode" to (sortCode as String).replace("-", ""),
            "amountType" to ddAmountType(amountType),
            "otherAmount" to otherAmount.asDouble(),
            "startDate" to LocalDate.now().toString(),
        )
        val due = (c.account["paymentDueDate"] as String?)?.let(LocalDate::parse)
        return due != null && LocalDate.now().plusDays(10) <= due
    }
}

/** A mandate's amount type as stored (the GraphQL enum, e.g. PAYMENT_REQUESTED); the REST API sends AmountType names (paymentRequested). */
internal fun ddAmountType(value: Any?): String =
    (value as? String)?.replace(Regex("([a-z])([A-Z])"), "$1_$2")?.uppercase() ?: "PAYMENT_REQUESTED"

