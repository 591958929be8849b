package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;

public final class BipServiceFactory implements BindingFactory {
    public static AccountSummaryMapper provideBipService(AppModule m) {
        // The AccountSummaryMapper comes from provideBipFlowState. BipUseCaseFactory takes it.
        return Preconditions.e(m.provideBipFlowState());
    }
}
