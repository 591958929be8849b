// Stand-in for kotlin-reflect's internal receiver-value types (renamed package type.context, beside the app's
// copies of ClassContext, ClassType and DeclarationContext; the served kotlin-reflect has them under other names).
package type.context

import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * A context whose receiver has the given type; parent is the holder it was entered from, or null at
 * the top (nothing reads it back).
 */
open class ReceiverContext(
    private val receiverType: d0_2,
    parent: TypeHolder?
) : TypeHolder {
    override val type: d0_2
        get() = receiverType
}
