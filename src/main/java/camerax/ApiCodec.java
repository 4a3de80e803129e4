package camerax;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/** The camerax codec; bound to a registrar, it writes plugin instances as their identifiers in its registry. */
public class ApiCodec extends messaging.StandardCodec {
    static final int INSTANCE = 100;
    public final int kind;
    public final ProxyApiRegistrar registrar;

    public ApiCodec(int kind) {
        this(kind, null);
    }

    public ApiCodec(int kind, ProxyApiRegistrar registrar) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (registrar == null || value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof byte[] || value instanceof List || value instanceof Map) {
            super.writeValue(out, value);
            return;
        }
        // A host-created instance not known yet is added first.
        Long identifier = registrar.registry.getIdentifier(value);
        out.write(INSTANCE);
        out.writeLong(identifier != null ? identifier : registrar.registry.addHostCreatedInstance(value));
    }

    @Override
    protected Object readValueOfType(int tag, ByteBuffer in) {
        if (tag == INSTANCE && registrar != null) return registrar.registry.getInstance(in.getLong());
        return super.readValueOfType(tag, in);
    }
}
