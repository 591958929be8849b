// Stand-in for mockk's InternalPlatform under the R8-renamed members that the app's mock/identity code calls (the
// served mockk has them only under their own names): a = the instance, e(cls) = whether values of the class are
// compared by value (primitives, their wrappers and strings), c(obj) = the object's identity hash as hex, h(obj) = an
// identity reference to obj.
package io.mockk.impl

import kotlin.reflect.KClass

class InternalPlatform private constructor() {

    fun e(cls: KClass<*>): Boolean = cls in passedByValue

    fun c(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

    fun h(obj: Any): c_2 = IdentityRef(obj)

    private class IdentityRef(override val value: Any) : c_2 {
        override fun equals(other: Any?): Boolean = other is c_2 && value === other.value

        override fun hashCode(): Int =
            if (a.e(value::class)) value.hashCode() else System.identityHashCode(value)

        override fun toString(): String = "Ref(${value::class.simpleName}@${a.c(value)})"
    }

    companion object {
        @JvmField
        val a = InternalPlatform()

        private val passedByValue: Set<KClass<*>> = setOf(
            Boolean::class, Byte::class, Short::class, Char::class, Int::class, Long::class,
            Float::class, Double::class, String::class
        )
    }
}
