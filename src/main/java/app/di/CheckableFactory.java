/*
 * Binds Checkable to AppModule.provideEnvironmentConfigurationProvider(config), using the
 * singleton BrandFeatureConfig; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.adapters2.Checkable;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;

@Module
public final class CheckableFactory {
    @Provides
    public static Checkable provideCheckable(AppModule m, BrandFeatureConfig config) {
        return Preconditions.checkNotNullFromProvides(m.provideEnvironmentConfigurationProvider(config));
    }
}
