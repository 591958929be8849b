/*
 * Keeps one BusEventLiveData per BusEvent subject in a map, created lazily by post or observe, so
 * posters and observers of the same subject share one instance. Posting goes through
 * LiveData.postValue, so observers receive the event later on the main thread. BusEventLiveData
 * calls the two-argument remove once its last observer is gone.
 */
package app.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.HashMap
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

object EventBus {

    private val subjects = HashMap<BusEvent, BusEventLiveData>()

    private fun liveDataFor(subject: BusEvent): BusEventLiveData {
        var liveData = subjects[subject]
        if (liveData == null) {
            liveData = BusEventLiveData(subject)
            subjects[subject] = liveData!!
        }
        return liveData!!
    }

    fun post(subject: BusEvent,message: ConsumableEvent = ConsumableEvent()) {
        liveDataFor(subject).post(message)
    }

    /**
     * An IllegalArgumentException from LiveData.observe, thrown when this observer is already
     * attached under a different lifecycle owner, is printed and otherwise ignored.
     */
    fun observe(subject: BusEvent, lifecycle: LifecycleOwner, action: Observer<ConsumableEvent>) {
        try {
            liveDataFor(subject).observe(lifecycle, action)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun remove(subject: BusEvent) {
        subjects.remove(subject)
    }

    /**
     * Drops the subject only while it maps to [liveData], so a newer instance that a screen observes stays.
     */
    fun remove(subject: BusEvent, liveData: BusEventLiveData) {
        subjects.remove(subject, liveData)
    }
}
