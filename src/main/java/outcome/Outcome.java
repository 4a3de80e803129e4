// The camera plugin's result of a native-to-Dart call.
package outcome;

public class Outcome {
    public final Object value;
    public final boolean failed;
    public final Throwable error;

    public Outcome(Object value, Throwable error) {
        this.value = value;
        this.failed = error != null;
        this.error = error;
    }

    /** Hands value to callback as a successful Outcome. */
    public static void deliver(Object value, OutcomeCallback callback) {
        callback.onOutcome(new Outcome(value, null));
    }
}
