package camerax;

import java.util.List;
import java.util.Map;
import ta.Registry;

/** The camerax codec; bound to a registrar, it writes plugin instances as their identifiers in its registry. */
public class ApiCodec extends codecs.PigeonCodec {
    public final ProxyApiRegistrar owner;

    public ApiCodec(int kind) {
        this(kind, null);
    }

    public ApiCodec(int kind, ProxyApiRegistrar owner) {
        super(kind, null);
        this.owner = owner;
    }

    @Override
    protected Registry registry() {
        return owner == null ? null : owner.registry;
    }

    /** Every value the standard codec does not write is a camera instance. */
    @Override
    protected boolean isInstance(Object value) {
        return !(value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof byte[] || value instanceof List || value instanceof Map);
    }
}
