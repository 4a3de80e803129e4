/*
 * Offers a single shared ObjectEncoder whose static initializer builds a descriptor for each
 * listed field number, each carrying a DEFAULT-encoded FieldMetaImpl. encode throws the value
 * created by ErrorFactory.create from its first argument.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class ThreeTypeSecondEncoder implements ObjectEncoder {
   /**
    * Created before the static block below, following source order.
    */
   public static final ThreeTypeSecondEncoder INSTANCE = new ThreeTypeSecondEncoder();

   // Properties for field numbers 1 to 3
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
   }

   /**
    * The context argument is never read.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
