/*
 * Holds an immutable triple of int values for the low, mid and high bands, with equality and a
 * text form built from all three fields. copy builds a new instance that mixes given values with
 * those of an existing palette, chosen per component by a bit mask.
 */
package app.mic;

public final class SpectrumPalette {
    public final int low;
    public final int mid;
    public final int high;

    public SpectrumPalette(int low, int mid, int high) {
        this.low = low;
        this.mid = mid;
        this.high = high;
    }

    // Each set bit in mask keeps the matching component of palette instead of the given value.
    public static SpectrumPalette copy(SpectrumPalette palette, int low, int mid, int high, int mask) {
        // With mask 5 (bits 1 and 4), low and high come from palette and mid comes from the
        // argument; mask 0 uses only the given values.
        int newLow = low;
        if ((mask & 1) != 0) {
            newLow = palette.low;
        }
        int newMid = mid;
        if ((mask & 2) != 0) {
            newMid = palette.mid;
        }
        int newHigh = high;
        if ((mask & 4) != 0) {
            newHigh = palette.high;
        }

        return new SpectrumPalette(newLow, newMid, newHigh);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The instanceof test is false for null, so equals(null) returns false.
        if (!(obj instanceof SpectrumPalette)) {
            return false;
        }

        SpectrumPalette other = (SpectrumPalette) obj;
        return this.low == other.low &&
                this.mid == other.mid &&
                this.high == other.high;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.low);
        return Integer.hashCode(this.high) + m.i_2.b(
                this.mid, i * 31, 31);
    }

    @Override
    public final String toString() {
        return "SpectrumPalette(low=" + this.low + ", mid=" + this.mid + ", high=" + this.high + ")";
    }
}
