// Stand-in for CameraX's video stabilization feature.
package featuretype;

import core.CameraDetails;
import feature.CameraFeature;
import stabilization.StabilizationSetting;
import usecase.SessionSetup;

public class StabilizationFeature implements CameraFeature {
    public final StabilizationSetting mode;

    public StabilizationFeature(StabilizationSetting mode) {
        this.mode = mode;
    }

    @Override
    public FeatureKind type() {
        return FeatureKind.VIDEO_STABILIZATION;
    }

    @Override
    public boolean isSupported(SessionSetup sessionSetup, CameraDetails cameraInfo) {
        return cameraInfo.stabilizationModes.contains(mode);
    }

    @Override
    public String toString() {
        return "VideoStabilization(" + mode + ")";
    }
}
