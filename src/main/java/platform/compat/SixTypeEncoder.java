/*
 * Offers a shared INSTANCE of an ObjectEncoder whose static initializer builds six field
 * descriptors, tags 1 through 6 in order, all using default number encoding; its encode method
 * never writes a field.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class SixTypeEncoder implements ObjectEncoder {
    public static final SixTypeEncoder INSTANCE;

    static {
        SixTypeEncoder encoder = new SixTypeEncoder();
        INSTANCE = encoder;
        // Each line pairs ProtobufField with a fresh ProtobufFieldImpl carrying the next tag, so
        // tags follow the order of these lines.
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(3, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(4, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(5, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(6, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // Every call ends by throwing the Throwable that ExceptionFactory.create returns for obj,
        // so nothing is encoded.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
