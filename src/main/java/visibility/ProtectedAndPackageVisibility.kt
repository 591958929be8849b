/*
 * Singleton named "protected_and_package" with the base flag true, whose d result is the same one
 * PackageVisibility returns.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2

object ProtectedAndPackageVisibility : e1_2("protected_and_package", true) {
    override fun b(): String {
        return "protected/*protected and package*/"
    }

    /**
     * Unlike the package version, this returns null for d1_2.b_2.c, and that check runs before
     * d1_2.a.b can return 1.
     */
    override fun a(visibility: e1_2): Int? {
        if (this == visibility) return 0
        if (visibility === d1_2.b_2.c) return null
        if ((d1_2.a.b(visibility))) return 1
        return -1
    }

    override fun d(): e1_2 {
        return d1_2.g_2.c
    }
}
