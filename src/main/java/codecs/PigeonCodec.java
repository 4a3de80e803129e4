package codecs;

import android.location.Address;
import android.location.Geocoder;
import api.ApiRegistrar;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;
import messaging.StandardCodec;
import ta.Registry;

/** The geocoding codec; bound to a registrar it writes plugin instances as identifiers. */
public class PigeonCodec extends StandardCodec {
    static final int INSTANCE = 100;
    public final int kind;
    public final ApiRegistrar registrar;

    public PigeonCodec(int kind) {
        this(kind, null);
    }

    public PigeonCodec(int kind, ApiRegistrar registrar) {
        this.kind = kind;
        this.registrar = registrar;
    }

    /** The instance manager identifiers are written to and read from; null when unbound. */
    protected Registry registry() {
        return registrar == null ? null : registrar.registry;
    }

    protected boolean isInstance(Object value) {
        return value instanceof Address || value instanceof Locale || value instanceof Geocoder || value instanceof Geocoder.GeocodeListener;
    }

    @Override
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        Registry registry = registry();
        if (registry != null && isInstance(value)) {
            // A host-created instance not known yet is added first.
            Long identifier = registry.getIdentifier(value);
            out.write(INSTANCE);
            out.writeLong(identifier != null ? identifier : registry.addHostCreatedInstance(value));
        } else {
            super.writeValue(out, value);
        }
    }

    @Override
    protected Object readValueOfType(int tag, ByteBuffer in) {
        Registry registry = registry();
        if (tag == INSTANCE && registry != null) return registry.getInstance(in.getLong());
        return super.readValueOfType(tag, in);
    }
}
