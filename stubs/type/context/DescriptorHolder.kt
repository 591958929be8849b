// Stand-in for kotlin-reflect's internal receiver-value types (renamed package type.context, beside the app's
// copies of ClassContext, ClassType and DeclarationContext; the served kotlin-reflect has them under other names).
package type.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2

/**
 * Something that stands for a classifier declaration.
 */
interface DescriptorHolder {
    val descriptor: d_2
}
