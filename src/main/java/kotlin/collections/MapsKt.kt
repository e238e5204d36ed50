/*
 * Map helpers that each wrap one Kotlin standard library call. Some return new maps; others fill a
 * persistent map builder in place.
 */
@file:JvmMultifileClass
@file:JvmName("MapsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import com.stripe.android.core.networking.c
import java.util.SortedMap
import kotlin.sequences.Sequence

public fun a(map: Map<String, Any?>): Map<String, Any?> {
  // Returns a copy without the client_secret key and leaves the input map untouched; if the key is
  // absent, the copy equals the input.
  return map.minus("client_secret")
}

public fun <K, V> b(map: Map<out K, V>, pairs: ArrayList<Pair<K, V>>): Map<K, V> {
  // When a key repeats, the later pair's value wins over the map's value.
  return map.plus(pairs)
}

public fun <K, V> c(builder: PersistentMap.Builder<K, V>, pairs: Iterable<Pair<K, V>>) {
  builder.putAll(pairs)
}

public fun <K, V> d(builder: PersistentMap.Builder<K, V>, pairs: Sequence<Pair<K, V>>) {
  builder.putAll(pairs)
}

public fun <K, V> e(builder: PersistentMap.Builder<K, V>, pairs: Array<out Pair<K, V>>) {
  builder.putAll(pairs)
}

public fun f(map: Map<String, Any?>, comparator: c): SortedMap<String, Any?> {
  // Keys that the comparator reports as equal collapse to one entry, which keeps the last value.
  return map.toSortedMap(comparator)
}
