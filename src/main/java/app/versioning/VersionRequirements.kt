/*
 * Wraps the version requirements from a Kotlin metadata table and shares one EMPTY instance for
 * every table that has none.
 */
package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * The constructor is private, so instances come only from create or EMPTY.
 */
class VersionRequirements private constructor(private val requirements: List<ProtoBuf.VersionRequirement>) {

    companion object {
        /** Returns [EMPTY] when the table holds no requirements. */
        fun create(table: ProtoBuf.VersionRequirementTable): VersionRequirements =
            if (table.requirementCount == 0) EMPTY else
                VersionRequirements(table.requirementList)

        val EMPTY: VersionRequirements = VersionRequirements(emptyList())

    }


}
