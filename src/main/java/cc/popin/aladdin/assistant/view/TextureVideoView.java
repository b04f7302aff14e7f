/*
 * Playback needs both a video URI, set by playRawVideo, and a Surface, created in
 * onSurfaceTextureAvailable; whichever arrives second calls openVideo. openVideo creates or resets
 * the MediaPlayer, sets the source and callbacks, and prepares it asynchronously; the prepared
 * callback sets prepared and starts playback. The prepared flag gates replay and stop and is
 * cleared by stop, reset, release and on errors. When the surface is destroyed the player is
 * released, and a new surface reopens the stored URI.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Plays a video from res/raw on this TextureView with a MediaPlayer, looping when asked. Playback
 * starts once the video is prepared and the surface is there. Without looping, the end of the
 * video is reported as onVideoReset.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private Context videoContext;
    private Uri videoUri;
    private boolean looping;
    private boolean prepared;

    private VideoListener2 listener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setListener(VideoListener2 listener) {
        this.listener = listener;
    }

    public void playRawVideo(Context context, int rawId, boolean loop) {
        videoContext = context;
        videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
        looping = loop;
        // Without a surface the URI is only stored; onSurfaceTextureAvailable opens it later.
        if (surface != null) {
            openVideo();
        }
    }

    private void openVideo() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns an existing player to idle so that setDataSource may be called on it
            // again.
            mediaPlayer.reset();
        }
        prepared = false;
        try {
            mediaPlayer.setDataSource(videoContext, videoUri);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        mediaPlayer.setSurface(surface);
        mediaPlayer.setLooping(looping);
        // Playback starts here instead of in playRawVideo, because a MediaPlayer can start only
        // after it is prepared.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onVideoPrepared();
            }
            mp.start();
            if (listener != null) {
                listener.onVideoStarted();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onVideoReset();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            if (listener != null) {
                listener.onError();
            }
            // Returning true marks the error as handled, so the player does not go on to call the
            // completion listener.
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * Plays the prepared video again from its start.
     */
    public void replay() {
        if (mediaPlayer != null && prepared) {
            // seekTo and start are allowed in the completed state, so a non-looping video that has
            // finished can be played again.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            if (listener != null) {
                listener.onVideoStarted();
            }
        }
    }

    public void stop() {
        if (mediaPlayer != null && prepared) {
            // A stopped player must be prepared again; clearing prepared keeps replay from
            // starting it.
            mediaPlayer.stop();
            prepared = false;
        }
    }

    /**
     * Returns the player to its idle state; the next playRawVideo loads the video again.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            prepared = false;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so that the next openVideo creates a new player instead of using the
            // released one.
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (videoUri != null) {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        // Releases the player before the Surface it draws into; returning true lets the
        // TextureView release the SurfaceTexture.
        release();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    public interface VideoListener2 {
        void onVideoPrepared();

        void onVideoStarted();

        void onVideoReset();

        void onError();
    }
}
