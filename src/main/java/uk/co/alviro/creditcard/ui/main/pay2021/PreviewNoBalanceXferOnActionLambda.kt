/*
 * A singleton one-argument function that drops the given Action and returns Unit.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import kotlin.jvm.internal.Lambda

internal object PreviewNoBalanceXferOnActionLambda : Lambda<Unit>(1), (Action) -> Unit {
    override fun invoke(it: Action) = Unit
}
