/*
 * Exposes one shared INSTANCE of an ObjectEncoder whose class setup builds four field descriptors,
 * tagged 1 to 4, all with default number encoding.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class FourTypeEncoder implements ObjectEncoder {
    public static final FourTypeEncoder INSTANCE;

    static {
        FourTypeEncoder encoder = new FourTypeEncoder();
        INSTANCE = encoder;
        // Each descriptor attaches a ProtobufField property made by ProtobufFieldImpl with the
        // next tag in sequence.
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(3, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // encode cannot complete normally: it throws what ExceptionFactory.create returns for obj,
        // so nothing is written.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
