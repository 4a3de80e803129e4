// The camera plugin's outcome callback.
package outcome;

public interface OutcomeCallback {
    void onOutcome(Outcome outcome);
}
