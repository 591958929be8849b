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
        // The chat brand (account) id and the chat app id both come from the environment details.
        // The app id is wrapped in l_2 before being passed along with the application id and callback.
        return h(
            remoteConfig.getEnvDetails().chatBrandId,
            applicationID, l_2(remoteConfig.getEnvDetails().chatAppId), initCallback
        )
    }
}
