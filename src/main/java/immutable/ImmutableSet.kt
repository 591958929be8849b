/*
 * Marker interface for a read-only Set that is also an ImmutableCollection; it adds no members.
 */
package immutable

public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
