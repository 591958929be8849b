package jalrotro

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Marks a function that ExcludeAnnotatedFilter leaves out.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ExcludeFunction

object FunctionFilterAnnotations {
    fun excludedAnnotationName(): FqName = FqName(ExcludeFunction::class.java.name)
}
