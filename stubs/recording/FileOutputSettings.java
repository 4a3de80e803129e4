// Stand-in for CameraX's file output options of a recording.
package recording;

import java.io.File;

public class FileOutputSettings {
    public static class FileSpec {
        public final File file;

        public FileSpec(File file) {
            this.file = file;
        }
    }

    public final FileSpec fileSpec;

    public FileOutputSettings(File file) {
        this.fileSpec = new FileSpec(file);
    }
}
