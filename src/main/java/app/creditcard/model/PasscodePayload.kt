/*
 * Turns a partly filled passcode answer into PasscodeDigit entries, pairing each entered value
 * with the 1-based position that passcodeMapping gives for its slot.
 */
package app.creditcard.model

import uk.co.alviro.android.dataclasses.PasscodeDigit

data class PasscodePayload(
    private val passcodeMapping: IntArray,
    private val passcodeAnswer: Array<Int?>,
    val indexKey: String
) {
    fun getPasscodeDigits(): List<PasscodeDigit> {
        val digitList = mutableListOf<PasscodeDigit>()
        passcodeAnswer.forEachIndexed { index, value ->
            value?.also {
                // Null slots are skipped; an entered slot beyond the mapping ends the whole
                // function, e.g. mapping [2,5] with answer [null,7] yields (6,7).
                if (index >= passcodeMapping.size) return digitList
                val digitIndex = (passcodeMapping[index] + 1)
                digitList.add(PasscodeDigit(digitIndex, value))
            }
        }

        return digitList
    }

}
