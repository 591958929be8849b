/*
 * Holds the fixed endpoint and client settings for each backend environment as EnvDetails values
 * and hands them out through one getter per environment. Each getter returns the same private
 * instance on every call, and nothing here chooses between environments. The six entries differ
 * only in their env field; every URL, version, chat ID and checkoutEnv value is identical.
 * ConfigCacheManager.getProdEnvDetails starts from the prod entry and may replace its URL fields
 * from a system property.
 */
package app.config

import app.model.EnvDetails
import uk.co.alviro.creditcard.core.model.data.Env

/**
 * As an object, its properties are all initialised on first access, so the getters declared above
 * the vals still return fully built values.
 */
object EnvironmentConfigs {

    /**
     * The getters expose the private vals read-only; callers receive the shared instance, not a
     * fresh one per call.
     */
    fun getSitConfig(): EnvDetails {
        return sitConfig
    }

    /**
     * The mock entry points at the same hosts as every other entry; only env = Env.MOCK sets it
     * apart.
     */
    fun getMockConfig(): EnvDetails {
        return mockConfig
    }

    fun getUatConfig(): EnvDetails {
        return uatConfig
    }

    fun getS1Config(): EnvDetails {
        return s1Config
    }

    fun getS2Config(): EnvDetails {
        return s2Config
    }

    /**
     * Returns prodConfig as is. The "bank.server.url" override is applied only in
     * ConfigCacheManager.getProdEnvDetails, which calls this getter. With a property value B, that
     * override gives mobileAPIBaseURL B + "api/", acquisitionAPIBaseURL B + "acquisition/" and
     * bffURL B + "graphql", and sets webBaseURL and bffRestAPIBaseURL to B. All other fields,
     * including the versions, chat IDs and checkoutEnv, keep their prod values.
     */
    fun getProdConfig(): EnvDetails {
        return prodConfig
    }

    /**
     * Base URLs end in "/" and the API versions are separate fields ("v6/", "v1/"), so neither
     * mobileAPIBaseURL nor acquisitionAPIBaseURL contains a version segment.
     */
    private val sitConfig = EnvDetails(
        env = Env.SIT,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

    private val mockConfig = EnvDetails(
        env = Env.MOCK,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

    private val uatConfig = EnvDetails(
        env = Env.UAT,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

    private val s1Config = EnvDetails(
        env = Env.S1,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

    /**
     * checkoutEnv is "PRODUCTION" here, as it is in the SIT, mock, UAT, S1 and prod entries.
     */
    private val s2Config = EnvDetails(
        env = Env.S2,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

    /**
     * ConfigCacheManager.getProdEnvDetails() hands out this instance.
     */
    private val prodConfig = EnvDetails(
        env = Env.PROD,
        mobileAPIBaseURL = "https://portal-mobile.issuer.example/api/",
        mobileAPIVersion = "v6/",
        webBaseURL = "https://portal.issuer.example/",
        acquisitionAPIBaseURL = "https://api.issuer.example/publicapi/digitalcard/",
        acquisitionAPIVersion = "v1/",
        bffRestAPIBaseURL = "https://mobile.issuer.example/",
        chatAppId = "00000000-0000-0000-0000-000000000000",
        chatBrandId = "00000000",
        bffURL = "https://mobile.issuer.example/graphql",
        onBoardingDocsUrl = "https://www.applications.example/apply/retrieve",
        checkoutEnv = "PRODUCTION",
    )

}
