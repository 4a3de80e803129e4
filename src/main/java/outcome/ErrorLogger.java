// The camera plugin's logger of failed Dart calls.
package outcome;

import android.util.Log;

public class ErrorLogger {
    public static void log(String label, Throwable error) {
        Log.e("ErrorLogger", label + " failed", error);
    }
}
