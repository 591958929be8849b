package uk.co.alviro.ico_consent.events

/**
 * Reports the onboarding event to the attribution analytics.
 */
interface OnboardingEventTracker {
    fun trackEvent()
}
