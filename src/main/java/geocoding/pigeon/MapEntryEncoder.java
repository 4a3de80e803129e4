/*
 * Encodes a Map.Entry through a firebase ObjectEncoderContext as two named fields. The kind passed
 * to the constructor selects the behaviour, and the two shared instances cover the writing case
 * and the refusing case.
 */
package geocoding.pigeon;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
   /**
    * Kind 0, the instance that actually writes entries.
    */
   public static final MapEntryEncoder entryEncoder = new MapEntryEncoder(0);
   /**
    * Kind 1, which reaches the default branch, so it always throws EncodingException.
    */
   public static final MapEntryEncoder fallbackEncoder = new MapEntryEncoder(1);
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   // Kind 0 writes a map entry as key and value fields; any other kind has no encoder.
   @Override
   public void encode(Object obj, Object obj2) throws IOException {
      switch (kind){
         case 0:
            // The cast throws ClassCastException if obj is not a Map.Entry; a null key or value is
            // passed to the context as is.
            Map.Entry<Object, Object> entry = (Map.Entry) obj;
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            // The key is added before the value, under EncoderFields.MAP_KEY and then MAP_VALUE.
            context.add(EncoderFields.MAP_KEY, entry.getKey());
            context.add(EncoderFields.MAP_VALUE, entry.getValue());
            return;

         default:
            // The message names the object's canonical class, and a null obj would throw
            // NullPointerException before this exception is built.
            throw new EncodingException("Couldn't find encoder for type " + String.valueOf(obj.getClass().getCanonicalName()));
      }
   }
}
