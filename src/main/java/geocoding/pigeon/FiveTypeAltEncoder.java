/*
 * Supplies a single shared ObjectEncoder whose static block builds descriptors on class load, each
 * with a FieldMetaImpl using DEFAULT number encoding. Calling encode always throws, with the
 * thrown value built by ErrorFactory.create from the object.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class FiveTypeAltEncoder implements ObjectEncoder {
   /**
    * INSTANCE is set before the static block runs because static initializers execute in source
    * order.
    */
   public static final FiveTypeAltEncoder INSTANCE = new FiveTypeAltEncoder();

   // Properties for field numbers 1 to 5
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(4, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(5, NumberEncoding.DEFAULT)));
   }

   /**
    * Ignores obj2 and never completes normally.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
