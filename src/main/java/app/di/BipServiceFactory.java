/*
 * Binds AccountSummaryMapper to the result of AppModule.provideBipFlowState; BipUseCaseFactory
 * consumes it, and a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;

@Module
public final class BipServiceFactory {
    @Provides
    public static AccountSummaryMapper provideBipService(AppModule m) {
        return Preconditions.checkNotNullFromProvides(m.provideBipFlowState());
    }
}
