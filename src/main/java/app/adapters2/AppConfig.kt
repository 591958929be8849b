/*
 * Declares the read-only settings an implementation supplies: endpoints, keys, locale, build and
 * environment flags, logging, and branding values.
 */
package app.adapters2

import uk.co.alviro.creditcard.core.model.data.Env

interface AppConfig {
    val baseUrl: String
    val apiKey: String
    val userAgent: String
    val locale: String
    val country: String
    val isDebug: Boolean
    val environment: Env
    val isLoggingEnabled: Boolean
    val tokenUrl: String
    val redirectUrl: String
    val clientId: String
    val scope: String
    val versionName: String
    val brandName: String
}
