package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;

public final class SavePdfToFileUseCaseFactory implements BindingFactory {
    public static SavePdfToFileUseCase provideSavePdfToFileUseCase(UseCaseModule m, CoreRepository repo) {
        // Only the CoreRepository interface is required here, not CoreRepositoryImpl.
        return Preconditions.e(m.provideSavePdfToFileUseCase(repo));
    }
}
