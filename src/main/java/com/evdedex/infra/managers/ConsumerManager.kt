/*
 * Tracks one brand's consumer and its authentication state, starting from a consumer loaded from
 * preferences at construction. authenticate starts an AuthRequest whose internal callback leads to
 * onLoginSuccess, onConsumerSwap or onAuthFailed. Each of these updates state under the instance
 * lock, notifies every ConsumerSubscription with the old and new state and consumer, then fires
 * and clears the pending AuthCallbacks. The refreshing flag sits outside the lock: onTokenExpired
 * uses it to allow one refresh at a time, and any auth outcome clears it. reset cancels the
 * request and drops all listeners, so subscriptions must be added again after it.
 */
package com.evdedex.infra.managers

import android.content.Context
import authentication.AuthInfo
import callbacks.AuthCallback
import callbacks.ConsumerSubscription
import com.evdedex.infra.BrandConfigManager
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.model.types.AuthFailureReason
import com.evdedex.infra.preferences.PreferencesManager
import consumers.Consumer
import errors.AuthError
import logging.Logger
import requests.AuthRequest
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

open class ConsumerManager(private val appContext: Context, private val brandId: String) {

    companion object{
        private const val TAG = "ConsumerManager"

        @JvmStatic
        fun Consumer?.authTokenOf(): String? = this?.authInfo?.takeIf { it.authType == LPAuthenticationType.AUTH }?.authToken
    }

    private val preferences: PreferencesManager = PreferencesManager.getInstance(appContext)
    /**
     * These sets are backed by a concurrent map, so a listener added from another thread during a
     * notify loop does not throw. Callbacks are one-shot and cleared after each outcome;
     * subscriptions stay until removed or reset.
     */
    private val authCallbacks: MutableSet<AuthCallback> = Collections.newSetFromMap(ConcurrentHashMap())
    private val subscriptions: MutableSet<ConsumerSubscription> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * onTokenExpired sets this true when it starts a refresh; each of the three outcome handlers
     * sets it back to false.
     */
    private val refreshing = AtomicBoolean(false)
    private var consumer: Consumer? = null

    private var authRequest: AuthRequest? = null
    private var authError: AuthError? = null
    private var authState = AuthState.NOT_AUTHENTICATED

    init {
        // With an empty brand id nothing is loaded, so the manager starts unregistered.
        if (brandId.isNotEmpty()) {
            consumer = preferences.getConsumer(brandId)
        }
    }

    private fun onAuthFailed(error: AuthError, authInfo: AuthInfo?) {
        Logger.error(TAG, "Auth failed. Reason: $error")
        refreshing.set(false)
        synchronized(this) {
            val localConsumer = consumer
            val oldState = authState

            // Example: an AUTH request with code "x" rejected with 401 gives true; the same
            // rejection with a blank code, or with 500, gives false.
            val invalidJwt = authInfo != null && authInfo.authType == LPAuthenticationType.AUTH &&
                    (authInfo.authCode?.isNotBlank() ?: false) &&
                    error.statusCode == 401

            authState = AuthState.AUTH_FAILED
            // The consumer is kept only when an AUTH request with a non-blank code was rejected with 401.
            consumer = if (localConsumer != null && invalidJwt) localConsumer else null
            authError = error
            // The saved consumer is always cleared, even when the in-memory one is kept.
            preferences.saveConsumer(brandId, null)

            for (subscription in subscriptions) {
                // Subscribers see null as the new consumer even when the in-memory consumer was
                // kept.
                subscription.onStateChanged(oldState, authState, localConsumer, null)
            }

            for (authCallback in authCallbacks) {
                authCallback.onError(error)
            }
            authCallbacks.clear()
        }
    }

    private fun onLoginSuccess(consumer: Consumer) {
        Logger.info(TAG, "Successfully logged in ${Logger.mask(consumer)}")
        refreshing.set(false)
        synchronized(this) {
            val localConsumer = this.consumer
            val oldState = authState
            authState = AuthState.AUTHENTICATED
            this.consumer = consumer
            authError = null

            // When the brand config says not to persist, the consumer lives only in memory and the
            // earlier saved value is left as it was.
            if (BrandConfigManager.getInstance().shouldPersistConsumer(brandId)) {
                preferences.saveConsumer(brandId, consumer)
            }

            for (subscription in subscriptions) {
                subscription.onStateChanged(oldState, authState, localConsumer, consumer)
            }

            for (authCallback in authCallbacks) {
                authCallback.onSuccess(consumer)
            }
            authCallbacks.clear()
        }
    }

