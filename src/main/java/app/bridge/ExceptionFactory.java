package app.bridge;

/** The same factory under the name platform.compat's encoders use. */
public final class ExceptionFactory extends ErrorFactory {
}
