// Stand-in for CameraX's camera information.
package core;

import java.util.EnumSet;
import java.util.Set;
import stabilization.StabilizationSetting;

public class CameraDetails {
    /**
     * Always just OFF, whatever the camera; CameraX reports the modes the device supports.
     */
    public final Set<StabilizationSetting> stabilizationModes = EnumSet.of(StabilizationSetting.OFF);
}
