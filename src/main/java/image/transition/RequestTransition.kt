package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.drawable.CrossfadeDrawable

/** A [Transition] that hands the target a drawable built from its current drawable and the result's drawable. */
internal class RequestTransition(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val isAnimated: Boolean
) : Transition {

    override fun run() {
        // Blends the target's current drawable with the result's. The fifth argument is true for
        // every non-success result and for a success whose placeholder was not cached.
        val result = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached,
            isAnimated
        )
        // Success and error results go to different target callbacks.
        when (request) {
            is SuccessResult -> target.onSuccess(result)
            is ErrorResult -> target.onError(result)
        }
    }
}
