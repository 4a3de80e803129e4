// Stand-in for CameraX's feature types.
package featuretype;

public enum FeatureKind {
    IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, RECORDING_QUALITY
}
