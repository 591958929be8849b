/*
 * Builds InAppRater from AnalyticsLogger through AppModule.provideInAppRater; the method is
 * unscoped, so each injection calls the module again.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import ui.rating.InAppRater;

@Module
public final class InAppRaterFactory {
    @Provides
    public static InAppRater provideInAppRater(AppModule m, AnalyticsLogger logger) {
        return Preconditions.checkNotNullFromProvides(m.provideInAppRater(logger));
    }
}
