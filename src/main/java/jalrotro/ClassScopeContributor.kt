package jalrotro

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * Interface for classes that can contribute functions, constructors, supertypes and names to classes
 */
interface ClassScopeContributor {

    /**
     * Get functions to add to the scope
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<r0_2>

    /**
     * Get constructors (if any)
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    /**
     * Get supertypes (if any)
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2>

    /**
     * Get the contributed names
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Default no-op implementation
     */
    object EmptyScopeContributor : ClassScopeContributor {
        // Empty collections, never null, let callers merge results from several contributors
        // without null checks. This object adds nothing for any class or name.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<r0_2> = emptyList()
        // The same empty result is returned for every class descriptor, so one shared instance
        // serves all classes.
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
