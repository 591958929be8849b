package onboarding

import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * Source that is never available and always reports the empty state.
 */
class EmptyOnboardingStateSource : OnboardingStateSource {
    override val isAvailable: Boolean = false
    /**
     * A getter, so OrionState.EMPTY_STATE is read again on every access.
     */
    override val state get() = OrionState.EMPTY_STATE
}
