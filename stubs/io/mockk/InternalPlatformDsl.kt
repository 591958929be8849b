// Stand-in for mockk's InternalPlatformDsl (mockk is not on the class path; the app's mock/identity code calls its
// R8-renamed members): a = the instance, e(obj) = identity hash code.
package io.mockk

class InternalPlatformDsl private constructor() {

    fun e(obj: Any): Int = System.identityHashCode(obj)

    companion object {
        @JvmField
        val a = InternalPlatformDsl()
    }
}
