/*
 * Mutable map that stores each non-null key as the c_2 returned by InternalPlatform.a.h and stores
 * a null key as null. Gets, puts, removes and containsKey all pass through that same conversion,
 * so two keys match only when their converted forms are equal.
 */
package mock.identity

import io.mockk.impl.InternalPlatform
import io.mockk.impl.c_2

internal class ValueRefMap<K, V> : MutableMap<K, V> {
	private val backingMap = mutableMapOf<c_2?, V>()

	private fun toKey(key: K): c_2? {
		return if (key == null) null else InternalPlatform.a.h(key)
	}

	override fun containsKey(key: K): Boolean = backingMap.containsKey(toKey(key))

	override fun containsValue(value: V): Boolean = backingMap.containsValue(value)

	override fun get(key: K): V? = backingMap[toKey(key)]

	/**
	 * The backing map keeps only the converted keys, so entries and keys cannot rebuild the
	 * original K values and throw instead.
	 */
	override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = throw UnsupportedOperationException("entries")

	override val size: Int
		get() = backingMap.count()

	override val keys: MutableSet<K>
		get() = throw UnsupportedOperationException("keys")

	override val values: MutableCollection<V>
		get() = backingMap.values

	override fun isEmpty(): Boolean = backingMap.isEmpty()

	override fun clear() = backingMap.clear()

	override fun put(key: K, value: V): V? = backingMap.put(toKey(key), value)

	override fun putAll(from: Map<out K, V>) {
		throw UnsupportedOperationException("putAll")
	}

	override fun remove(key: K): V? = backingMap.remove(toKey(key))
}
