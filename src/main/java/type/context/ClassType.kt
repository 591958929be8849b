/*
 * Wraps a class descriptor as a TypeHolder and DescriptorHolder, reading type from
 * classDescriptor.q() on every access.
 */
package type.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.j0_2

open class ClassType(
    private val classDescriptor: d_2,
    parent: ClassType?
) : TypeHolder, DescriptorHolder {
    private val root: ClassType = parent ?: this
    override val type: j0_2
        get() = classDescriptor.q()
    final override val descriptor: d_2 = classDescriptor

    /**
     * Equality and hashCode rest on the descriptor alone, so parent is ignored and a subclass
     * instance can equal a ClassType.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
