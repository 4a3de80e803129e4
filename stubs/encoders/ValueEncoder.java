// Stand-in for the encoders library's object encoder, under platform.compat's name.
package encoders;

@SuppressWarnings("rawtypes")
public interface ValueEncoder extends com.google.firebase.encoders.ObjectEncoder {
}
