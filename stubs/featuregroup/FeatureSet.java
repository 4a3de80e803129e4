// Stand-in for CameraX's feature group.
package featuregroup;

import java.util.List;

public class FeatureSet {
    public final List<?> features;

    public FeatureSet(List<?> features) {
        this.features = features;
    }
}
