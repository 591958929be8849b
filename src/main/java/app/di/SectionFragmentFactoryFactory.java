package app.di;

import binding.BindingFactory;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;

public final class SectionFragmentFactoryFactory implements BindingFactory {
    public static SectionFragmentFactory provideSectionFragmentFactory(AppModule m, BrandFeatureConfig config) {
        // Built by provideEnvironmentConfiguration from the brand config. MoreMenuFactory takes
        // the result as an input.
        return Preconditions.e(m.provideEnvironmentConfiguration(config));
    }
}
