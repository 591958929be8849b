/*
 * Subcomponent that performs members injection on DebugHeadersFragment; the nested Factory creates
 * it for a given instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.environment.DebugHeadersFragment;

@Subcomponent
public interface DebugHeadersFragmentInjector extends AndroidInjector<DebugHeadersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugHeadersFragment> {
    }
}
