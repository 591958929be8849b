/*
 * Subcomponent that injects DebugEnvFragment, built by its nested Factory from the fragment
 * instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.environment.DebugEnvFragment;

@Subcomponent
public interface DebugEnvFragmentInjector extends AndroidInjector<DebugEnvFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugEnvFragment> {
    }
}
