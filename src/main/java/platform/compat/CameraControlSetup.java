/*
 * Wires five camera-control operations to a binary messenger: enableTorch, setZoomRatio,
 * startFocusAndMetering, cancelFocusAndMetering and setExposureCompensationIndex each get their
 * own named message channel, and all five share one codec taken from the api's registrar or, with
 * a null api, a new ApiCodec(0). Each installed handler is a CameraControlHandler holding the same
 * api plus an index from 0 to 4 that picks the operation its channel serves, so the index order
 * must match the handler's own dispatch. With a null api every channel's handler is set to null.
 */
package platform.compat;

public abstract class CameraControlSetup {
    public static void setUp(messaging.Messenger binaryMessenger, camerax.ProxyApi api) {
        // Called only for its effect: a null messenger fails here with a NullPointerException
        // before any channel is created.
        binaryMessenger.getClass();
        messaging.Codec codec;
        if (api != null) codec = api.registrar.getCodec();
        else codec = new camerax.ApiCodec(0);

        messaging.MessageChannel enableTorchChannel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.enableTorch", codec, 0);
        if (api != null) enableTorchChannel.setMessageHandler(new camerax.CameraControlHandler(api, 0));
        else enableTorchChannel.setMessageHandler(null);

        messaging.MessageChannel setZoomRatioChannel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio", codec, 0);
        if (api != null) setZoomRatioChannel.setMessageHandler(new camerax.CameraControlHandler(api, 1));
        else setZoomRatioChannel.setMessageHandler(null);

        messaging.MessageChannel startFocusAndMeteringChannel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.startFocusAndMetering", codec, 0);
        if (api != null) startFocusAndMeteringChannel.setMessageHandler(new camerax.CameraControlHandler(api, 2));
        else startFocusAndMeteringChannel.setMessageHandler(null);

        messaging.MessageChannel cancelFocusAndMeteringChannel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.cancelFocusAndMetering", codec, 0);
        if (api != null) cancelFocusAndMeteringChannel.setMessageHandler(new camerax.CameraControlHandler(api, 3));
        else cancelFocusAndMeteringChannel.setMessageHandler(null);

        messaging.MessageChannel setExposureCompensationIndexChannel = new messaging.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setExposureCompensationIndex", codec, 0);
        if (api != null) setExposureCompensationIndexChannel.setMessageHandler(new camerax.CameraControlHandler(api, 4));
        else setExposureCompensationIndexChannel.setMessageHandler(null);
    }

}
