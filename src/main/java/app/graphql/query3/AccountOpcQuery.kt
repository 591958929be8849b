package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.AndroidOpcType
import app.graphql.schema2.OpcContactDetailsType
import app.graphql.schema2.OpcType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2

object AccountOpcQuery {

    /**
     * The path is account → opc → androidOPC, with the address nested in userAddress. Each key
     * must match its schema field name exactly, including the capitalised androidOPC. The inner
     * opc string field has the same name as the outer opc object but sits two levels deeper.
     */
    val accountSelections: List<u_2> = listOf(
        o_2.a_2("account", q_2.b(AccountType.type)).d(
            listOf(
                o_2.a_2("opc", OpcType.type)
                    .d(
                        listOf(
                            o_2.a_2("androidOPC", AndroidOpcType.type).d(
                                listOf(
                                    o_2.a_2("opc", StringScalarType.type).b(),
                                    o_2.a_2("lastFourDigits", StringScalarType.type).b(),
                                    o_2.a_2("userAddress", OpcContactDetailsType.type).d(
                                        listOf(
                                            o_2.a_2("address1", StringScalarType.type).b(),
                                            o_2.a_2("address2", StringScalarType.type).b(),
                                            o_2.a_2("countryCode", StringScalarType.type).b(),
                                            o_2.a_2("locality", StringScalarType.type).b(),
                                            o_2.a_2(
                                                "administrativeArea",
                                                StringScalarType.type
                                            ).b(),
                                            o_2.a_2("name", StringScalarType.type).b(),
                                            o_2.a_2("phoneNumber", StringScalarType.type).b(),
                                            o_2.a_2("postalCode", StringScalarType.type).b()
                                        )
                                    ).b()
                                )
                            ).b()
                        )
                    ).b()
            )
        ).b()
    )
}
