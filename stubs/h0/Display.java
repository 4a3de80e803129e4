// Stand-in for the recorder library's video source timebase.
package h0;

public class Display {
}
