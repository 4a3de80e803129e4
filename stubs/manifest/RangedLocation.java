// Stand-in for ExoPlayer's ranged URI.
package manifest;

public class RangedLocation {
}
