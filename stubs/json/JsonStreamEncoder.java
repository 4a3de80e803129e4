// Stand-in for datatransport's streaming JSON encoder.
package json;

import android.util.JsonWriter;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;
import java.io.Writer;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class JsonStreamEncoder implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> defaultEncoder;
    private final boolean ignoreNulls;
    private int open; // objects opened by nested(), closed when their enclosing object ends

    public JsonStreamEncoder(Writer out, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> defaultEncoder, boolean ignoreNulls) {
        writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonStreamEncoder write(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof byte[]) {
            add((byte[]) value);
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            writer.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            ((ValueEncoder) valueEncoders.get(value.getClass())).encode(value, this);
        } else {
            // Maps also fall through to here and need an object encoder; the library's encoder
            // writes a Map's entries as fields and rejects non-String keys.
            writer.beginObject();
            inline(value);
            writer.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }

    public JsonStreamEncoder inline(Object value) throws IOException {
        ObjectEncoder encoder = objectEncoders.getOrDefault(value.getClass(), defaultEncoder);
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        int mark = open;
        encoder.encode(value, this);
        for (; open > mark; open--) {
            writer.endObject();
        }
        return this;
    }

    // The library's encoder hands back a separate child context and throws if the parent is used
    // while that child is open; this one returns itself, so later adds land inside the nested
    // object until inline closes it.
    public JsonStreamEncoder nested(String name) throws IOException {
        writer.name(name).beginObject();
        open++;
        return this;
    }

    public JsonStreamEncoder add(String name, Object value) throws IOException {
        if (value != null || !ignoreNulls) {
            writer.name(name);
            write(value);
        }
        return this;
    }

    public JsonStreamEncoder add(String name, double value) throws IOException { return add(name, (Object) value); }
    public JsonStreamEncoder add(String name, int value) throws IOException { return add(name, (Object) value); }
    public JsonStreamEncoder add(String name, long value) throws IOException { return add(name, (Object) value); }
    public JsonStreamEncoder add(String name, boolean value) throws IOException { return add(name, (Object) value); }
    public JsonStreamEncoder nested(FieldDescriptor field) throws IOException { return nested(field.getName()); }
    public JsonStreamEncoder add(FieldDescriptor field, Object value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(FieldDescriptor field, float value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(FieldDescriptor field, double value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(FieldDescriptor field, int value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(FieldDescriptor field, long value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(FieldDescriptor field, boolean value) throws IOException { return add(field.getName(), value); }
    public JsonStreamEncoder add(String value) throws IOException { return write(value); }
    public JsonStreamEncoder add(float value) throws IOException { return write(value); }
    public JsonStreamEncoder add(double value) throws IOException { return write(value); }
    public JsonStreamEncoder add(int value) throws IOException { return write(value); }
    public JsonStreamEncoder add(long value) throws IOException { return write(value); }
    public JsonStreamEncoder add(boolean value) throws IOException { return write(value); }

    public JsonStreamEncoder add(byte[] value) throws IOException {
        writer.value(Base64.getEncoder().encodeToString(value));
        return this;
    }
}
