package app.eventbus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Holds events for one bus subject; observing it removes the subject from the EventBus map.
 */
class BusEventLiveData(private val mSubject: BusEvent) :LiveData<ConsumableEvent>(){
    // Forwards to the base class only while hasObservers() is false, then drops this subject from the bus
    override fun removeObserver(observer: Observer<in ConsumableEvent>) {
        synchronized(observer) {
            if (!hasObservers()) {
                super.removeObserver(observer)
                // A later post or observe on this subject creates a fresh instance.
                EventBus.remove(mSubject)
            }
        }
    }

    fun post(obj: ConsumableEvent) {
        postValue(obj)
    }
}
