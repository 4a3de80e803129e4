// Stand-in for CameraX's camera2 device quirk registry.
package quirk;

import capture.QuirkSet;
import java.util.ArrayList;
import java.util.List;

public class QuirkRegistry {
    /** The quirks this device has; no device check is known here, so none are loaded. */
    private static final List<Object> QUIRKS = new ArrayList<>();

    public static QuirkSet getQuirks() {
        return new QuirkSet(QUIRKS);
    }
}
