/*
 * Marker interface for a read-only Collection with a covariant element type; it adds no members.
 */
package immutable

public interface ImmutableCollection<out E> : Collection<E>
