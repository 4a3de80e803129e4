// Stand-in for CameraX's use case kinds.
package featuregroup;

public enum UseCaseKind {
    IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, IMAGE_ANALYSIS
}
