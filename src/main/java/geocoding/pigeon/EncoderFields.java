/*
 * Builds two Firebase encoder field descriptors that carry FieldMeta properties.
 */
package geocoding.pigeon;

import com.google.firebase.encoders.FieldDescriptor;

/** The fields of an encoded map entry. */
public final class EncoderFields {
    /**
     * The key is field 1 and the value field 2, both with the default number encoding.
     */
    public static final FieldDescriptor MAP_KEY = FieldDescriptor.builder("key").withProperty(new FieldMetaImpl(1, NumberEncoding.DEFAULT)).build();
    public static final FieldDescriptor MAP_VALUE = FieldDescriptor.builder("value").withProperty(new FieldMetaImpl(2, NumberEncoding.DEFAULT)).build();
}
