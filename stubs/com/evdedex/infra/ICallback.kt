// Stand-in for the chat SDK's ICallback (the SDK is proprietary and not on the class path).
package com.evdedex.infra

interface ICallback<T, E> {
    fun onSuccess(value: T)
    fun onError(e: E)
}
