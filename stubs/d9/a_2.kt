// Stand-in for the Play in-app review library's ReviewInfo (obfuscated name d9.a_2; the app calls the library's
// R8-renamed classes, which the served AAR has only under its own names, and a review flow needs the Play Store app).
package d9

/** Opaque token for one review flow, as handed out by [b_2.a]. */
class a_2 internal constructor()
