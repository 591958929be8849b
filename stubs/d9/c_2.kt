// Stand-in for the Play in-app review library's ReviewManagerFactory (obfuscated name d9.c_2; the app calls the
// library's R8-renamed classes, which the served AAR has only under its own names, and a review flow needs the Play
// Store app). a(context) = create.
package d9

import android.content.Context

object c_2 {
    @JvmStatic
    fun a(context: Context): b_2 = b_2()
}
