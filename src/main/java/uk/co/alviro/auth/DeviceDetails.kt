/*
 * Holds one device's identity, OS, app version and screen size; Moshi serializes it, with
 * appVersionName and appVersionCode carried under the JSON names appBuildVersion and
 * appReleaseVersion.
 */
package uk.co.alviro.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDetails(

    val deviceId: String,
    val hardwareId: String,
    val osVariant: String,
    val osVersion: String,
    @Json(name = "appBuildVersion")
    var appVersionName: String,
    @Json(name = "appReleaseVersion")
    val appVersionCode: String,
    val deviceModel: String,
    val display: String,
    val brand: String,
    val screenWidth: Int,
    val screenHeight: Int
)
