/*
 * Binds a class descriptor to a receiver type and optional TypeHolder for ReceiverContext; only
 * toString reads the descriptor.
 */
package type.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

class ClassContext(
    private val classDescriptor: d_2,
    receiverType: d0_2,
    typeHolder: TypeHolder?
) : ReceiverContext(receiverType, typeHolder) {

    override fun toString(): String {
        return "${this.type}: Ctx { $classDescriptor }"
    }
}
