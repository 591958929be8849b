package lifecycle

import android.util.Log
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Debug aid: logs every lifecycle event of the given owner under its class name.
 */
object LifecycleLogger {
    private const val TAG = "LifecycleLogger"

    fun log(owner: LifecycleOwner) {
        val name = owner.javaClass.simpleName
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            Log.d(TAG, "$name: $event")
        })
    }
}
