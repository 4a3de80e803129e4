/*
 * Registers handlers for the Locale calls on a messenger: a default constructor channel plus six
 * getter channels. With a plugin holder, every channel shares the plugin's codec and gets a
 * LocaleHandler from that holder, with an index that follows channel order from 0 through 6. With
 * a null holder, the channels are built on a new PigeonCodec and all get null handlers.
 */
package geocoding.pigeon;

import codecs.PigeonCodec;
import handlers.LocaleHandler;
import plugin.camera.PluginHolder;

/**
 * Abstract holder for the static setUp only; it has no instance state.
 */
public abstract class LocaleSetUp {
   public static void setUp(messaging.Messenger binaryMessenger, final PluginHolder pluginHolder) {
      messaging.Codec codec = null;
      if(pluginHolder != null) {
         // A non-null holder must carry a non-null plugin, because the codec is read from it.
         codec = pluginHolder.plugin.getCodec();
      } else {
         codec = new PigeonCodec(3);
      }

      messaging.MessageChannel channel;
      LocaleHandler handler;
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.pigeon_defaultConstructor", codec, 0);
      if(pluginHolder != null) {
         // The constructor channel takes index 0 and passes its handler inline instead of through
         // the handler variable.
         channel.setMessageHandler(new LocaleHandler(pluginHolder, 0));
      } else {
         channel.setMessageHandler(null);
      }

      // From here the indices rise by one per channel, getCountry 1 to getVariant 6, so a new
      // getter added at the end would take 7.
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getCountry", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 1);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getISO3Country", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 2);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getISO3Language", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 3);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getLanguage", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 4);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getScript", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 5);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
      channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Locale.getVariant", codec, 0);
      if(pluginHolder != null) {
         handler = new LocaleHandler(pluginHolder, 6);
      } else {
         handler = null;
      }

      channel.setMessageHandler(handler);
   }
}
