package app.di;

import binding.BindingFactory;
import app.config.BrandFeatureConfig;
import app.config.CombinedFeatureFlags;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreSectionFactory;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;

public final class MoreMenuFactory implements BindingFactory {
    public static MoreMenuBuilder provideMoreMenu(AppModule m, CombinedFeatureFlags flags, BrandFeatureConfig config, SectionFragmentFactory sectionFactory, MoreSectionFactory moreSectionFactory) {
        // The menu builder needs both section factories and the flags, so
        // SectionFragmentFactoryFactory's result must be built first.
        return Preconditions.e(m.provideMoreMenuPresenter(flags, config, sectionFactory, moreSectionFactory));
    }
}
