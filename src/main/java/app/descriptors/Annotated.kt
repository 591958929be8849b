/*
 * Gives an annotation container a default lookup that returns the first descriptor from
 * getAnnotations whose class id resolves to the requested qualified name, or null.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotated : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        for (annotationDescriptor in getAnnotations()) {
            val annotationClassId = annotationDescriptor.classId
            if (annotationClassId?.asSingleFqName() == fqName) {
                return annotationDescriptor
            }
        }
        return null
    }
}
