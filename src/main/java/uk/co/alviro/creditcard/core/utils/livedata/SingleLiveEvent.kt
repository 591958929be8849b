package uk.co.alviro.creditcard.core.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // Deliver each value only once, to the first observer that receives it
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * Arming the flag before dispatch lets the wrapped observer deliver this value exactly once.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Use this to put the Event into a non-handled state. */
    fun clear() {
        // Observers still receive null, because setValue arms the flag again.
        setValue(null)
    }

    companion object
}
