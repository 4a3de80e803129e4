// Stand-in for ExoPlayer's Util.constrainValue.
package t2;

public class g0_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
