/*
 * Registers getCameraState, getZoomState and isZslSupported on three message channels sharing one
 * codec, taken from the api's registrar or, when api is null, a new ApiCodec(0). Each handler is a
 * CameraInfoHandler holding the api and an index of 0, 1 or 2 that picks the query; a null api
 * sets all three handlers to null.
 */
package platform.compat;

public abstract class CameraInfoSetup {
    public static void setUp(messaging.Messenger binaryMessenger, camerax.ProxyApi api) {
        binaryMessenger.getClass();
        messaging.Codec codec;
        if (api != null) codec = api.registrar.getCodec();
        else codec = new camerax.ApiCodec(0);

        messaging.MessageChannel channel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraInfo.getCameraState", codec, 0);
        if (api != null) channel.setMessageHandler(new camerax.CameraInfoHandler(api, 0));
        else channel.setMessageHandler(null);

        messaging.MessageChannel channel2 = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraInfo.getZoomState", codec, 0);
        if (api != null) channel2.setMessageHandler(new camerax.CameraInfoHandler(api, 1));
        else channel2.setMessageHandler(null);

        messaging.MessageChannel channel3 = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraInfo.isZslSupported", codec, 0);
        if (api != null) channel3.setMessageHandler(new camerax.CameraInfoHandler(api, 2));
        else channel3.setMessageHandler(null);
    }

}
