package app.di;

import android.content.Context;

import binding.BindingFactory;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;

public final class BrandFeatureConfigFactory implements BindingFactory {
    public static BrandFeatureConfig provideBrandFeatureConfig(AppModule m, Context context) {
        // Built by provideRemoteConfig from the Context. Checkable, SectionFragmentFactory and
        // MoreMenuBuilder all take the result.
        return Preconditions.e(m.provideRemoteConfig(context));
    }
}
