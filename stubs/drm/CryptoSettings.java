// Stand-in for ExoPlayer's DRM crypto configuration.
package drm;

public class CryptoSettings {
}
