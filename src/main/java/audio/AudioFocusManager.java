package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

/**
 * The audio focus of a player: asked for when made, with the player's audio attributes; focus
 * changes are delivered on the given handler.
 */
public class AudioFocusManager {
    private AudioManager audioManager;
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };
    private AudioFocusRequest request;

    public AudioFocusManager(Context context, Handler handler, AudioAttributes attributes) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(listener, handler)
                    .build();
            audioManager.requestAudioFocus(request);
        } else {
            audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /** Gives the focus back. */
    public void abandon() {
        if (audioManager == null) {
            return;
        }
        if (request != null) {
            audioManager.abandonAudioFocusRequest(request);
        } else {
            audioManager.abandonAudioFocus(listener);
        }
    }

    /** Gives the focus back for good. */
    public void release() {
        abandon();
        audioManager = null;
    }
}
