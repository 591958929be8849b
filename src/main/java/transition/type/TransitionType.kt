/*
 * Restricts TransitionType to EnterValue and ExitValue, because the constructor is private;
 * toString returns the raw string.
 */
package transition.type

import kotlin.jvm.JvmInline

@JvmInline
value class TransitionType private constructor(val value: String) {
    override fun toString(): String = value

    companion object {
        val EnterValue: TransitionType = TransitionType("Enter")
        val ExitValue: TransitionType = TransitionType("Exit")
    }
}
