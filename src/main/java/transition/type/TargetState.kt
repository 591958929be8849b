/*
 * Pairs a value's initial state with its target state.
 */
package transition.type

data class TargetState<T>(val initial: T, val target: T)
