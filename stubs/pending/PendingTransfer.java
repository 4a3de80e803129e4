// Stand-in for a pending transfer (session and listener).
package pending;

public class PendingTransfer {
    public Object session;
    public Object listener;

    public PendingTransfer(Object session, Object listener) {
        this.session = session;
        this.listener = listener;
    }
}
