/*
 * Keeps one ObjectEncoder instance and builds two descriptors at class initialization, each tagged
 * with a DEFAULT-encoded FieldMetaImpl. Every call to encode throws what ErrorFactory.create
 * returns.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class TwoTypeThirdEncoder implements ObjectEncoder {
   /**
    * Set ahead of the static block by textual order.
    */
   public static final TwoTypeThirdEncoder INSTANCE = new TwoTypeThirdEncoder();

   // Properties for field numbers 1 and 2
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is unused, and the method always throws.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
