/*
 * A list whose add, remove, removeAt, removeAll and set each hand back a PersistentList, so the
 * changed list is the return value. For a batch of changes, builder gives a MutableList, and its
 * build() returns a PersistentList.
 */
package immutable

public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public fun builder(): Builder<@UnsafeVariance E>

    public fun removeAt(index: Int): PersistentList<E>

    public fun remove(element: @UnsafeVariance E): PersistentList<E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    public fun removeAll(predicate: (E) -> Boolean): PersistentList<E>

    public interface Builder<E> : MutableList<E> {
        public fun build(): PersistentList<E>
    }
}
