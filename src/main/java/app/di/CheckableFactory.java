package app.di;

import app.adapters2.Checkable;
import binding.BindingFactory;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;

public final class CheckableFactory implements BindingFactory {
    public static Checkable provideCheckable(AppModule m, BrandFeatureConfig config) {
        // Checkable comes from provideEnvironmentConfigurationProvider, which is given the brand
        // feature config.
        return Preconditions.e(m.provideEnvironmentConfigurationProvider(config));
    }
}
