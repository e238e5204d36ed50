/*
 * Provides a view visitor that reports focus, plus static helpers for arithmetic, string building,
 * Parcel writing and Compose composer calls. The helpers keep no state of their own and work only
 * on their arguments. Several of them append to a StringBuilder they are given and return its full
 * contents, so the caller's builder changes too. The Parcel helpers write values in a fixed order
 * that a reader has to read back in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.isTraceInProgress

import io.flutter.util.ViewUtils

import java.io.PrintWriter

import kotlinx.coroutines.CoroutineScope

/**
 * run returns true when the view has focus itself or contains the focused view, as View.hasFocus
 * defines.
 */
class SharedHelpers : ViewUtils.ViewVisitor {
    override fun run(p0: View): Boolean {
            return p0.hasFocus();
        }
        companion object {

            /**
             * p1 is passed to p0.changed before p2. The result depends only on whether tracing is
             * active, not on either flag.
             */
            @JvmStatic
            fun setFlagsAndCheckTrace(p0: ComposerImpl, p1: Boolean, p2: Boolean): Boolean {
                p0.changed(p1)
                p0.changed(p2)
                return isTraceInProgress()
            }

            @JvmStatic
            fun sumInts(p0: Int, p1: Int, p2: Int, p3: Int): Int {
                // Int addition wraps on overflow: Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
                return p0 + p1 + p2 + p3
            }

            @JvmStatic
            fun concatStrings(p0: String, p1: String): String {
                return p0 + p1
            }

            @JvmStatic
            fun concatThreeStrings(p0: String, p1: String, p2: String): String {
                return p0 + p1 + p2
            }

            @JvmStatic
            fun scaleOffsetFloat(p0: Float, p1: Float, p2: Float, p3: Float): Float {
                return (p0 - p1) * p2 + p3
            }

            @JvmStatic
            fun divideOffsetInt(p0: Int, p1: Int, p2: Int, p3: Int): Int {
                // Integer division truncates toward zero and throws ArithmeticException when p2 is
                // 0. Example: (7 - 1) / 4 + 2 = 3.
                return (p0 - p1) / p2 + p3
            }

            @JvmStatic
            fun hashScaled(p0: Int, p1: Int, p2: String): Int {
                // Example: "a" hashes to 97, so (1 + 97) * 31 = 3038. Large values wrap.
                return (p0 + p2.hashCode()) * p1
            }

            @JvmStatic
            fun <T> readParcelIntoList(p0: Parcelable.Creator<T>, p1: Parcel, p2: ArrayList<T>, p3: Int, p4: Int): Int {
                // Reads one item at the parcel's current position into the list. The returned sum
                // does not depend on that read.
                p2.add(p0.createFromParcel(p1))
                return p3 + p4
            }

            @JvmStatic
            fun multiplyULongs(p0: Long, p1: Long): Long {
                // This is a signed multiply, but its low 64 bits equal the product of the same
                // bits read as unsigned.
                return p0 * p1
            }

            @JvmStatic
            fun createScopeCanceller(p0: CoroutineScope, p1: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
                // The canceller is stored as the composer's remembered value before it is
                // returned, so the caller holds that same instance.
                val canceller = CompositionScopedCoroutineScopeCanceller(p0)
                p1.updateRememberedValue(canceller)
                return canceller
            }

            @JvmStatic
            fun getFromEnd(p0: ArrayList<*>, p1: Int): Any? {
                // p1 counts from the end: 1 gives the last element, while 0 or a value above the
                // size throws IndexOutOfBoundsException.
                return p0[p0.size - p1]
            }

            @JvmStatic
            fun prefixWithInt(p0: Int, p1: String): String {
                // The number goes after p1: (7, "id=") gives "id=7".
                return StringBuilder(p1).append(p0).toString()
            }

            @JvmStatic
            fun prefixWithLong(p0: Long, p1: String): String {
                return StringBuilder(p1).append(p0).toString()
            }

            @JvmStatic
            fun appendLongAndString(p0: Long, p1: String, p2: StringBuilder): String {
                // p2 keeps the appended text. The result is everything p2 held, followed by p0 and
                // then p1.
                p2.append(p0)
                p2.append(p1)
                return p2.toString()
            }

            @JvmStatic
            fun buildConcat(p0: String, p1: String): String {
                return StringBuilder(p0).append(p1).toString()
            }

            @JvmStatic
            fun buildConcatThree(p0: String, p1: String, p2: String): String {
                return StringBuilder(p0).append(p1).append(p2).toString()
            }

            @JvmStatic
            fun appendFloatAndChar(p0: StringBuilder, p1: Float, p2: Char): String {
                p0.append(p1)
                p0.append(p2)
                return p0.toString()
            }

            @JvmStatic
            fun appendHexInt(p0: StringBuilder, p1: Int): String {
                // The hex text is lowercase with no prefix, and negative values appear in two's
                // complement: 255 gives "ff" and -1 gives "ffffffff".
                p0.append(Integer.toHexString(p1))
                return p0.toString()
            }

            @JvmStatic
            fun appendIntAndChar(p0: StringBuilder, p1: Int, p2: Char): String {
                p0.append(p1)
                p0.append(p2)
                return p0.toString()
            }

            @JvmStatic
            fun appendCharAndToString(p0: StringBuilder, p1: String, p2: Char): String {
                // Only the char p2 is appended to p0.
                p0.append(p2)
                return p0.toString()
            }

            @JvmStatic
            fun appendTwoStrings(p0: StringBuilder, p1: String, p2: String): String {
                p0.append(p1)
                p0.append(p2)
                return p0.toString()
            }

            @JvmStatic
            fun appendBooleanAndString(p0: StringBuilder, p1: Boolean, p2: String): String {
                p0.append(p1)
                p0.append(p2)
                return p0.toString()
            }

            @JvmStatic
            fun newBuilderWithSuffix(p0: CharSequence, p1: String, p2: CharSequence, p3: String, p4: CharSequence): StringBuilder {
                return StringBuilder().append(p4)
            }

            @JvmStatic
            fun newBuilderFromStrings(p0: String, p1: String): StringBuilder {
                return StringBuilder().append(p0).append(p1)
            }

            @JvmStatic
            fun newBuilderFromThreeStrings(p0: String, p1: String, p2: String): StringBuilder {
                return StringBuilder(p0).append(p1).append(p2)
            }

            @JvmStatic
            fun flushLineAndReset(p0: StringBuilder, p1: Int, p2: PrintWriter, p3: String): StringBuilder {
                // p0 is finished with p1 and printed as one line. The caller gets a fresh builder
                // seeded with p3 for the next line, while p0 still holds the printed text.
                p0.append(p1)
                p2.println(p0.toString())
                return StringBuilder(p3)
            }

            @JvmStatic
            fun writeListSizeAndIterate(p0: List<*>, p1: Parcel): Iterator<*> {
                // Writing the count first tells a reader how many entries follow. The returned
                // iterator walks the same list.
                p1.writeInt(p0.size)
                return p0.iterator()
            }

            @JvmStatic
            fun emitKeyAndContent(p0: Int, p1: Composer, p2: Int, p3: Function2<Composer, Int, Unit>) {
                // The key is stored as the remembered value before apply runs with p2 and p3.
                p1.updateRememberedValue(p0)
                p1.apply(p2, p3)
            }

            @JvmStatic
            fun writeIntAndBoolean(p0: Parcel, p1: Int, p2: Boolean?) {
                p0.writeInt(p1)
                // A null p2 throws NullPointerException after p1 has already been written. A true
                // value is stored as 1 and false as 0.
                p0.writeInt(if (p2!!) 1 else 0)
            }
        }
    }
