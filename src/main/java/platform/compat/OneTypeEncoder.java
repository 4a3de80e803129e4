/*
 * Holds a shared INSTANCE of an ObjectEncoder whose static setup builds one field descriptor with
 * tag 1 and default number encoding.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class OneTypeEncoder implements ObjectEncoder {
    public static final OneTypeEncoder INSTANCE;

    static {
        OneTypeEncoder encoder = new OneTypeEncoder();
        INSTANCE = encoder;
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // Always throws, using the Throwable created from obj.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
