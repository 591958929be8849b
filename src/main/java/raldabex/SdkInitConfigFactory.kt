package raldabex

import com.evdedex.infra.h
import com.evdedex.infra.l_2
import config.RemoteConfig
import sdkinit.InitCallback

/**
 * A factory that creates the h used
 * to initialise the SDK
 */
class SdkInitConfigFactory {

    /**
     * @brief Create a h to initialise the SDK from the remote config, application id and init callback
     * @param remoteConfig everything about the remote config
     * @param applicationID
     * @param initCallback
     */
    fun createInitConfig(remoteConfig: RemoteConfig, applicationID : String, initCallback: InitCallback): h {
        // Account id and auth token both come from the remote config's SDK section. The token is
        // wrapped in l_2 before being passed along with the application id and callback.
        return h(
            remoteConfig.sdkConfig.accountId,
            applicationID, l_2(remoteConfig.sdkConfig.authToken), initCallback
        )
    }
}
