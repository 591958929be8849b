/*
 * A singleton no-argument function that does nothing; Lambda's argument 0 is its arity.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import kotlin.jvm.internal.Lambda

internal object PreviewDialogDismissLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
