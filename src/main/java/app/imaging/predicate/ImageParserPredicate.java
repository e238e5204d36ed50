/*
 * Decides whether an image parser matches one criterion picked by op: a given ImageFormat, a file
 * name's extension, or a supplied BooleanFunction. The operand's type must suit op, since test
 * casts it and a mismatch fails only when tested.
 */
package app.imaging.predicate;

import java.util.Locale;
import java.util.function.Predicate;

import functions.BooleanFunction;
import org.apache.commons.imaging.ImageFormat;
import org.apache.commons.imaging.ImageParser;

public final class ImageParserPredicate implements Predicate {
    public final Object operand;
    public final int op;

    public ImageParserPredicate(int i, Object obj) {
        this.op = i;
        this.operand = obj;
    }

    // op 0: parser supports the format; op 1: parser supports the file name's extension; others delegate
    @Override
    public final boolean test(Object def) {
        boolean anyMatch;
        switch (this.op) {
            case 0:
                anyMatch = false;
                // Becomes true as soon as any element of the parser's n() array equals the
                // operand; an empty array yields false.
                for (ImageFormat equals : ((ImageParser) def).n()) {
                    if (equals.equals((ImageFormat) this.operand)) {
                        anyMatch = true;
                        break;
                    }
                }
                break;
            case 1:
                // Starts true so that a parser whose m() returns null accepts every file name.
                anyMatch = true;
                String[] m = ((ImageParser) def).m();
                if (m != null) {
                    String str = (String) this.operand;
                    // Splits at the last '.', so "scan.v2.JPG" gives "JPG", lowered to "jpg" and
                    // compared exactly with each m() entry; a name with no dot is rejected.
                    int lastIndexOf = str.lastIndexOf(46);
                    if (lastIndexOf < 0) {
                        anyMatch = false;
                        break;
                    }
                    String toLowerCase = str.substring(lastIndexOf + 1).toLowerCase(Locale.ENGLISH);
                    anyMatch = false;
                    int length = m.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            if (m[i].equals(toLowerCase)) {
                                anyMatch = true;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 2:
                // Cases 2 through default all run the same code: the function's result is unboxed,
                // so a null result throws NullPointerException.
                return (Boolean) ((BooleanFunction) this.operand).invoke(def);
            case 3:
                return (Boolean) ((BooleanFunction) this.operand).invoke(def);
            case 4:
                return (Boolean) ((BooleanFunction) this.operand).invoke(def);
            default:
                return (Boolean) ((BooleanFunction) this.operand).invoke(def);
        }
        return anyMatch;
    }
}
