// Stand-in for the chat SDK's PreferencesManager (the SDK is proprietary and not on the class path): keeps each
// brand's consumer, as JSON, in the app's private shared preferences.
package com.evdedex.infra.preferences

import android.content.Context
import android.content.SharedPreferences
import authentication.AuthInfo
import com.evdedex.infra.auth.LPAuthenticationType
import consumers.Consumer
import org.json.JSONException
import org.json.JSONObject

class PreferencesManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("evdedex_sdk_preferences", Context.MODE_PRIVATE)

    fun getConsumer(brandId: String): Consumer? {
        val stored = prefs.getString(key(brandId), null) ?: return null
        return try {
            val json = JSONObject(stored)
            val authInfo = json.optJSONObject("authInfo")?.let {
                AuthInfo(
                    LPAuthenticationType.fromStorageVal(it.optInt("authType", -1)),
                    it.optStringOrNull("authCode"),
                    it.optStringOrNull("authToken")
                )
            }
            Consumer(json.optStringOrNull("consumerId"), authInfo)
        } catch (e: JSONException) {
            null
        }
    }

    /** A null consumer removes the stored one. */
    fun saveConsumer(brandId: String, consumer: Consumer?) {
        if (consumer == null) {
            prefs.edit().remove(key(brandId)).apply()
            return
        }
        val json = JSONObject()
        consumer.consumerId?.let { json.put("consumerId", it) }
        consumer.authInfo?.let { info ->
            json.put("authInfo", JSONObject().apply {
                info.authType?.let { put("authType", it.storageVal) }
                info.authCode?.let { put("authCode", it) }
                info.authToken?.let { put("authToken", it) }
            })
        }
        prefs.edit().putString(key(brandId), json.toString()).apply()
    }

    fun getAuthenticationType(brandId: String): LPAuthenticationType? = getConsumer(brandId)?.authInfo?.authType

    fun clear() {
        prefs.edit().clear().apply()
    }

    private fun key(brandId: String) = "consumer_$brandId"

    private fun JSONObject.optStringOrNull(name: String): String? =
        if (has(name) && !isNull(name)) getString(name) else null

    companion object {
        @Volatile
        private var instance: PreferencesManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreferencesManager =
            instance ?: synchronized(this) {
                instance ?: PreferencesManager(context).also { instance = it }
            }
    }
}
