// Stand-in for ExoPlayer's DRM session error.
package drm;

public class SessionFailure {
}
