package image.transition

import coil.request.ImageResult

/** Applies an [ImageResult] to a [TransitionTarget]. */
fun interface Transition {

    fun run()

    /** Generates [Transition] instances for a given [TransitionTarget] and [ImageResult]. */
    fun interface TransitionFactory {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        // One shared default. Because Factory equality is by type, any new
        // ResultTransition.Factory compares equal to it.
        companion object {
            /** The default [TransitionFactory]. Constructs [ResultTransition] instances. */
            @JvmField
            val defaultFactory: TransitionFactory = ResultTransition.Factory()
        }
    }
}
