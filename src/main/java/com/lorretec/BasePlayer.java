/*
 * Abstract contract for the media engine a VideoView drives; a subclass wraps a concrete player,
 * and the tests drive it as initPlayer, then setDataSource, then prepare, after which start,
 * pause, seekTo, reset and release control playback.
 */
package com.lorretec;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.HashMap;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A player behind the video view. eventListener receives the player's events; the caller sets it.
 */
public abstract class BasePlayer {
    public VideoView eventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, HashMap headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void setOptions();

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract int getBufferedPercentage();

    public abstract void seekTo(long time);

    public abstract void setLooping(boolean looping);

    public abstract void setVolume(float v1, float v2);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    /**
     * AndroidMediaPlayer answers this with bytes received per second, the same figure
     * RangeCheckBase.getNetworkSpeed computes.
     */
    public abstract long getTcpSpeed();

    /**
     * The tests treat positions and durations as milliseconds: seekTo(9000) on media 10000 long
     * gives a current position of 9000.
     */
    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);
}
