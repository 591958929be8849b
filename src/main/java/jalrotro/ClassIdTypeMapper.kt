package jalrotro

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.j0_2

/**
 * Allows adjusting the type computed for a class id.
 */
interface ClassIdTypeMapper {

    /**
     * Returns the type to use for the given class id
     */
    fun remapType(classId: ClassId, computedType: j0_2): j0_2

    /**
     * Default implementation that doesn't modify the type
     */
    object IdentityTypeMapper : ClassIdTypeMapper {
        /**
         * Returns the computed type unchanged for every class id, so installing this mapper leaves
         * type computation as it is.
         */
        override fun remapType(classId: ClassId, computedType: j0_2): j0_2 {
            return computedType
        }
    }
}
