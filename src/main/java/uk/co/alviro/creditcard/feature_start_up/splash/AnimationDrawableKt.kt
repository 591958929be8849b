/*
 * Computes an AnimationDrawable's total play time in milliseconds by adding up the duration of
 * every frame.
 */
package uk.co.alviro.creditcard.feature_start_up.splash

import android.graphics.drawable.AnimationDrawable

private fun sumFrameDurations(animDrawable: AnimationDrawable): Int {
    return (0 until animDrawable.numberOfFrames)
        .sumBy { i -> animDrawable.getDuration(i) }
}

fun getTotalDuration(animDrawable: AnimationDrawable): Int {
    return sumFrameDurations(animDrawable)
}
