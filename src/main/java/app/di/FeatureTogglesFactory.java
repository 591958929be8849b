/*
 * Binds FeatureToggles to AppModule.provideFeatureToggleProvider(context), a binding separate from
 * SharedPrefsFeatureToggleStore; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import config.FeatureToggles;

@Module
public final class FeatureTogglesFactory {
    @Provides
    public static FeatureToggles provideFeatureToggles(AppModule m, Context context) {
        return Preconditions.checkNotNullFromProvides(m.provideFeatureToggleProvider(context));
    }
}
