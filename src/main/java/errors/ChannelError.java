package errors;

import java.util.Arrays;
import java.util.List;

/** An error answered to Dart as [code, message, details]. */
public class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    /** The error envelope for any throwable. */
    public static List<Object> wrap(Throwable error) {
        if (error instanceof ChannelError) {
            ChannelError channelError = (ChannelError) error;
            return Arrays.asList(channelError.code, channelError.getMessage(), channelError.details);
        }
        return Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
