// Stand-in for CameraX's large-JPEG quirk; own contents: a lists no models, e() reports the settable flag affected.
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();
    public static boolean affected;

    public static boolean e() {
        return affected;
    }
}
