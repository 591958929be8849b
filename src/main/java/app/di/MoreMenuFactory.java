/*
 * Builds MoreMenuBuilder through AppModule.provideMoreMenuPresenter from feature flags, the
 * singleton BrandFeatureConfig and two section factories, passed in declaration order.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.BrandFeatureConfig;
import app.config.CombinedFeatureFlags;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreSectionFactory;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;

@Module
public final class MoreMenuFactory {
    /**
     * SectionFragmentFactory comes from SectionFragmentFactoryFactory, which reads the same
     * singleton BrandFeatureConfig, so the menu and its sections see one configuration.
     */
    @Provides
    public static MoreMenuBuilder provideMoreMenu(AppModule m, CombinedFeatureFlags flags, BrandFeatureConfig config, SectionFragmentFactory sectionFactory, MoreSectionFactory moreSectionFactory) {
        return Preconditions.checkNotNullFromProvides(m.provideMoreMenuPresenter(flags, config, sectionFactory, moreSectionFactory));
    }
}
