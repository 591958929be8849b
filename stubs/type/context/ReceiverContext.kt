package type.context

import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * A context whose receiver has the given type; parent is the holder it was entered from, or null at
 * the top.
 */
open class ReceiverContext(
    private val receiverType: d0_2,
    val parent: TypeHolder?
) : TypeHolder {
    override val type: d0_2
        get() = receiverType
}
