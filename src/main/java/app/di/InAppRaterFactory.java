package app.di;

import analytics.AnalyticsLogger;
import binding.BindingFactory;
import dagger.internal.Preconditions;
import ui.rating.InAppRater;

public final class InAppRaterFactory implements BindingFactory {
    public static InAppRater provideInAppRater(AppModule m, AnalyticsLogger logger) {
        // The AnalyticsLogger is the rater's only dependency here.
        return Preconditions.e(m.provideInAppRater(logger));
    }
}
