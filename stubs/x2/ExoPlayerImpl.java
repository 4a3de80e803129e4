// Stand-in for ExoPlayer's player implementation.
package x2;

import y2.AnalyticsCollector;

public class ExoPlayerImpl {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
}
