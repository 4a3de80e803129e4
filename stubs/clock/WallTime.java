// Stand-in for datatransport's wall-time clock.
package clock;

public class WallTime {
}
