/*
 * Exposes one shared ObjectEncoder and builds its field descriptors when the class loads, each
 * tagged with a DEFAULT-encoded FieldMetaImpl. Its encode method always throws a value built from
 * the object by ErrorFactory.create.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class FourTypeEncoder implements ObjectEncoder {
   /**
    * Initialized ahead of the static block because static initializers run in textual order.
    */
   public static final FourTypeEncoder INSTANCE = new FourTypeEncoder();

   // Properties for field numbers 1 to 4
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(4, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is not used, and no path through this method returns.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
