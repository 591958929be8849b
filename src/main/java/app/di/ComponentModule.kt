/*
 * Supplies a no-op screen redirect and an empty onboarding state source, building a new object on
 * every call with no shared state.
 */
package app.di

import app.launch.NoOpScreenRedirect
import app.launch.ScreenRedirect
import onboarding.EmptyOnboardingStateSource
import onboarding.OnboardingStateSource

class ComponentModule {
    fun provideScreenRedirect(): ScreenRedirect {
        return NoOpScreenRedirect()
    }

    fun provideOnboardingStateSource(): OnboardingStateSource {
        return EmptyOnboardingStateSource()
    }
}
