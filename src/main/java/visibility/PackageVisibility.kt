/*
 * Singleton named "package" with the base flag false, shown as public with a package note.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2

object PackageVisibility : e1_2("package", false) {
    override fun b(): String {
        return "public/*package*/"
    }

    /**
     * Returns 0 for itself, 1 if d1_2.a.b accepts the argument, and otherwise -1, so it never
     * returns null.
     */
    override fun a(visibility: e1_2): Int? {
        if (this === visibility) return 0
        return if ((d1_2.a.b(visibility))) {
            1
        } else -1
    }

    override fun d(): e1_2 {
        return d1_2.g_2.c
    }
}
