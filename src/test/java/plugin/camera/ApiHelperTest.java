/*
 * Checks that each ApiHelper wrapper reaches the real platform API under Robolectric, by building
 * ImageReaders and reading back the max images, usage and format the wrappers set. It also checks
 * the handwriting flag, two flag objects' raw values, and how selected items are read from a
 * Bundle.
 */
package plugin.camera;

import static org.junit.Assert.*;

import android.media.ImageReader;
import android.os.Bundle;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    @Test
    public void wrappersCallThePlatform() {
        ImageReader.Builder b = ApiHelper.newImageReaderBuilder(640, 480);
        ApiHelper.setMaxImagesTo7(b);
        ApiHelper.setReaderUsage(b);
        ImageReader r = b.build();
        assertEquals(7, r.getMaxImages());
        assertEquals(256L, r.getUsage());
        // A fresh builder is used so the second reader does not inherit the usage set above.
        b = ApiHelper.newImageReaderBuilder(640, 480);
        ApiHelper.setMaxImagesTo4(b);
        ApiHelper.setPrivateFormat(b);
        r = b.build();
        assertEquals(4, r.getMaxImages());
        assertEquals(34, r.getImageFormat());
        View v = new View(RuntimeEnvironment.getApplication());
        ApiHelper.disableHandwriting(v);
        assertFalse(v.isAutoHandwritingEnabled());
        assertEquals(4096L, ApiHelper.getPackageInfoFlags().getValue());
        assertEquals(0L, ApiHelper.getResolveInfoFlags().getValue());
        Bundle x = new Bundle();
        // Without the "selectedItems" key the result is null; after storing a one-item list, that
        // list comes back.
        assertNull(ApiHelper.getSelectedItems(x));
        x.putParcelableArrayList("selectedItems", new java.util.ArrayList<>(java.util.List.of(x)));
        assertEquals(1, ApiHelper.getSelectedItems(x).size());
    }
}
