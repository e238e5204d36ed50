/*
 * Supplies one of three values chosen by kind: an ordered spliterator over a Kotlin sequence, or
 * an IllegalArgumentException naming an unknown format or extension. The exceptions are returned,
 * not thrown, so the caller decides when to throw them.
 */
package app.imaging;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import org.apache.commons.imaging.ImageFormat;

public final class FormatErrorSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public FormatErrorSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 and 1 goes to the extension message, with value cast to String.
        switch (kind) {
            case 0:
                return handleKind0((Sequence) value);
            case 1:
                return handleKind1((ImageFormat) value);
            default:
                return handleKind2((String) value);
        }
    }

    private Object handleKind0(Sequence sequence) {
        // The size is unknown because a sequence can be lazy or unbounded; ORDERED keeps the
        // iteration order.
        Spliterator spliterator = Spliterators.spliteratorUnknownSize(sequence.iterator(), Spliterator.ORDERED);
        return spliterator;
    }

    private Object handleKind1(ImageFormat imageFormat) {
        IllegalArgumentException exception = new IllegalArgumentException("Unknown Format: " + imageFormat);
        return exception;
    }

    private Object handleKind2(String extension) {
        IllegalArgumentException exception = new IllegalArgumentException("Unknown Extension: " + extension);
        return exception;
    }
}
