package app.config

import app.model.EnvDetails
import java.io.File

/**
 * Every loader here returns null, and every save, clear or delete returns without touching the
 * given directory.
 */
object ConfigCacheManager {
    fun loadCachedValues(): Map<String, String>? {
        return null
    }
    fun saveValues(dir: File, value: Map<String, String>?) {

    }

    fun saveText(dir: File, text: String?) {
    }

    fun saveHeaders(dir: File, response: Map<String, String>?) {

    }

    fun clearDirectory(dir: File) {
    }

    fun loadHeaders(): Map<String, String>? {
        return null
    }

    fun deleteDirectory(dir: File) {
    }

    fun loadNothing(): Nothing? {
        return null
    }

    fun saveEnvDetails(dir: File, envDetails: EnvDetails) {
    }

    /**
     * The production config; the system property "bank.server.url" (a base URL ending in "/")
     * points every API of it at another server, such as the stand-in server of a local run.
     */
    fun getProdEnvDetails(): EnvDetails =
        System.getProperty("bank.server.url")?.let { url ->
            EnvironmentConfigs.getProdConfig().copy(
                mobileAPIBaseURL = url + "api/", webBaseURL = url, acquisitionAPIBaseURL = url + "acquisition/",
                bffRestAPIBaseURL = url, bffURL = url + "graphql",
            )
        } ?: EnvironmentConfigs.getProdConfig()
}
