/*
 * Three named outcome constants, with ordinals 0, 1 and 2 in declared order.
 */
package uk.co.alviro.android.dataclasses

enum class DDUpdateResponseData {
    successWithinPaymentCycle,
    successOutwithPaymentCycle,
    failure,
    ;
}
