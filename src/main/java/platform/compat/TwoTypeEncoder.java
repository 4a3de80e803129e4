/*
 * Shares one INSTANCE of an ObjectEncoder; loading the class builds descriptors for tags 1 and 2,
 * both with default number encoding.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class TwoTypeEncoder implements ObjectEncoder {
    public static final TwoTypeEncoder INSTANCE;

    static {
        TwoTypeEncoder encoder = new TwoTypeEncoder();
        INSTANCE = encoder;
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // Never encodes: it throws the Throwable created from obj.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
