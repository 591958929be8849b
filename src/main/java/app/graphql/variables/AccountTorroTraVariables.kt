package app.graphql.variables

import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2
import schematype.Account
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState

object AccountTorroTraVariables {
    const val ADAPTER_VERSION = 8

    private val statusVariables: List<u_2> = listOf(
            o_2.a_2("torroTraStatus", TorroTraStatusState.type)
                    .b()
    )
    /**
     * statusVariables must stay declared above this; object properties initialize in declaration
     * order, so a later one would still be null here.
     */
    val accountVariables: List<u_2> = listOf(
            o_2.a_2("account", q_2.b(Account.type))
                    .d(statusVariables)
                    .b()
    )
}
