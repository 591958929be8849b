/*
 * True when the string starts with either prefix, so "90071" qualifies but "9008" does not.
 */
package text.codes

internal fun String.isErrorCode(): Boolean {
    return this.startsWith("9007") || this.startsWith("9011")
}
