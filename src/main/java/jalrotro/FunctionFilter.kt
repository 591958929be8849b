package jalrotro

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2

/**
 * Interface for filtering functions of a class
 */
interface FunctionFilter {
    /**
     * Returns whether the function is accepted
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: r0_2): Boolean

    /**
     * Default implementations
     */
    object AcceptAllFilter : FunctionFilter {
        /**
         * Keeps every function, whatever its class or annotations.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: r0_2): Boolean = true
    }

    /**
     * Drops a function only when it carries the annotation named by FunctionFilterAnnotations. The
     * class descriptor is not consulted.
     */
    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: r0_2): Boolean {
            // Skip functions that are annotated with the filter annotation
            return !functionDescriptor.annotations.N1(FunctionFilterAnnotations.excludedAnnotationName())
        }
    }
}
