/*
 * Binds a declaration descriptor to a receiver type and optional TypeHolder for ReceiverContext,
 * exposing the descriptor read-only as declaration.
 */
package type.context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

class DeclarationContext(
    private val declarationDescriptor: a_2,
    receiverType: d0_2,
    typeHolder: TypeHolder?
) : ReceiverContext(receiverType, typeHolder) {
    val declaration
        get() = declarationDescriptor

    override fun toString(): String {
        return "Cxt { $declaration }"
    }
}
