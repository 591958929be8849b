/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode follow the wrapped function. Two
 * wrappers of the same lambda therefore compare equal, for example when an observer is looked up
 * for removal.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<P>(private val function: (P) -> Unit) : Observer<P>, FunctionAdapter {
    override fun onChanged(value: P) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both an Observer and a FunctionAdapter; anything
        // else is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
