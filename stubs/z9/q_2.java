// Stand-in for a minified owner whose q forces value 2.
package z9;

public class q_2 {
    public Object q;
}
