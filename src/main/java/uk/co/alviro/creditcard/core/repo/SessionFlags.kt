/*
 * Holds one mutable flag shared by every caller in the process, starting as false.
 */
package uk.co.alviro.creditcard.core.repo

object SessionFlags {
    var isEnabled: Boolean = false
}
