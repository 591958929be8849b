package uk.co.alviro.creditcard.core.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

private const val DEBOUNCE_INTERVAL_MILLIS = 500L

/**
 * Ignores a tap that starts within [DEBOUNCE_INTERVAL_MILLIS] of the last accepted one, so a quick
 * double tap reaches the view's click listener only once. The click listener itself is kept.
 */
fun View.setDebouncedClick() {
    var lastTapTime = 0L
    var ignoring = false
    setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val now = SystemClock.elapsedRealtime()
            ignoring = lastTapTime != 0L && now - lastTapTime < DEBOUNCE_INTERVAL_MILLIS
            if (!ignoring) {
                lastTapTime = now
            }
        }
        // Consuming every event of an ignored gesture keeps onTouchEvent from firing the click.
        ignoring
    }
}
