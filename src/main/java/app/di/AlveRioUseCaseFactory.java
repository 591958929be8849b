package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioSnapshotUseCase;

public final class AlveRioUseCaseFactory implements BindingFactory {
    public static AlveRioSnapshotUseCase provideAlveRioUseCase(UseCaseModule m, AlveRioRepository repository) {
        // The snapshot use case depends on AlveRioRepository alone, which
        // AlveRioRepoFactory returns.
        return Preconditions.e(m.provideAlveRioUseCase(repository));
    }
}
