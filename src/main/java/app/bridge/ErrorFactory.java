package app.bridge;

import com.google.firebase.encoders.EncodingException;

/** Builds, without throwing, the error of an encoder that cannot encode obj. */
public class ErrorFactory {
    public static RuntimeException create(Object obj) {
        return new EncodingException("No encoder for " + (obj == null ? "null" : obj.getClass().getName()));
    }
}
