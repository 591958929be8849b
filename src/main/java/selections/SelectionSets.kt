/*
 * Describes, for Apollo, the response of the embossed-name update mutation. Its types come from
 * app.graphql2 and are read through getter functions rather than type properties.
 */
package selections

import app.graphql2.NameOptionType
import app.graphql2.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

/**
 * Selection tree of UpdateCardEmbossedNameMutation: updateCardEmbossedName(input: $input) { id name }.
 */
object SelectionSets {
    /**
     * Both id and name are required. id is typed by NameOptionKey rather than a string.
     */
    private val nameOptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", NameOptionKey.type.notNull()).build(),
        CompiledField.Builder("name", StringType.getStringType().notNull()).build()
    )

    /**
     * The mutation result itself may be null, and its input argument reads the variable input.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateCardEmbossedName", NameOptionType.getNameOptionType())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(nameOptionFields).build()
    )
}
