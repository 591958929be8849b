/*
 * Applies an image result to its target without animation. A success goes to onSuccess and an
 * error to onError, each with the result's drawable.
 */
package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that sets the [ImageResult]'s drawable directly on the target. */
internal class ResultTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : Transition {

    override fun run() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    /**
     * Every Factory instance equals every other, and hashCode is derived from the class alone, so
     * it stays consistent with equals.
     */
    internal class Factory : Transition.TransitionFactory {
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return ResultTransition(target, result)
        }

        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
