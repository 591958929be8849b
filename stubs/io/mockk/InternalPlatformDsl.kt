// Stand-in for mockk's InternalPlatformDsl under the R8-renamed members that the app's mock/identity code calls (the
// served mockk has them only under their own names): a = the instance, e(obj) = identity hash code.
package io.mockk

class InternalPlatformDsl private constructor() {

    fun e(obj: Any): Int = System.identityHashCode(obj)

    companion object {
        @JvmField
        val a = InternalPlatformDsl()
    }
}
