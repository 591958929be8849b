package image.transition

import android.graphics.drawable.Drawable
import coil.target.Target

/** A target whose current drawable a [Transition] can read. */
interface TransitionTarget : Target {

    /** The current [Drawable] of the target. */
    val drawable: Drawable?
}
