/*
 * Wraps a value as a c_2 that equals any other c_2 holding the very same object by reference. Its
 * hash comes from either the value's own hashCode or InternalPlatformDsl.a.e, chosen by a check on
 * the value's class.
 */
package mock.identity

import io.mockk.InternalPlatformDsl
import io.mockk.impl.InternalPlatform
import io.mockk.impl.c_2

internal class ValueRef(override val value: Any) : c_2 {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is c_2) return false
		return value === other.value
	}

	override fun hashCode(): Int {
		return if (InternalPlatform.a.e(value::class)) {
			value.hashCode()
		} else {
			InternalPlatformDsl.a.e(value)
		}
	}

	override fun toString(): String {
		return "Ref(${value::class.simpleName}@${InternalPlatform.a.c(value)})"
	}
}
