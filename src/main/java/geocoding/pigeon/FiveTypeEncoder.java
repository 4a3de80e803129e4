/*
 * Holds a single shared ObjectEncoder instance and, on class initialization, builds one descriptor
 * per field number with a FieldMetaImpl in DEFAULT encoding. encode does no writing; it throws
 * what ErrorFactory.create returns for the given object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class FiveTypeEncoder implements ObjectEncoder {
   /**
    * Created before the static block, since Java runs static initializers in the order they
    * appear.
    */
   public static final FiveTypeEncoder INSTANCE = new FiveTypeEncoder();

   // Properties for field numbers 1 to 5
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(4, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(5, NumberEncoding.DEFAULT)));
   }

   /**
    * The second parameter is unused; every call ends by throwing.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
