/*
 * Provides a shared INSTANCE of an ObjectEncoder; loading the class builds a single descriptor for
 * field tag 1 using default number encoding.
 */
package platform.compat;

import com.google.firebase.encoders.ObjectEncoder;

public final class SingleTypeEncoder implements ObjectEncoder {
    public static final SingleTypeEncoder INSTANCE;

    static {
        SingleTypeEncoder encoder = new SingleTypeEncoder();
        INSTANCE = encoder;
        encoding.DescriptorBuilder.build(encoding.DescriptorBuilder.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // No output is written; the call throws the Throwable made from obj.
        throw app.bridge.ExceptionFactory.create(obj);
    }
}
