/*
 * Adapts a one-argument Kotlin function into an androidx Observer, and takes equals and hashCode
 * from that function, so two wrappers around the same function count as one observer.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; equality follows the wrapped function.
internal class AdjustFunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * This matches any Observer that is also a FunctionAdapter, not only this class, so another
     * adapter type wrapping the same function is equal too.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
