// Stand-in for ExoPlayer's DRM event dispatcher.
package drm;

public interface DrmEventSink {
}
