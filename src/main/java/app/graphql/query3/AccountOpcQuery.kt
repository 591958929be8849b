/*
 * Builds the Apollo selection tree for reading the account's opc data: the non-null account, its
 * nullable opc object, a nested androidOPC object, and inside that the opc string, the last four
 * digits and a user address block. The address block asks for two address lines, country code,
 * locality, administrative area, name, phone number and postal code. No field below account
 * carries a notNull wrapper, so any of them may come back null.
 */
package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.AndroidOpcType
import app.graphql.schema2.OpcContactDetailsType
import app.graphql.schema2.OpcType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AccountOpcQuery {

    /**
     * Field names in the builders have to match the schema exactly, because with no aliases they
     * are also the keys the response is read by. The name opc appears twice, once as the object on
     * account and once as a string inside androidOPC, and each is resolved within its own parent.
     */
    val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(
            listOf(
                CompiledField.Builder("opc", OpcType.type)
                    .selections(
                        listOf(
                            CompiledField.Builder("androidOPC", AndroidOpcType.type).selections(
                                listOf(
                                    CompiledField.Builder("opc", StringScalarType.type).build(),
                                    CompiledField.Builder("lastFourDigits", StringScalarType.type).build(),
                                    CompiledField.Builder("userAddress", OpcContactDetailsType.type).selections(
                                        listOf(
                                            CompiledField.Builder("address1", StringScalarType.type).build(),
                                            CompiledField.Builder("address2", StringScalarType.type).build(),
                                            CompiledField.Builder("countryCode", StringScalarType.type).build(),
                                            CompiledField.Builder("locality", StringScalarType.type).build(),
                                            CompiledField.Builder(
                                                "administrativeArea",
                                                StringScalarType.type
                                            ).build(),
                                            CompiledField.Builder("name", StringScalarType.type).build(),
                                            CompiledField.Builder("phoneNumber", StringScalarType.type).build(),
                                            CompiledField.Builder("postalCode", StringScalarType.type).build()
                                        )
                                    ).build()
                                )
                            ).build()
                        )
                    ).build()
            )
        ).build()
    )
}
