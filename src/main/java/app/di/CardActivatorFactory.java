/*
 * Builds CardActivator from the CardRepository that CardRepositoryFactory supplies, through
 * UseCaseModule.provideCardActivator; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.cards.activation.CardActivator;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardRepository;

@Module
public final class CardActivatorFactory {
    @Provides
    public static CardActivator provideCardActivator(UseCaseModule m, CardRepository cardRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideCardActivator(cardRepository));
    }
}
