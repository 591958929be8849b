/*
 * Supplies the AppConfig values the app reads. Server addresses and the environment come from the
 * cached production environment details. Keys, client id, scope and the logging switch come from
 * resources, and the agent, locale and debug flag from the running system. Every value is read
 * once, when the object is built, so a later change such as a new default locale is not picked up.
 */
package uk.co.alviro.creditcard.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import app.adapters2.AppConfig
import app.config.ConfigCacheManager
import com.newday.pulse.R
import java.util.Locale
import uk.co.alviro.creditcard.app.AppInfo
import uk.co.alviro.creditcard.core.model.data.Env

/**
 * The app's build settings: the server addresses come from the production environment details
 * (so the system property "bank.server.url" moves them too), the rest from res/values/app_config.xml.
 */
class AppInfoProvider(context: Context) : AppConfig {
    private val envDetails = ConfigCacheManager.getProdEnvDetails()

    override val baseUrl: String = envDetails.webBaseURL
    override val apiKey: String = context.getString(R.string.app_config_api_key)
    /**
     * An absent http.agent property gives an empty string, never null.
     */
    override val userAgent: String = System.getProperty("http.agent") ?: ""
    /**
     * A UK English default gives "en_GB" here and "GB" for country.
     */
    override val locale: String = Locale.getDefault().toString()
    override val country: String = Locale.getDefault().country
    /**
     * True only when the installed build carries the debuggable flag.
     */
    override val isDebug: Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    override val environment: Env = envDetails.env
    override val isLoggingEnabled: Boolean = context.resources.getBoolean(R.bool.app_config_logging_enabled)
    /**
     * Joined by plain concatenation with no separator added, so the base and the resource path
     * must fit together as they stand; the redirect below is built the same way.
     */
    override val tokenUrl: String = envDetails.mobileAPIUrl + context.getString(R.string.app_config_token_path)
    override val redirectUrl: String = envDetails.webBaseURL + context.getString(R.string.app_config_redirect_path)
    override val clientId: String = context.getString(R.string.app_config_client_id)
    override val scope: String = context.getString(R.string.app_config_scope)
    /**
     * Fixed in code, not read from the installed package.
     */
    override val versionName: String = "2023.41.1"
    override val brandName: String = AppInfo.getAppName()
}
