/*
 * Registers handlers for the Geocoder calls on a messenger, choosing the codec and handlers from
 * the plugin holder in the same way as the other set-up classes. getFromLocation and
 * getFromLocationName choose their handler by device SDK level: at TIRAMISU or later they get a
 * GeocoderHandler from the holder, and below it they get an IndexedHandler built from a number
 * alone. The default constructor, isPresent and both PreAndroidApi33 calls get a GeocoderHandler
 * on every SDK level. With a null holder, every channel here is given a null handler.
 */
package geocoding.pigeon;

import android.os.Build;
import callbacks.IndexedHandler;
import codecs.PigeonCodec;
import handlers.GeocoderHandler;
import plugin.camera.PluginHolder;

public abstract class GeocoderSetUp {
   public static void setUp(messaging.Messenger binaryMessenger, final PluginHolder pluginHolder) {
      messaging.Codec codec = null;
      if(pluginHolder != null) {
         codec = pluginHolder.plugin.getCodec();
      } else {
         codec = new PigeonCodec(3);
      }

      messaging.MessageChannel channel;
      GeocoderHandler handler;
      // Holds the below-TIRAMISU alternative; it is built from an index only and never receives
      // the plugin holder.
      IndexedHandler fallbackHandler;
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_defaultConstructor", codec, 0);
      if(pluginHolder != null) {
         // The default constructor takes index 0; GeocoderHandler indices run 0 through 5 in
         // channel order.
         handler = new GeocoderHandler(pluginHolder, 0);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // Read once so that both version checks below agree.
      int sdkVersion = Build.VERSION.SDK_INT;
      int minApi = Build.VERSION_CODES.TIRAMISU;
      // From API 33 the plugin's handler serves the call, below it the fallback handler does.
      if(sdkVersion >= minApi) {
         channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocation", codec, 0);
         if(pluginHolder != null) {
            handler = new GeocoderHandler(pluginHolder, 1);
         } else {
            handler = null;
         }

         channel.setMessageHandler(handler);
      } else {
         channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocation", codec, 0);
         if(pluginHolder != null) {
            // The holder is only tested for null here and is not passed, so IndexedHandler(12) has
            // no reference to the plugin.
            fallbackHandler = new IndexedHandler(12);
         } else {
            fallbackHandler = null;
         }

         channel.setMessageHandler(fallbackHandler);
      }

      // Unlike getFromLocation, this channel gets a GeocoderHandler at every SDK level, so it is
      // never routed to the fallback.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationPreAndroidApi33", codec, 0);
      if(pluginHolder != null) {
         handler = new GeocoderHandler(pluginHolder, 2);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // Uses the sdkVersion value read once above, so both SDK checks take the same branch within
      // one setUp call.
      if(sdkVersion >= minApi) {
         channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationName", codec, 0);
         if(pluginHolder != null) {
            handler = new GeocoderHandler(pluginHolder, 3);
         } else {
            handler = null;
         }

         channel.setMessageHandler(handler);
      } else {
         channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationName", codec, 0);
         if(pluginHolder != null) {
            // Index 13 is the name-lookup counterpart of the 12 used for getFromLocation below
            // TIRAMISU.
            fallbackHandler = new IndexedHandler(13);
         } else {
            fallbackHandler = null;
         }

         channel.setMessageHandler(fallbackHandler);
      }

      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationNamePreAndroidApi33", codec, 0);
      if(pluginHolder != null) {
         handler = new GeocoderHandler(pluginHolder, 4);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // isPresent takes index 5, the last GeocoderHandler index, and does not depend on the SDK
      // level.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.isPresent", codec, 0);
      if(pluginHolder != null) {
         handler = new GeocoderHandler(pluginHolder, 5);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
   }
}
