// Stand-in for ExoPlayer's DASH segment index.
package support;

import manifest.RangedLocation;

public interface SegmentIndex {
    long getLatency(long position, long duration);

    long getDelay(long position);

    long getCount();

    RangedLocation getStream(long position);

    boolean isReady();

    long selectValue(long position, long duration);

    long getOffset(long position, long duration);

    long getPosition(long position);

    long seekBy(long position, long duration);

    long getUnknownValue(long position, long duration);
}
