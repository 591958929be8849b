/*
 * Exposes an onboarding state together with whether the source can provide it.
 */
package onboarding

import uk.co.alviro.creditcard.core.onboarding.base.OrionState

interface OnboardingStateSource {
    val isAvailable: Boolean
    val state: OrionState
}
