package type.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2

/**
 * Something that stands for a classifier declaration.
 */
interface DescriptorHolder {
    val descriptor: d_2
}
