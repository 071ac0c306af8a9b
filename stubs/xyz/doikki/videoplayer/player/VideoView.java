/*
 * Stand-in for DKVideoPlayer's VideoView, which no registry serves as a jar. It holds only the
 * callbacks AndroidMediaPlayer calls and keeps what they report in public fields.
 */
package xyz.doikki.videoplayer.player;

public class VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Unlike DKVideoPlayer, these callbacks only record state and tell no state listeners.
     */
    public int playState = STATE_IDLE;
    public int videoWidth;
    public int videoHeight;

    /** The player is prepared. */
    public void onPrepared() {
        this.playState = STATE_PREPARED;
    }

    /** Info from the player: 3 first frame rendered, 701 buffering, 702 buffering ended. */
    public void onInfo(int what, int extra) {
        if (what == 3) {
            this.playState = STATE_PLAYING;
        } else if (what == 701) {
            this.playState = STATE_BUFFERING;
        } else if (what == 702) {
            this.playState = STATE_BUFFERED;
        }
    }

    /** Playback reached the end. */
    public void onCompletion() {
        this.playState = STATE_PLAYBACK_COMPLETED;
    }

    /** The player failed. */
    public void onError() {
        this.playState = STATE_ERROR;
    }

    /** The video's size is known. */
    public void onVideoSizeChanged(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
