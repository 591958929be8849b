package app.eventbus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Holds events for one bus subject; removing its last observer removes the subject from the EventBus map.
 */
class BusEventLiveData(private val mSubject: BusEvent) :LiveData<ConsumableEvent>(){
    // Forwards to the base class, then, once no observers are left, drops this subject from the bus
    // if the bus still holds this instance for it
    override fun removeObserver(observer: Observer<in ConsumableEvent>) {
        synchronized(observer) {
            super.removeObserver(observer)
            if (!hasObservers()) {
                // A later post or observe on this subject creates a fresh instance.
                EventBus.remove(mSubject, this)
            }
        }
    }

    fun post(obj: ConsumableEvent) {
        postValue(obj)
    }
}
