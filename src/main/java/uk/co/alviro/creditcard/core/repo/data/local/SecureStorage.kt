/*
 * Stores strings, booleans, dates and Moshi-serialised objects in the DataSaver singleton under a
 * fixed store name. Booleans are kept as the strings "true" or "false", objects as JSON, and
 * getDate parses a stored string. The read and write methods, apart from getDate and toJson, are
 * synchronized on this instance, so calls to them run one at a time. put toggles
 * InterceptorFactory before and after its write.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.DataSaver
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import analytics.AnalyticsLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SecureStorage(private val appContext: Context, val analytics: AnalyticsLogger) {

    /**
     * Passed as the store name to every DataSaver call in this class.
     */
    private val storageName = "SecureStorage"

    private val dataSaver = DataSaver.getInstance(appContext)

    @Synchronized
    fun putString(keyName: String, obj: String?) {
        dataSaver.put(storageName, keyName, obj)
    }

    @Synchronized
    fun getString(keyName: String): String? = dataSaver.get(storageName, keyName)

    @Synchronized
    fun putBoolean(keyName: String, obj: Boolean) {
        putString(keyName, if (obj) "true" else "false")
    }

    @Synchronized
    fun getBoolean(keyName: String): Boolean {
        val value = getString(keyName)
        // Any other stored text, or a missing key, gives false.
        return value == "true"
    }

    @Synchronized
    fun remove(keyName: String) {
        dataSaver.remove(storageName, keyName)
    }

    fun getDate(keyName: String): Date? {
        val value = getString(keyName) ?: return null
        // The offset is matched as literal text, so only strings ending in exactly "+00:00" parse.
        // The time is read in the formatter's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.UK)
        return try {
            sdf.parse(value)
        } catch (e: Exception) {
            null
        }
    }

    fun <T : Any> toJson(obj: T): String? {
        return try {
            val moshi = Moshi.Builder().build()
            // The adapter is looked up from the object's runtime class, so any generic type
            // arguments are not known to it.
            val adapter: JsonAdapter<T> = moshi.adapter<T>(obj.javaClass)
            adapter.toJson(obj)
        } catch (e: Exception) {
            // put sees null here and skips the write, so any existing value is kept.
            analytics.logToConsole(AnalyticConstants.LogType.DEBUG, "Error converting item to JSON string")
            null
        }
    }

    @Synchronized
    fun <T : Any> put(keyname: String, obj: T?) {
        // Toggled before and after the storage write
        InterceptorFactory.toggleEnabled()
        if (obj == null) {
            // Passing null deletes the key instead of storing anything.
            remove(keyname)
        } else {
            toJson(obj)?.let {
                putString(keyname, it)
            }
        }
        InterceptorFactory.toggleEnabled()
    }

    @Synchronized
    fun clear() {
        dataSaver.clear(storageName)
    }
}
