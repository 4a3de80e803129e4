// Stand-in for CameraX's set of device quirks.
package capture;

import java.util.List;

public class QuirkSet {
    public final List<?> quirks;

    public QuirkSet(List<?> quirks) {
        this.quirks = quirks;
    }

    /**
     * Matches subclasses too, unlike CameraX's exact-class check.
     */
    public Object get(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
