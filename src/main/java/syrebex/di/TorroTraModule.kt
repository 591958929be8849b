/*
 * Factory methods that wire GraphQL queries into a TorroTraRepositoryImpl and wrap that repository
 * in a GetTorroTraStatusUseCase. Every call builds a new instance, and this class caches nothing.
 */
package syrebex.di

import app.graphql.GraphQlClientProvider
import syrebex.graphql.AccountTorroTraQuery
import syrebex.graphql.TorroTraOptInQuery
import usecase.GetTorroTraStatusUseCase
import uk.co.alviro.creditcard.syrebex.repository.TorroTraRepository
import uk.co.alviro.creditcard.syrebex.repository.TorroTraRepositoryImpl

class TorroTraModule {

    /**
     * Despite its name, this returns a use case, not a view model.
     */
    fun provideViewModel(
        repository: TorroTraRepository,
    ) = GetTorroTraStatusUseCase(repository)

    fun provideOptInMutation() = TorroTraOptInQuery()

    fun provideRepository(
        graphQLClientProvider: GraphQlClientProvider,
        torroTraStateQuery: AccountTorroTraQuery,
        torroTraOptInMutation: TorroTraOptInQuery,
    ): TorroTraRepository = TorroTraRepositoryImpl(graphQLClientProvider, torroTraStateQuery, torroTraOptInMutation)

    fun provideStateQuery() = AccountTorroTraQuery()
}
