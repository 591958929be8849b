/*
 * Top-level factories for the persistent map, list and set interfaces, each returning the result
 * of one delegated call.
 */
package immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j_2

fun <K, V> persistentMapOf(): PersistentMap<K, V> = d0.d_2.g.a()
fun <E : Any?> persistentListOf(): PersistentList<E> = j_2.b()
fun <E : Any?> persistentSetOf(): PersistentSet<E> = e0.b_2.h.a()
