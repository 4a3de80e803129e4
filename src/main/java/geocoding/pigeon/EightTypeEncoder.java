/*
 * Provides one shared ObjectEncoder whose static initializer builds a descriptor for each listed
 * field number, each tagged with a FieldMetaImpl that uses NumberEncoding.DEFAULT. Its encode
 * method never returns normally, because it throws whatever ErrorFactory.create builds from the
 * object passed in.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class EightTypeEncoder implements ObjectEncoder {
   /**
    * Static initializers run in textual order, so INSTANCE exists before the descriptors below are
    * built.
    */
   public static final EightTypeEncoder INSTANCE = new EightTypeEncoder();

   // Properties for field numbers 1 to 8
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(2, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(3, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(4, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(5, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(6, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(7, NumberEncoding.DEFAULT)));
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(8, NumberEncoding.DEFAULT)));
   }

   /**
    * The context argument obj2 is not read; only obj is passed on to build the thrown value.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
