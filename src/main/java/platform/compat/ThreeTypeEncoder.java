/*
 * Keeps a shared INSTANCE of an ObjectEncoder; class initialization builds three descriptors, tags
 * 1, 2 and 3, each with default number encoding.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThreeTypeEncoder implements ObjectEncoder {
    public static final ThreeTypeEncoder INSTANCE;

    static {
        ThreeTypeEncoder encoder = new ThreeTypeEncoder();
        INSTANCE = encoder;
        // Tags are consecutive, one ProtobufFieldImpl per descriptor.
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, NumberEncoding.DEFAULT)));
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // encode always throws the Throwable made from obj.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
