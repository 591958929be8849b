package app.util2

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.d_2

/**
 * Merged collection will be a new set if second isn't empty and first
 * is neither null nor a LinkedHashSet, which is extended in place.
 */
fun <T> Collection<T>?.mergeCollections(
    collection: Collection<T>,
): Collection<T>? {
    // An empty second collection returns the receiver unchanged, even when the receiver is null.
    if (collection.isEmpty()) return this
    if (this == null) return collection

    return when (this) {
        is LinkedHashSet -> {
            // The caller's set is changed in place, keeping first-insertion order and dropping
            // duplicates.
            this.addAll(collection)
            this
        }
        else -> {
            // Other collections are copied, so duplicates collapse: [1, 1, 2] plus [2, 3] gives
            // [1, 2, 3].
            val newSet = LinkedHashSet(this)
            newSet.addAll(collection)
            newSet
        }
    }
}

// Collects the non-null scopes other than MemberScope.a_2.b.
fun Iterable<MemberScope?>.filterValidScopes(): d_2<MemberScope> {
    val scopes = d_2<MemberScope>()
    for (member in this) {
        if (member != null && member != MemberScope.a_2.b) {
            scopes.add(member)
        }
    }
    return scopes
}
