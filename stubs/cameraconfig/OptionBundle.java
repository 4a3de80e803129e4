// Stand-in for CameraX's read-only config.
package cameraconfig;

import java.util.Set;

public interface OptionBundle {
    /** The options present, in a stable order. */
    Set listOptions();

    Object retrieveOption(ConfigOption option);
}
