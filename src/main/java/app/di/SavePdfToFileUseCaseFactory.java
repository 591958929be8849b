/*
 * Builds SavePdfToFileUseCase from the CoreRepository interface through
 * UseCaseModule.provideSavePdfToFileUseCase; the method is unscoped, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;

@Module
public final class SavePdfToFileUseCaseFactory {
    @Provides
    public static SavePdfToFileUseCase provideSavePdfToFileUseCase(UseCaseModule m, CoreRepository repo) {
        return Preconditions.checkNotNullFromProvides(m.provideSavePdfToFileUseCase(repo));
    }
}
