/*
 * Top-level mutable map from Int keys to Money, shared across the process and unsynchronised.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

val cache = HashMap<Int, Money>()
