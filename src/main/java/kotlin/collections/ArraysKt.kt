/*
 * Top-level helpers over primitive and object arrays, each forwarding to one Kotlin standard
 * library call with some arguments fixed: binary search, range copies, fills, joins to text,
 * appending and sorting. Functions taking defaultMask rebuild default arguments from its bits.
 * Every range copy or range fill throws IndexOutOfBoundsException when a range falls outside its
 * array.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")

package kotlin.collections

import androidx.compose.ui.`Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`
import java.util.Comparator
import kotlinx.coroutines.internal.Symbol

/**
 * The array must be sorted ascending, and a miss returns -(insertion point) - 1; for example,
 * searching 2.5 in [1, 2, 3] gives -3.
 */
public fun b(element: Float, array: FloatArray): Int {
  return array.binarySearch(element)
}

/**
 * Copies source[startIndex, endIndex) to destination starting at destinationOffset; c, d, e and f
 * differ only in element type and parameter order, so each caller must follow its own signature.
 */
public fun c(destinationOffset: Int, source: IntArray, startIndex: Int, endIndex: Int, destination: IntArray) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun d(
  destinationOffset: Int,
  source: LongArray,
  startIndex: Int,
  destination: LongArray,
  endIndex: Int
) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun e(
  source: CharArray,
  destination: CharArray,
  destinationOffset: Int,
  startIndex: Int,
  endIndex: Int
) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun f(
  source: FloatArray,
  destination: FloatArray,
  destinationOffset: Int,
  startIndex: Int,
  endIndex: Int
) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies all of source, so destination needs at least destinationOffset + source.size slots.
 */
public fun g(destinationOffset: Int, source: LongArray, destination: LongArray) {
  source.copyInto(destination, destinationOffset)
}

/**
 * The destination offset is fixed at 0, so source[startIndex, endIndex) lands at the front of
 * destination.
 */
public fun h(source: ByteArray, startIndex: Int, destination: ByteArray, endIndex: Int) {
  source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun i(source: FloatArray, destination: FloatArray, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
  // The start index is always 0. Mask 10 sets bits 2 and 8, so the whole source is copied to the
  // front of destination.
  source.copyInto(
    destination,
    if ((defaultMask and 2) != 0) 0 else destinationOffset,
    0,
    if ((defaultMask and 8) != 0) source.size else endIndex
  )
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun j(destinationOffset: Int, source: IntArray, endIndex: Int, defaultMask: Int, destination: IntArray): IntArray {
  // Same rule as i. With mask 2 alone, source[0, endIndex) lands at index 0, and destination
  // itself is returned.
  return source.copyInto(
    destination,
    if ((defaultMask and 2) != 0) 0 else destinationOffset,
    0,
    if ((defaultMask and 8) != 0) source.size else endIndex
  )
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun k(
  source: Array<Any?>,
  destination: Array<Any?>,
  destinationOffset: Int,
  endIndex: Int,
  defaultMask: Int
): Array<Any?> {
  // Only references are copied, so both arrays then share the same element objects.
  return source.copyInto(
    destination,
    if ((defaultMask and 2) != 0) 0 else destinationOffset,
    0,
    if ((defaultMask and 8) != 0) source.size else endIndex
  )
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun l(element: Int, toIndex: Int, array: IntArray, defaultMask: Int) {
  // Filling starts at index 0 and ends at array.size when bit 4 is set, otherwise at toIndex; for
  // example, toIndex 3 fills indices 0, 1 and 2.
  array.fill(element, 0, if ((defaultMask and 4) != 0) array.size else toIndex)
}

public fun m(array: FloatArray) {
  array.fill(0.0f)
}

public fun n(array: LongArray) {
  // every byte set to 0x80
  array.fill(-9187201950435737472L)
}

public fun o(array: Array<Any?>, symbol: Symbol) {
  array.fill(symbol)
}

/**
 * Gives null for an empty array instead of throwing.
 */
public fun p(array: IntArray): Int? {
  return array.getOrNull(0)
}

public fun q(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
  // Appends to builder rather than returning a string, so [1, 2] adds "<1, 2>". A null transform
  // falls back to each element's string form.
  array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// each set bit of defaultMask makes the matching argument fall back to its default value
public fun r(
  bytes: ByteArray,
  separator: String?,
  prefix: String?,
  postfix: String?,
  limit: Int,
  transform: ((Byte) -> CharSequence)?,
  defaultMask: Int
): String {
  // Bits 1, 2, 4, 8 and 32 restore separator, prefix, postfix, limit and transform. A cleared bit
  // with a null string throws NullPointerException from !!. The truncation marker is always "...".
  return bytes.joinToString(
    if ((defaultMask and 1) != 0) ", " else separator!!,
    if ((defaultMask and 2) != 0) "" else prefix!!,
    if ((defaultMask and 4) != 0) "" else postfix!!,
    if ((defaultMask and 8) != 0) -1 else limit,
    "...",
    if ((defaultMask and 32) != 0) null else transform
  )
}

public fun s(chars: CharArray): String {
  // For example, ['a', 'b'] gives "a b".
  return chars.joinToString(" ")
}

public fun t(array: FloatArray): String {
  // Uses the default ", " separator, so [1.0, 2.5] gives "1.0, 2.5".
  return array.joinToString()
}

public fun u(array: Array<Any?>): String {
  return array.joinToString()
}

public fun v(set: Set<*>, array: Array<Any?>): Array<Any?> {
  // the set is appended as one element
  return array.plus(set as Any)
}

public fun w(toIndex: Int, array: IntArray) {
  // Sorts only [0, toIndex) in place; later elements keep their positions.
  array.sort(0, toIndex)
}

public fun x(toIndex: Int, comparator: Comparator<Any?>, array: Array<Any?>) {
  // Sorts the same partial range with the comparator; the object sort is stable, so equal elements
  // keep their relative order.
  array.sortWith(comparator, 0, toIndex)
}

public fun y(
  array: Array<Any?>,
  comparator: `Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`<Any?>
): List<Any?> {
  // Returns a new sorted list and leaves the array untouched.
  return array.sortedWith(comparator)
}
