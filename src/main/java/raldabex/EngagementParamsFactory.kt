package raldabex

import app.adapters2.AppConfig
import org.json.JSONArray
import monitoring.params.EngagementParams

/**
 * Class that gives default parameters for the engagement service
 */
class EngagementParamsFactory {

    /**
     * Creates a default engagement params containing the api key and no other params
     */
    fun createDefaultParams(buildConfigInfoProvider : AppConfig) : EngagementParams {
        val apiKeysArray = JSONArray()
        // The api key is the only element of the second argument. The third argument is an empty
        // array, not null.
        apiKeysArray.put(buildConfigInfoProvider.apiKey)
        return EngagementParams(
            null,
            apiKeysArray,
            JSONArray()
        )
    }

    /**
     * Creates an engagement params with the token url and the language
     * @param buildConfigInfoProvider used to source build config information initially set in properties
     */
    fun createLanguageParams(buildConfigInfoProvider : AppConfig) : EngagementParams {
        val userInfoForEngagementAttributesArray = JSONArray()
        userInfoForEngagementAttributesArray.put("sec://" + buildConfigInfoProvider.tokenUrl)
        userInfoForEngagementAttributesArray.put("lang://en")
        return EngagementParams(
            null,
            userInfoForEngagementAttributesArray,
            null
        )
    }

    /**
     * Creates an engagement params with the api key and other parameters supplied by a json array
     * @param buildConfigInfoProvider used to source build config information initially set in properties
     * @param engagementAttributesJsonArray the json string to parse containing the attribute parameters
     */
    fun createParamsWithAttributes(buildConfigInfoProvider : AppConfig, engagementAttributesJsonArray: String) : EngagementParams {
        val array = JSONArray()
        array.put(buildConfigInfoProvider.apiKey)
        // Throws JSONException if the string is not a valid JSON array. The parsed array is nested
        // as a single element, so key K with "[1,2]" gives [K,[1,2]].
        val jsonArray = JSONArray(engagementAttributesJsonArray)
        array.put(jsonArray)

        return EngagementParams(
                null,
                array,
                JSONArray()
        )
    }
}
