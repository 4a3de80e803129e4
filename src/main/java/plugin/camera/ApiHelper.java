/*
 * Static helpers that each make a single Android framework call and hold no state. They configure
 * ImageReader and SurfaceControl builders, crop a surface in a transaction, block on a sync fence,
 * turn off auto handwriting, register a back callback, build package-query flags and read a typed
 * parcelable list.
 */
package plugin.camera;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class ApiHelper {
    public static void setMaxImagesTo4(ImageReader.Builder builder) {
        // Caps how many images the reader can hold at once at 4; setMaxImagesTo7 below allows 7.
        builder.setMaxImages(4);
    }

    public static void setMaxImagesTo7(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static void setPrivateFormat(ImageReader.Builder builder) {
        // ImageFormat.PRIVATE is an opaque, implementation-defined buffer format rather than a
        // layout for reading on the CPU.
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setReaderUsage(ImageReader.Builder builder) {
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void setSurfaceVisible(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static void noOp() {
    }

    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread with no timeout until the fence signals.
        syncFence.awaitForever();
    }

    public static void setCropRect(SurfaceControl.Transaction transaction, SurfaceControl sc, Rect crop) {
        transaction.setCrop(sc, crop);
    }

    public static void disableHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Uses the default priority, so callbacks registered at a higher priority run first.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Asks for each package's requested permissions to be included.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // Zero means no extra resolve flags.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static ArrayList getSelectedItems(Bundle bundle) {
        // Uses the class-checked Bundle getter; it returns null when "selectedItems" is absent.
        return bundle.getParcelableArrayList("selectedItems", Parcelable.class);
    }

    public static ImageReader.Builder newImageReaderBuilder(int w, int h) {
        return new ImageReader.Builder(w, h);
    }
}
