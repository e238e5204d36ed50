/*
 * Checks whether the name held in a ByteSource ends in a given extension, ignoring case. Kind 0
 * takes an ImageFormats value and runs a kind-1 predicate over the same source on each element of
 * its d() result; kind 1 compares one string.
 */
package app.imagefilter;

import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.common.bytesource.ByteSource;

public final class FormatPredicate implements Predicate {
    public final int kind;
    public final ByteSource source;

    public FormatPredicate(ByteSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return handleKind0((ImageFormats) obj);
            default:
                return handleKind1((String) obj);
        }
    }

    private boolean handleKind0(ImageFormats imageFormats) {
        // anyMatch stops at the first match and gives false for an empty stream.
        boolean result = Stream.of(imageFormats.d()).anyMatch(new FormatPredicate(source, 1));
        return result;
    }

    private boolean handleKind1(String key) {
        boolean result = false;
        String filename = source.a;
        if (filename != null && filename.trim().length() != 0) {
            String extension = get(filename);
            // Blank keys never match, so a name ending in a dot, whose extension is empty, matches
            // nothing.
            if (key != null && key.trim().length() > 0 && extension.equalsIgnoreCase(key)) {
                result = true;
            }
        }
        return result;
    }

    // Text after the last '.' of the file name
    private static String get(String filename) {
        // For "photo.JPG" the dot is at 5 and "JPG" is returned; with no dot, -1 + 1 = 0 returns
        // the whole name.
        int dotIndex = filename.lastIndexOf(46);
        String extension = filename.substring(dotIndex + 1);
        return extension;
    }
}
