// Stand-in for a library's four-value holder (e.g. a transport request: context, URL, key, batch).
package channel;

public class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ValueHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
