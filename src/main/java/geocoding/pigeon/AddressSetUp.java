/*
 * Registers handlers for the Address calls on a messenger, one message channel per call name under
 * the geocoding_android Address prefix. With a plugin holder, every channel shares the plugin's
 * codec and gets an AddressHandler built from that holder plus an integer that selects the call.
 * With a null holder, every channel is built on a new PigeonCodec and given a null handler. The
 * same twenty channel names are used in both cases, so the holder decides only what is attached to
 * them.
 */
package geocoding.pigeon;

import codecs.PigeonCodec;
import handlers.AddressHandler;
import plugin.camera.PluginHolder;

/**
 * Abstract and holding only the static setUp, so it carries no instance state and is used without
 * creating an object.
 */
public abstract class AddressSetUp {
   /**
    * The messenger is passed unchanged to each channel. A non-null holder must have a non-null
    * plugin, because its codec is read before any channel is made.
    */
   public static void setUp(messaging.Messenger binaryMessenger, final PluginHolder pluginHolder) {
      // Chosen once and shared by all twenty channels, so the two branches below never mix codecs
      // within one call.
      messaging.Codec codec = null;
      if(pluginHolder != null) {
         // Taking the codec from the plugin means every Address channel uses the same codec
         // instance the plugin returns.
         codec = pluginHolder.plugin.getCodec();
      } else {
         // Without a holder no handler is attached anywhere below, so this codec only serves to
         // construct the channels.
         codec = new PigeonCodec(3);
      }

      // Both variables are reused for each registration, and the handler is reassigned in both
      // branches before each use, so no handler leaks from one channel to the next.
      messaging.MessageChannel channel;
      AddressHandler handler;
      // Every channel here is built with the same trailing argument 0, so a new channel should
      // pass it too to match its neighbours.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getAddressLine", codec, 0);
      if(pluginHolder != null) {
         // getAddressLine takes index 0 and, unlike the later channels, passes its handler inline
         // rather than through the handler variable.
         channel.setMessageHandler(new AddressHandler(pluginHolder, 0));
      } else {
         channel.setMessageHandler(null);
      }

      // getAdminArea takes index 2, not 1; index 1 is given to hasLongitude at the end, so the
      // indices do not follow channel order.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getAdminArea", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 2);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // From here each channel takes the next index in order, for example getCountryCode 3 and
      // getCountryName 4, up to hasLatitude 19.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getCountryCode", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 3);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getCountryName", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 4);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getFeatureName", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 5);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getLatitude", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 6);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getLocale", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 7);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getLocality", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 8);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getLongitude", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 9);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // getMaxAddressLineIndex takes index 10, which keeps the run going with no gap after
      // getLongitude at 9.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getMaxAddressLineIndex", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 10);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getPhone", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 11);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getPostalCode", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 12);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getPremises", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 13);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getSubAdminArea", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 14);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getSubLocality", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 15);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // The channel name is a plain string matched as written, so its spelling must stay the same
      // for calls to reach this handler.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getSubThouroughfare", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 16);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getThouroughfare", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 17);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.getUrl", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 18);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      // hasLatitude takes index 19, the highest used in this method.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.hasLatitude", codec, 0);
      if(pluginHolder != null) {
         handler = new AddressHandler(pluginHolder, 19);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Address.hasLongitude", codec, 0);
      if(pluginHolder != null) {
         // hasLongitude takes index 1, the one number skipped after getAddressLine. Together the
         // twenty channels use each index from 0 through 19 exactly once, so a new channel should
         // take index 20.
         handler = new AddressHandler(pluginHolder, 1);
      } else {
         handler = null;
      }

      // This is the last registration; after it every Address channel either has a handler or has
      // been explicitly given null.
      channel.setMessageHandler(handler);
   }
}
