package platform.compat;

public final class Log {
    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
