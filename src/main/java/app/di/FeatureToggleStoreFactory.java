/*
 * Builds SharedPrefsFeatureToggleStore from Context through AppModule.provideFeatureToggles; the
 * method is unscoped, so each injection into EnableAppUseCase or ResetAppUseCase triggers its own
 * call.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import app.config.SharedPrefsFeatureToggleStore;
import dagger.internal.Preconditions;

@Module
public final class FeatureToggleStoreFactory {
    @Provides
    public static SharedPrefsFeatureToggleStore provideFeatureToggleStore(AppModule m, Context context) {
        return Preconditions.checkNotNullFromProvides(m.provideFeatureToggles(context));
    }
}
