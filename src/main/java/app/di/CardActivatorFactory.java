package app.di;

import binding.BindingFactory;
import app.cards.activation.CardActivator;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardRepository;

public final class CardActivatorFactory implements BindingFactory {
    public static CardActivator provideCardActivator(UseCaseModule m, CardRepository cardRepository) {
        // The CardActivator is a UseCaseModule binding that needs only the CardRepository.
        return Preconditions.e(m.provideCardActivator(cardRepository));
    }
}
