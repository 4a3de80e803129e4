/*
 * Keeps one shared ObjectEncoder that, when the class loads, builds a single descriptor tagged
 * with a DEFAULT-encoded FieldMetaImpl. encode always throws the value ErrorFactory.create
 * returns.
 */
package geocoding.pigeon;

import app.bridge.ErrorFactory;
import com.google.firebase.encoders.ObjectEncoder;
import descriptors.DescriptorHelper;

public final class OneTypeEncoder implements ObjectEncoder {
   public static final OneTypeEncoder INSTANCE = new OneTypeEncoder();

   // Property for field number 1
   static {
      DescriptorHelper.build(DescriptorHelper.withProperty(FieldMeta.class, new FieldMetaImpl(1, NumberEncoding.DEFAULT)));
   }

   /**
    * obj2 is ignored.
    */
   @Override
   public final void encode(Object obj, Object obj2) {
      throw ErrorFactory.create(obj);
   }
}
