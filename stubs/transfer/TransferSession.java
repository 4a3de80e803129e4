// Stand-in for a transfer session.
package transfer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TransferSession {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public Boolean outcome;

    public void complete(TransferListener listener, boolean success) {
        outcome = success;
        if (!success) {
            listener.onException(new IOException("Transfer failed"));
        }
    }
}
