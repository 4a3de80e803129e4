/*
 * Holds a single ObjectEncoder and builds two DEFAULT-encoded field descriptors when the class
 * loads. Its encode method throws the value ErrorFactory.create builds from the object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class TwoTypeFourthEncoder implements ObjectEncoder {
   /**
    * Assigned first, because static initializers run in source order.
    */
   public static final TwoTypeFourthEncoder INSTANCE = new TwoTypeFourthEncoder();

   // Properties for field numbers 1 and 2
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is ignored; no return path exists.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
