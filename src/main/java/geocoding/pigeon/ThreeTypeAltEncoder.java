/*
 * Provides a shared ObjectEncoder whose static block builds descriptors at class load, each
 * carrying a FieldMetaImpl in DEFAULT encoding. encode never returns; it throws what
 * ErrorFactory.create produces from the object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class ThreeTypeAltEncoder implements ObjectEncoder {
   /**
    * Assigned before the static block, following Java's textual order for static initializers.
    */
   public static final ThreeTypeAltEncoder INSTANCE = new ThreeTypeAltEncoder();

   // Properties for field numbers 1 to 3
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
   }

   /**
    * Only obj is used; obj2 is ignored.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
