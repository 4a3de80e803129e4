// Stand-in for datatransport's JSON encoder configuration.
package json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import java.util.Map;

public class EncoderConfig {
    public Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public ObjectEncoder<Object> defaultEncoder;
    public boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> defaultEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
