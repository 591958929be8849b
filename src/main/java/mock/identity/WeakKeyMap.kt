/*
 * Mutable map that holds its keys weakly and matches them by reference identity rather than by
 * equals. put wraps the key in a WeakKeyRef registered with queue, while get and remove use a
 * short-lived IdentityKey. A WeakKeyRef and an IdentityKey compare equal when they point at the
 * same live object. Entries whose key has been collected are purged, and their Disposable values
 * disposed, only at the start of put and remove.
 */
package mock.identity

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class WeakKeyMap<K, V> : MutableMap<K, V> {
	private val map: MutableMap<Any, V> = ConcurrentHashMap()
	private val queue: ReferenceQueue<K> = ReferenceQueue()

	/**
	 * A polled reference has lost its referent, so it equals only itself. map.remove(ref) still
	 * finds the entry because the stored key is that very object.
	 */
	private fun expungeStaleEntries() {
		var ref = queue.poll()
		while (ref != null) {
			val disposable = map.remove(ref)
			if (disposable is Disposable) {
				disposable.dispose()
			}
			ref = queue.poll()
		}
	}

	override fun containsKey(key: K): Boolean = this[key] != null

	override fun containsValue(value: V): Boolean = map.containsValue(value)

	override fun get(key: K): V? = map[IdentityKey(key)]

	override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = throw UnsupportedOperationException("entries")

	override val size: Int
		get() = map.size

	override val keys: MutableSet<K>
		get() = throw UnsupportedOperationException("entries")

	override val values: MutableCollection<V>
		get() = map.values

	override fun isEmpty(): Boolean = map.isEmpty()

	override fun clear() = map.clear()

	override fun put(key: K, value: V): V? {
		expungeStaleEntries()
		return map.put(WeakKeyRef(key, queue), value)
	}

	override fun putAll(from: Map<out K, V>) {
		throw UnsupportedOperationException("putAll")
	}

	override fun remove(key: K): V? {
		expungeStaleEntries()
		return map.remove(IdentityKey(key))
	}

	private class WeakKeyRef<K>(key: K, queue: ReferenceQueue<K>) :
		WeakReference<K>(key, queue) {

		/**
		 * The hash is captured at construction so it stays the same after the referent is cleared,
		 * which lets the stale entry still be located and removed.
		 */
		private val hash = System.identityHashCode(key)

		override fun hashCode(): Int {
			return hash
		}

		override fun equals(other: Any?): Boolean {
			if (other === this) {
				return true
			}
			val referent = get()
			if (referent != null) {
				if (other is WeakKeyRef<*>) {
					return referent === other.get()
				} else if (other is IdentityKey<*>) {
					return referent === other.getReferent()
				}
			}
			return false
		}
	}

	private class IdentityKey<K>(private val referent: K) {
		private val hash = System.identityHashCode(referent)

		fun getReferent(): K = referent

		override fun hashCode(): Int {
			return hash
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			val referent = getReferent()
			if (referent != null) {
				if (other is WeakKeyRef<*>) {
					return referent === other.get()
				} else if (other is IdentityKey<*>) {
					return referent === other.getReferent()
				}
			}
			return false
		}
	}
}
