// Stand-in for ExoPlayer's log helper.
package t2;

public final class Logger {
    public static void error(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }
}
