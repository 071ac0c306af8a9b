/*
 * Holds one MediaPlayer and releases it when the thread runs.
 */
package com.lorretec;

import android.media.MediaPlayer;

/**
 * Releases a MediaPlayer off the calling thread.
 */
public final class PlayerReleaseThread extends Thread {
    public final MediaPlayer mediaPlayer;

    public PlayerReleaseThread(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        // This runs on the new thread only when it is started with start(); calling run() directly
        // releases on the caller's thread.
        this.mediaPlayer.release();
    }
}
