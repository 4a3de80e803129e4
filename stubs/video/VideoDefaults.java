// Stand-in for the video library's default value.
package video;

public class VideoDefaults {
    public static final Object DEFAULT = new Object();
}
