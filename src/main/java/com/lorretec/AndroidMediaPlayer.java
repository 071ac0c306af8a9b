/*
 * Adapts android.media.MediaPlayer to the BasePlayer interface and registers itself for all six
 * MediaPlayer callbacks, which it translates into eventListener calls. The expected order is
 * initPlayer, then setDataSource, then prepare. Preparation is asynchronous, and onPrepared starts
 * playback on its own. The preparing flag links prepare to onInfo and limits render-start
 * notifications to one per prepare. release detaches everything and hands the native player to a
 * background thread, after which mediaPlayer is null.
 */
package com.lorretec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.HashMap;

/**
 * Adapts android.media.MediaPlayer to the player base class. Most failures are not thrown; they
 * are reported to the VideoView in eventListener.
 */
public final class AndroidMediaPlayer extends BasePlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public int bufferPercent;
    public boolean preparing;

    /**
     * Stores the application context rather than the one passed in; it is later used for URI data
     * sources and network speed.
     */
    public AndroidMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final void initPlayer() {
        // A player that already exists is reused, and its listeners are registered again.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        this.mediaPlayer = mediaPlayer;
        // MediaPlayer accepts the stream type only before it is prepared, so it is set here at
        // init.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public final void setDataSource(String path, HashMap headers) {
        try {
            // The path is parsed as a Uri and the headers go with the request; any failure,
            // including a malformed source, is reported instead of thrown.
            this.mediaPlayer.setDataSource(this.context, Uri.parse(path), headers);
        } catch (Exception e) {
            eventListener.onError();
        }
    }

    @Override
    public final void setDataSource(AssetFileDescriptor fd) {
        try {
            // Only the descriptor's range from its start offset for its length is played, which
            // allows a single entry inside a packed asset file.
            this.mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            eventListener.onError();
        }
    }

    @Override
    public final void setOptions() {
    }

    @Override
    public final void prepare() {
        try {
            // The flag is set before prepareAsync, so the first render-start after this prepare is
            // forwarded even if it arrives quickly.
            this.preparing = true;
            this.mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
    }

    @Override
    public final void start() {
        try {
            this.mediaPlayer.start();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }

    }

    @Override
    public final void pause() {
        try {
            this.mediaPlayer.pause();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
    }

    @Override
    public final void release() {
        // Listeners are detached first, so no player callbacks reach the view during teardown.
        // eventListener is cleared after stop, whose failure is still reported to the view.
        this.mediaPlayer.setOnErrorListener(null);
        this.mediaPlayer.setOnCompletionListener(null);
        this.mediaPlayer.setOnInfoListener(null);
        this.mediaPlayer.setOnBufferingUpdateListener(null);
        this.mediaPlayer.setOnPreparedListener(null);
        this.mediaPlayer.setOnVideoSizeChangedListener(null);

        try {
            this.mediaPlayer.stop();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }
        eventListener = null;

        // The local copy lets the release thread own the player after the field is cleared.
        final MediaPlayer mp = this.mediaPlayer;
        this.mediaPlayer = null;
        // the native player is released off the calling thread
        (new PlayerReleaseThread(mp)).start();
    }

    @Override
    public final void reset() {
        try {
            this.mediaPlayer.stop();
        } catch (IllegalStateException e) {
            eventListener.onError();
        }

        // reset still runs when stop fails, returning the player to idle with no surface or
        // display and full volume, ready for a new data source.
        this.mediaPlayer.reset();
        this.mediaPlayer.setSurface(null);
        this.mediaPlayer.setDisplay(null);
        this.mediaPlayer.setVolume(1.0F, 1.0F);
    }

    @Override
    public final boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        // Holds the last percent from onBufferingUpdate, or 0 until the first update arrives.
        return this.bufferPercent;
    }

    @Override
    public void seekTo(long time) {
        try {
            // MediaPlayer.seekTo takes int milliseconds, so the long position is narrowed.
            this.mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            eventListener.onError();
        }

    }

    @Override
    public final void setLooping(boolean looping) {
        this.mediaPlayer.setLooping(looping);
    }

    @Override
    public final void setVolume(float v1, float v2) {
        this.mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public final void setSpeed(float speed) {
        // Playback params need API 23. On older devices speed changes are ignored and getSpeed
        // reports 1.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Copies the current playback params and changes only the speed, so other settings
                // such as pitch are kept.
                this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                eventListener.onError();
            }
        }

    }

    @Override
    public final float getSpeed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 1.0F;
        } else {
            try {
                return this.mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                // A failed read is reported and then treated as normal speed.
                eventListener.onError();
                return 1.0F;
            }
        }
    }

    @Override
    public final long getTcpSpeed() {
        // Network speed is read through the stored application context, not from the player.
        return RangeCheckBase.getNetworkSpeed(this.context);
    }

    @Override
    public long getCurrentPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return this.mediaPlayer.getDuration();
    }

    @Override
    public final void setSurface(Surface surface) {
        try {
            this.mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            eventListener.onError();
        }

    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        try {
            this.mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            eventListener.onError();
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent is MediaPlayer's buffered share of the stream, from 0 to 100.
        this.bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        eventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        eventListener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Render start is forwarded only once per prepare, while
        // other info codes always pass through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (this.preparing) {
                // preparing is cleared after forwarding, so a later render-start is ignored until
                // prepare sets the flag again.
                eventListener.onInfo(what, extra);
                this.preparing = false;
            }
        } else {
            eventListener.onInfo(what, extra);
        }

        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The listener hears of preparation before playback starts, so it can set up before the
        // first frame.
        eventListener.onPrepared();
        this.start();
        boolean hasVideo = false;

        try {
            // If track info cannot be read, the stream
            // counts as having no video.
            for (MediaPlayer.TrackInfo info : this.mediaPlayer.getTrackInfo()) {
                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    hasVideo = true;
                    break;
                }
            }
        } catch (Exception e) {
            hasVideo = false;
        }

        // audio-only streams never report the first video frame, so signal it here
        if (!hasVideo) {
            eventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read from the player rather than from the callback arguments; a 0 width or
        // height, as reported for audio-only streams, is not passed on.
        int vw = mp.getVideoWidth();
        int vh = mp.getVideoHeight();
        if (vw != 0 && vh != 0) {
            eventListener.onVideoSizeChanged(vw, vh);
        }

    }
}
