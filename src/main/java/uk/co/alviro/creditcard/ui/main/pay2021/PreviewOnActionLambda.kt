/*
 * A singleton function that accepts any Action and does nothing; arity 1.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import kotlin.jvm.internal.Lambda

internal object PreviewOnActionLambda : Lambda<Unit>(1), (Action) -> Unit {
    override fun invoke(it: Action) = Unit
}
