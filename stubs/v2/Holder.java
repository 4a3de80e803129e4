// Stand-in for a minified single-value holder.
package v2;

public class Holder {
    public Object value;
}
