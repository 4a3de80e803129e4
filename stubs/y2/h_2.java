// Stand-in for a minified posted task.
package y2;

public abstract class h_2 implements Runnable {
}
