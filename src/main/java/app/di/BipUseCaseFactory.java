package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase;

public final class BipUseCaseFactory implements BindingFactory {
    public static MapAccountUseCase provideBipUseCase(UseCaseModule m, AccountSummaryMapper accountMapper) {
        // The MapAccountUseCase depends only on the mapper, and this factory keeps no copy of
        // either.
        return Preconditions.e(m.provideBipUseCase(accountMapper));
    }
}
