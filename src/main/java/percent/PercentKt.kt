/*
 * Integer-divides by 100, truncating toward zero: 250 gives 2, -250 gives -2.
 */
package percent

fun Int.divideByHundred(): Int = this / 100
