/*
 * Holds one public, mutable int count, which starts at zero.
 */
package app.vsync;

public class Counter {
    public int count;
}
