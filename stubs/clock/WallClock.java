// Stand-in for datatransport's wall-time clock (the same clock as WallTime).
package clock;

public class WallClock extends WallTime {
}
