/*
 * A singleton function that takes one Action and ignores it; arity 1.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import kotlin.jvm.internal.Lambda

internal object PreviewManageDDOnActionLambda : Lambda<Unit>(1), (Action) -> Unit {
    override fun invoke(it: Action) = Unit
}
