/*
 * Holds one environment's endpoints and identifiers, joining each API base URL with its version
 * string into a full URL when the object is built.
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.Env

data class EnvDetails(
    val env: Env,
    var mobileAPIBaseURL: String,
    var mobileAPIVersion: String,
    var webBaseURL: String,
    var acquisitionAPIBaseURL: String,
    var acquisitionAPIVersion: String,
    var bffRestAPIBaseURL: String,
    var chatAppId: String,
    var chatBrandId: String,
    var bffURL: String,
    val onBoardingDocsUrl: String,
    val checkoutEnv: String
) {
    /**
     * Computed once at construction, so later writes to the var base or version leave it
     * unchanged; base "b/" and version "v2" give "b/v2".
     */
    val mobileAPIUrl: String = "$mobileAPIBaseURL$mobileAPIVersion"
    val acquisitionAPIUrl: String = "$acquisitionAPIBaseURL$acquisitionAPIVersion"
}
