/*
 * Passcode entry state; defaults: empty value, length six, CTA off, not loading.
 */
package passcode

data class EnterPasscodeState(
    val passcodeValue: String = "",
    val passcodeLength: Int = 6,
    val enabledFields: Array<Int> = arrayOf(),
    val isCTAEnabled: Boolean = false,
    val isLoading: Boolean = false,

)
