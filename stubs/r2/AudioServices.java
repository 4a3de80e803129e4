// Stand-in for ExoPlayer's audio manager helper.
package r2;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
