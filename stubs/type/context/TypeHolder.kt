package type.context

import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * Something that stands for a Kotlin type.
 */
interface TypeHolder {
    val type: d0_2
}
