/*
 * A read-only Map with covariant values; its builder is a MutableMap, and build() turns it back
 * into a PersistentMap.
 */
package immutable

public interface PersistentMap<K, out V> : Map<K, V> {

    public fun builder(): Builder<K, @UnsafeVariance V>

    public interface Builder<K, V> : MutableMap<K, V> {
        public fun build(): PersistentMap<K, V>
    }
}
