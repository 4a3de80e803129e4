// Stand-in for a transfer's failure listener.
package transfer;

public interface TransferListener {
    void onException(Exception exception);
}
