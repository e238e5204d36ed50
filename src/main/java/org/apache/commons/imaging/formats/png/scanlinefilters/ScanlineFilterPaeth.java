/*
 * Reverses the PNG Paeth filter on one scanline. Each output byte is the input byte plus a
 * predictor chosen from the left, upper and upper-left reconstructed bytes. The left byte is read
 * from output already written, so bytes must be processed left to right.
 */
package org.apache.commons.imaging.formats.png.scanlinefilters;

public class ScanlineFilterPaeth implements ScanlineFilter {
    // distance in bytes to the left neighbour
    public final int a;

    public ScanlineFilterPaeth(final int bytesPerPixel) {
        this.a = bytesPerPixel;
    }

    @Override
    public final void a(final byte[] input, final byte[] output, final byte[] previousRow) {
        for (int i = 0; i < input.length; i++) {
            final int x = i - this.a;

            // Positions before the first pixel, and a null previousRow for the first row, count as
            // zero.
            final byte a = x >= 0 ? output[x] : 0;
            final byte b = previousRow != null ? previousRow[i] : 0;
            final byte c = x >= 0 && previousRow != null ? previousRow[x]
                    : 0;
            final int aa = 0xFF & a;
            final int bb = 0xFF & b;
            final int cc = 0xFF & c;

            int paeth = aa + bb - cc;

            final int pa = Math.abs(paeth - aa);
            final int pb = Math.abs(paeth - bb);
            final int pc = Math.abs(paeth - cc);

            // Ties prefer left, then upper. For a=10, b=20, c=15, p=15 and the distances are 5, 5
            // and 0, so c=15 is chosen.
            paeth = pa <= pb && pa <= pc ? aa : pb <= pc ? bb : cc;

            output[i] = (byte) ((input[i] + paeth) % 256);
        }
    }

}
