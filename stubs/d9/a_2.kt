// Stand-in for the Play in-app review library's ReviewInfo (obfuscated name d9.a_2); library not on the class path.
package d9

/** Opaque token for one review flow, as handed out by [b_2.a]. */
class a_2 internal constructor()
