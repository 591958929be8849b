package app.di;

import android.content.Context;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import entitlements.FeatureToggles;

public final class FeatureTogglesFactory implements BindingFactory {
    public static FeatureToggles provideFeatureToggles(AppModule m, Context context) {
        // FeatureToggles comes from provideFeatureToggleProvider, which is separate from the
        // SharedPrefs toggle store binding.
        return Preconditions.e(m.provideFeatureToggleProvider(context));
    }
}
