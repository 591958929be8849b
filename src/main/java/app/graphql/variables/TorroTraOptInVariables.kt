package app.graphql.variables

import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.u_2
import schematype.GraphQLBoolean
import schematype.InterestReliefOptIn

object TorroTraOptInVariables {
    const val ADAPTER_VERSION = 8

    private val optedInVariables: List<u_2> = listOf(
            o_2.a_2("optedIn", GraphQLBoolean.type)
            .b()
    )
    /**
     * optedInVariables must stay declared above this; object properties initialize in order, so it
     * would otherwise be null here.
     */
    val torroTraOptInVariables: List<u_2> = listOf(
            o_2.a_2("torroTraOptIn", InterestReliefOptIn.type)
            .d(optedInVariables)
            .b()
    )
}
