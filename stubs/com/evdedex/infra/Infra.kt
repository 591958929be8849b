// Stand-in for the chat SDK's Infra singleton (the SDK is proprietary and not on the class path). Its consumer
// manager keeps the consumer the SDK signed in; no sign-in ever happens in the stand-in SDK, so there is none.
// m() = is a consumer authenticated, f() = that consumer.
package com.evdedex.infra

import consumers.Consumer

class Infra private constructor() {

    val consumerManager = ActiveConsumer()

    class ActiveConsumer internal constructor() {
        @Volatile
        private var consumer: Consumer? = null

        fun m(): Boolean = consumer != null

        fun f(): Consumer? = consumer
    }

    companion object {
        @JvmStatic
        val instance: Infra = Infra()
    }
}
