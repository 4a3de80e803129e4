/*
 * Extracts a finite double's significand as a long; isNormal passes zero and subnormals too,
 * rejecting only NaN and infinities.
 */
package platform.compat;

public abstract class DoubleBits {
    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }

    public static long getSignificand(double d) {
        Conditions.require("not a normal value", isNormal(d));
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d);
        bits &= 4503599627370495L;
        // Exponent -1023 (zero or subnormal) doubles the low 52 fraction bits; otherwise bit 52 is
        // added, so 1.0 gives 2^52.
        return exponent == -1023 ? bits << 1 : bits | 4503599627370496L;
    }

}
