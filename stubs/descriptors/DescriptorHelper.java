// Stand-in for the encoder code generator's field-descriptor helper.
package descriptors;

import com.google.firebase.encoders.FieldDescriptor;
import java.lang.annotation.Annotation;

public class DescriptorHelper {
    /** A builder for field "field" + the property's number, carrying property as an annotation of type. */
    public static FieldDescriptor.Builder withProperty(Class<? extends Annotation> type, Annotation property) {
        int number = property instanceof geocoding.pigeon.FieldMeta ? ((geocoding.pigeon.FieldMeta) property).number() : ((platform.compat.ProtobufField) property).number();
        return FieldDescriptor.builder("field" + number).withProperty(type.cast(property));
    }

    public static FieldDescriptor build(FieldDescriptor.Builder builder) {
        return builder.build();
    }
}
