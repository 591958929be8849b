// Stand-in for the chat SDK's BrandConfigManager (the SDK is proprietary and not on the class path). No brand
// configuration can be downloaded, so no brand allows its consumer to be persisted: consumers stay in memory only.
package com.evdedex.infra

class BrandConfigManager private constructor() {

    fun shouldPersistConsumer(brandId: String): Boolean = false

    companion object {
        private val instance = BrandConfigManager()

        @JvmStatic
        fun getInstance(): BrandConfigManager = instance
    }
}
