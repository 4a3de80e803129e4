/*
 * Keeps a shared ObjectEncoder and builds two descriptors at class load, each with a
 * DEFAULT-encoded FieldMetaImpl. encode throws the ErrorFactory.create result for the object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class TwoTypeAltEncoder implements ObjectEncoder {
   /**
    * Set before the static block, which runs next in textual order.
    */
   public static final TwoTypeAltEncoder INSTANCE = new TwoTypeAltEncoder();

   // Properties for field numbers 1 and 2
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is unused.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
