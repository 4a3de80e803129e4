// The camera plugin's image-saved callback.
package support;

import core.CaptureException;
import java.io.File;
import outcome.Outcome;
import outcome.OutcomeCallback;

public class SaveCallback {
    public final File file;
    public final OutcomeCallback outcomeCallback;

    public SaveCallback(File file, OutcomeCallback outcomeCallback) {
        this.file = file;
        this.outcomeCallback = outcomeCallback;
    }

    /** Delivers the failed save as a failed Outcome. */
    public void onError(CaptureException e) {
        outcomeCallback.onOutcome(new Outcome(null, e));
    }
}
