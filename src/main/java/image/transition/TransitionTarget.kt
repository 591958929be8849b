package image.transition

import android.graphics.drawable.Drawable
import image.target.DrawableTarget

/** A target whose current drawable a [Transition] can read. */
interface TransitionTarget : DrawableTarget {

    /** The current [Drawable] of the target. */
    val drawable: Drawable?
}
