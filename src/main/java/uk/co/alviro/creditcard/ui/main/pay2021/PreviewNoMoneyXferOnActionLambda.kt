/*
 * A singleton function of one Action that does nothing; Lambda's argument 1 is its arity.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import kotlin.jvm.internal.Lambda

internal object PreviewNoMoneyXferOnActionLambda : Lambda<Unit>(1), (Action) -> Unit {
    override fun invoke(it: Action) = Unit
}
