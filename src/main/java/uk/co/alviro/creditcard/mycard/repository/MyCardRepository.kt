/*
 * Declares suspend calls that load card name options and my-card screen data, each able to throw
 * GraphQLException.
 */
package uk.co.alviro.creditcard.mycard.repository

import app.model.MyCardScreenData
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.GraphQLException

interface MyCardRepository {
    @Throws(GraphQLException::class)
    suspend fun getObleZa(): NameOptions?

    @Throws(GraphQLException::class)
    suspend fun getMyCardScreenData(
        forceUpdate: Boolean
    ): MyCardScreenData?
}