    /**
     * Reached only from the request callback, which already holds this lock; the lock is
     * reentrant, so nesting is allowed.
     */
    private fun onConsumerSwap(consumer: Consumer) {
        Logger.info(TAG, "Encountered unexpected consumerId; performing consumer swap from ${Logger.mask(this.consumer)} to ${Logger.mask(consumer)}.")

        refreshing.set(false)
        synchronized(this) {
            val localConsumer = this.consumer
            authState = AuthState.AUTHENTICATED
            this.consumer = consumer
            authError = null

            if (BrandConfigManager.getInstance().shouldPersistConsumer(brandId)) {
                preferences.saveConsumer(brandId, consumer)
            }

            for (subscription in subscriptions) {
                // The old state is reported as AUTHENTICATED whatever authState held before.
                subscription.onStateChanged(AuthState.AUTHENTICATED, authState, localConsumer, consumer)
            }

            for (authCallback in authCallbacks) {
                // The caller chose this path only after seeing a non-empty consumerId under the
                // same lock, so localConsumer is non-null here.
                authCallback.onConsumerSwitched(localConsumer!!, consumer)
            }
            authCallbacks.clear()
        }
    }

    @Synchronized
    open fun logout() {
        // The store is cleared before reset, so the cleared state is already saved when
        // subscribers are notified.
        preferences.clear()
        reset()
    }

    @get:Synchronized
    open val consumerState: Consumer?
        get() = consumer

    fun getAuthenticationType(brandId: String): LPAuthenticationType? {
        return preferences.getAuthenticationType(brandId)
    }

    fun onTokenExpired(exception: Exception, block: () -> Unit ) {
        // Run block() only if no refresh is already in progress.
        if(refreshing.compareAndSet(false, true)) {
            block()
        }

        // This runs for every caller, including those that skipped block(). Subscribers see
        // EXPIRED, but the authState field itself is not changed. Pending callbacks get a
        // TOKEN_EXPIRED error with status 401.
        synchronized(this) {
            val oldState = authState
            for (subscription in subscriptions) {
                subscription.onStateChanged(oldState, AuthState.EXPIRED, consumer, null)
            }
            for (callback in authCallbacks) {
                callback.onError(AuthError(AuthFailureReason.TOKEN_EXPIRED, exception, 401))
            }
            authCallbacks.clear()
        }
    }

    @get:Synchronized
    open val isRegistered: Boolean
        get() = consumer != null

    @get:Synchronized
    val isAuthenticated: Boolean
        get() = authState == AuthState.AUTHENTICATED && consumer != null

    @Synchronized
    fun authenticate(
        authInfo: AuthInfo?,
        accountId: String?,
        tokenId: String?,
        scopes: List<String>?,
        deviceId: String?,
        pushToken: String?,
        refresh: Boolean,
        callback: AuthCallback?
    ) {
        // Only one request runs at a time. The caller's callback joins the shared pending set and
        // is answered along with any callbacks still pending from earlier calls.
        if (authRequest != null) {
            authRequest?.cancel()
            authRequest = null
        }

        val oldState = authState
        authState = AuthState.AUTH_IN_PROGRESS

        if (callback != null) {
            authCallbacks.add(callback)
        }

        val authCallback: AuthCallback = object: AuthCallback {
            override fun onSuccess(consumer: Consumer) {
                synchronized(this@ConsumerManager) {
                    // A swap needs a current consumer with a non-empty id that differs from the
                    // returned one. Example: stored id "a" and returned id "b" leads to a swap;
                    // with no stored consumer, login success runs instead.
                    if (this@ConsumerManager.consumer?.consumerId?.isNotEmpty() == true && this@ConsumerManager.consumer != consumer) {
                        onConsumerSwap(consumer)
                    } else {
                        onLoginSuccess(consumer)
                    }
                }
            }

            // Unused: the choice to switch consumers is made in onSuccess above.
            override fun onConsumerSwitched(oldConsumer: Consumer, newConsumer: Consumer) {}

            override fun onError(error: AuthError) {
                onAuthFailed(error, authInfo)
            }
        }

        authRequest = AuthRequest(appContext, brandId, accountId, authInfo, tokenId, scopes, deviceId, pushToken, refresh, authCallback)
        authRequest?.start()
        // Notified after start, with AUTH_IN_PROGRESS and the same consumer on both sides.
        for (subscription in subscriptions) {
            subscription.onStateChanged(oldState, authState, consumer, consumer)
        }
    }

    @Synchronized
    fun markNotAuthenticated() {
        // These set the state only; neither touches the consumer or notifies subscribers.
        authState = AuthState.NOT_AUTHENTICATED
    }

    @Synchronized
    fun markAuthenticated() {
        authState = AuthState.AUTHENTICATED
    }

    @Synchronized
    fun reset() {
        if (authRequest != null) {
            authRequest?.cancel()
            authRequest = null
        }

        val oldState = authState
        val oldConsumer = consumer
        authState = AuthState.NOT_AUTHENTICATED
        consumer = null
        // Subscribers get one last notice before the set is emptied.
        for (subscription in subscriptions) {
            subscription.onStateChanged(oldState, authState, oldConsumer, null)
        }
        authCallbacks.clear()
        subscriptions.clear()
    }

    @Synchronized
    open fun addSubscription(subscription: ConsumerSubscription) {
        subscriptions.add(subscription)
    }

    @Synchronized
    fun removeSubscription(subscription: ConsumerSubscription): Boolean {
        return subscriptions.remove(subscription)
    }

    enum class AuthState {
        NOT_AUTHENTICATED, AUTH_IN_PROGRESS, AUTHENTICATED, AUTH_FAILED, EXPIRED
    }
}
