/*
 * Top-level helpers over collections and iterables, each wrapping one Kotlin standard library
 * call: in-place removal and retention, bulk adds, searches, slicing, joining to text and
 * aggregates. The mutating ones change the collection passed in. The rest return new lists, sets
 * or values. The join functions taking defaultMask rebuild default arguments from its bits.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.navigation.NavBackStackEntry
import com.stripe.android.core.model.Country
import kotlin.ranges.CharRange
import kotlin.sequences.Sequence

public fun A(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
  // Keeps only elements for which the predicate is true and removes the rest through the iterator.
  iterable.retainAll(predicate)
}

public fun B(collection: Collection<Any?>): Any? {
  // Throws if the collection is empty or holds more than one element.
  return collection.single()
}

public fun <T : Comparable<T>> C(list: ArrayList<T>) {
  list.sortDescending()
}

public fun D(list: ArrayList<Any?>): HashSet<Any?> {
  return list.toHashSet()
}

public fun E(set: java.util.TreeSet<Any?>, transform: (List<Any?>) -> Any?) {
  // Visits consecutive pairs in the set's sorted order, so {3, 1, 2} gives [1, 2] then [2, 3]. A
  // one-element set gives no window.
  set.windowed(2, transform = transform)
}

public fun F(list: ArrayList<Any?>): Iterable<IndexedValue<Any?>> {
  return list.withIndex()
}

public fun G(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
  return iterable.zip(other)
}

public fun d(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
  collection.addAll(elements)
}

public fun e(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
  collection.addAll(elements)
}

public fun f(collection: MutableCollection<Any?>, elements: Array<Any?>) {
  collection.addAll(elements)
}

public fun g(list: ArrayList<Float>): Double {
  // Averages as doubles; an empty list gives NaN.
  return list.average()
}

public fun h(toIndex: Int, list: List<Any?>, comparison: (Any?) -> Int): Int {
  // list[0, toIndex) must be sorted to match comparison, which returns zero at the target and a
  // negative value for elements before it. A miss gives -(insertion point) - 1.
  return list.binarySearch(0, toIndex, comparison)
}

public fun <T : Comparable<T>> i(list: List<T?>, element: T?): Int {
  return list.binarySearch(element)
}

public fun j(list: List<Any?>, comparison: (Any?) -> Int): Int {
  return list.binarySearch(comparison = comparison)
}

public fun k(iterable: Iterable<Any?>): Int {
  // Returns the size for a Collection and 10 for any other Iterable.
  return iterable.collectionSizeOrDefault(10)
}

public fun l(n: Int, list: List<Any?>): List<Any?> {
  // A negative n throws IllegalArgumentException, and an n past the size gives an empty list.
  return list.drop(n)
}

public fun m(list: List<Any?>): List<Any?> {
  // An empty list yields an empty list rather than throwing.
  return list.dropLast(1)
}

public fun n(iterable: Iterable<NavBackStackEntry?>, entry: NavBackStackEntry?): Int {
  return iterable.indexOf(entry)
}

public fun o(list: List<Country?>, country: Country?): Int {
  return list.indexOf(country)
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun p(
  iterable: Iterable<Any?>,
  builder: StringBuilder,
  separator: String?,
  transform: ((Any?) -> CharSequence)?,
  defaultMask: Int
): Appendable {
  // Prefix and postfix are always empty here; bits 2 and 64 restore the separator and the
  // transform.
  return iterable.joinTo(
    builder,
    if ((defaultMask and 2) != 0) ", " else separator!!,
    "",
    "",
    -1,
    "...",
    if ((defaultMask and 64) != 0) null else transform
  )
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun q(
  iterable: Iterable<Any?>,
  separator: String?,
  prefix: String?,
  postfix: String?,
  transform: ((Any?) -> CharSequence)?,
  defaultMask: Int
): String {
  // A cleared bit paired with a null separator, prefix or postfix throws from !!.
  return iterable.joinToString(
    if ((defaultMask and 1) != 0) ", " else separator!!,
    if ((defaultMask and 2) != 0) "" else prefix!!,
    if ((defaultMask and 4) != 0) "" else postfix!!,
    -1,
    "...",
    if ((defaultMask and 32) != 0) null else transform
  )
}

public fun <T : Comparable<T>> r(list: ArrayList<T>): T? {
  // Returns null for an empty list.
  return list.minOrNull()
}

public fun s(range: CharRange, other: CharRange): List<Char> {
  // Concatenates both ranges into one list, so 'a'..'c' plus 'x'..'y' gives [a, b, c, x, y].
  return range.plus(other)
}

public fun t(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
  iterable.removeAll(predicate)
}

public fun u(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
  // Removes every element found in elements, including all duplicates of a matched value.
  collection.removeAll(elements)
}

public fun v(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
  collection.removeAll(elements)
}

public fun w(collection: MutableCollection<Any?>, elements: Array<Any?>) {
  collection.removeAll(elements)
}

public fun x(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
  list.removeAll(predicate)
}

public fun y(list: ArrayList<Any?>) {
  // Does nothing on an empty list instead of throwing.
  list.removeLastOrNull()
}

public fun z(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
  // Keeps in the builder only the entries also present in elements.
  builder.retainAll(elements)
}
