/*
 * Holds one shared ObjectEncoder and builds descriptors during class initialization, each tagged
 * with a FieldMetaImpl in DEFAULT encoding. Its encode method always ends by throwing what
 * ErrorFactory.create returns for the object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class ThreeTypeFourthEncoder implements ObjectEncoder {
   /**
    * INSTANCE is initialized before the descriptors, because static initializers run in textual
    * order.
    */
   public static final ThreeTypeFourthEncoder INSTANCE = new ThreeTypeFourthEncoder();

   // Properties for field numbers 1 to 3
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is unused, and no path here completes normally.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
