package app.overlay;

import util.Hashing;

/**
 * Holds a name and three ints. equals compares all four fields, and hashCode uses the same four
 * fields, so equal themes hash alike. name must be non-null, because equals and hashCode call
 * methods on it.
 */
public final class SpectrumTheme {
   public final String name;
   public final int low;
   public final int mid;
   public final int high;

   public SpectrumTheme(String name, int low, int mid, int high) {
      this.name = name;
      this.low = low;
      this.mid = mid;
      this.high = high;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof SpectrumTheme)) {
         return false;
      } else {
         SpectrumTheme theme = (SpectrumTheme)other;
         // Fields are compared in order name, low, mid, high, and the first mismatch returns
         // false.
         if (!this.name.equals(theme.name)) {
            return false;
         } else {
            boolean same;
            if (this.low == theme.low) {
               same = result;
            } else {
               same = false;
            }

            if (!same) {
               return false;
            } else {
               boolean sameMid;
               if (this.mid == theme.mid) {
                  sameMid = result;
               } else {
                  sameMid = false;
               }

               if (!sameMid) {
                  return false;
               } else {
                  if (this.high == theme.high) {
                     same = result;
                  } else {
                     same = false;
                  }

                  if (!same) {
                     result = false;
                  }

                  return result;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from name's hash times 31; low and then mid are folded in with
      // Hashing.combine and 31; finally high is added, since Integer.hashCode(high) is high
      // itself.
      int hash = this.name.hashCode() * 31;
      int withLow = Hashing.combine(this.low, hash, 31);
      int withMid = Hashing.combine(this.mid, withLow, 31);
      return Integer.hashCode(this.high) + withMid;
   }

   @Override
   public final String toString() {
      String name = this.name;
      int low = this.low;
      int mid = this.mid;
      int high = this.high;
      // Produces text such as SpectrumTheme(name=x, low=1, mid=2, high=3).
      StringBuilder builder = new StringBuilder("SpectrumTheme(name=");
      builder.append(name);
      builder.append(", low=");
      builder.append(low);
      builder.append(", mid=");
      builder.append(mid);
      builder.append(", high=");
      builder.append(high);
      builder.append(")");
      return builder.toString();
   }
}
