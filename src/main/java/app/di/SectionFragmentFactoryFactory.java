/*
 * Binds SectionFragmentFactory to AppModule.provideEnvironmentConfiguration(config), using the
 * singleton BrandFeatureConfig; MoreMenuFactory consumes the result, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;

@Module
public final class SectionFragmentFactoryFactory {
    @Provides
    public static SectionFragmentFactory provideSectionFragmentFactory(AppModule m, BrandFeatureConfig config) {
        return Preconditions.checkNotNullFromProvides(m.provideEnvironmentConfiguration(config));
    }
}
