// Stand-in for CameraX's device quirks; this host reports none until set.
package quirks;

import capture.QuirkSet;
import java.util.ArrayList;

public class CoreQuirks {
    public static QuirkSet current = new QuirkSet(new ArrayList<>());
}
