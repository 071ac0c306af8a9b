/*
 * Drives AndroidMediaPlayer against Robolectric's ShadowMediaPlayer and records which callbacks
 * reach a VideoView subclass, and in what order. Media is registered per data source with a
 * duration and a preparation delay. The main looper is advanced by hand, so asynchronous prepare,
 * seek, completion and scheduled errors fire only when a test idles it. A third test checks the
 * network-speed arithmetic shared by RangeCheckBase and the player.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class AndroidMediaPlayerTest {
    private static final String URL = "http://localhost/song.mp3";

    private final Context context = RuntimeEnvironment.getApplication();
    private final HashMap<String, String> headers = new HashMap<>();
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty event list.
     */
    private final RecordingView view = new RecordingView();

    /** Records the callbacks in the order they arrive. */
    static final class RecordingView extends VideoView {
        final List<String> events = new ArrayList<>();

        @Override
        public void onPrepared() {
            events.add("prepared");
            super.onPrepared();
        }

        @Override
        public void onInfo(int what, int extra) {
            events.add("info " + what);
            super.onInfo(what, extra);
        }

        @Override
        public void onCompletion() {
            events.add("completed");
            super.onCompletion();
        }

        @Override
        public void onError() {
            events.add("error");
            super.onError();
        }
    }

    /**
     * eventListener is set before initPlayer and setDataSource so that a failure raised while
     * opening already reaches the view, as the unknown-url case checks.
     */
    private AndroidMediaPlayer open(String url) {
        AndroidMediaPlayer player = new AndroidMediaPlayer(context);
        player.eventListener = view;
        player.initPlayer();
        player.setDataSource(url, headers);
        return player;
    }

    /**
     * Idling 100 ms passes the 50 ms preparation delay registered by the tests, so the prepared
     * callback has fired on return.
     */
    private AndroidMediaPlayer prepare() {
        AndroidMediaPlayer player = open(URL);
        player.prepare();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return player;
    }

    /**
     * The key is built from the same Uri and headers the player uses; a url never registered here
     * fails as unknown media.
     */
    private void register(ShadowMediaPlayer.MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL), headers), info);
    }

    @Test
    public void playsFromPrepareToCompletion() {
        // 10000 ms of media with a 50 ms preparation delay.
        register(new ShadowMediaPlayer.MediaInfo(10000, 50));
        AndroidMediaPlayer player = prepare();

        // Preparation leads straight into playback: prepared, then rendering start (what 3), with
        // the view in the PLAYING state.
        assertEquals(List.of("prepared", "info 3"), view.events);
        assertEquals(VideoView.STATE_PLAYING, view.playState);
        assertTrue(player.isPlaying());
        assertEquals(10000, player.getDuration());
        player.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9000, player.getCurrentPosition());
        player.pause();
        assertFalse(player.isPlaying());
        player.start();
        // From 9000 in media 10000 long, 2 s of playback passes the end, so the view ends in
        // PLAYBACK_COMPLETED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, view.playState);

        // After reset and release no callback may reach the view, and the player drops its
        // MediaPlayer reference.
        view.events.clear();
        player.reset();
        player.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player.mediaPlayer);
        assertEquals(List.of(), view.events);
    }

    @Test
    public void failuresReachTheViewAndRenderStartIsForwardedOnce() {
        // This url was never registered, so the error arrives during open itself, before any
        // prepare.
        open("http://localhost/unknown.mp3");
        assertEquals(List.of("error"), view.events);

        view.events.clear();
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
        // Schedules error what=1 at 1000 ms into playback, reached by the 2 s idle below.
        info.scheduleErrorAtOffset(1000, 1, 0);
        register(info);
        AndroidMediaPlayer player = prepare();
        view.events.clear();
        // onInfo is called directly: the repeated rendering start (3) is dropped, while 701 passes
        // through.
        player.onInfo(player.mediaPlayer, 3, 0);
        player.onInfo(player.mediaPlayer, 3, 0);
        player.onInfo(player.mediaPlayer, 701, 0);
        assertEquals(List.of("info 3", "info 701"), view.events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("info 3", "info 701", "error"), view.events);

        // On a device stop() throws in the error state; release still reports it and lets go.
        player.mediaPlayer = new MediaPlayer() {
            @Override
            public void stop() {
                throw new IllegalStateException();
            }
        };
        player.release();
        assertEquals(List.of("info 3", "info 701", "error", "error"), view.events);
        assertNull(player.mediaPlayer);
    }

    @Test
    public void networkSpeedIsBytesPerSecondSinceThePreviousCall() {
        // lastRxTime is static and outlives a single test, so it is zeroed to make this the first
        // call, which yields 0.
        RangeCheckBase.lastRxTime = 0;
        assertEquals(0, RangeCheckBase.getNetworkSpeed(context));

        ShadowTrafficStats.setTotalRxBytes(1000);
        // The first sample only records 1000 bytes and the time; the second sees an unmoved clock,
        // now equal to lastRxTime, so it is also 0.
        assertEquals(0, RangeCheckBase.getNetworkSpeed(context));
        assertEquals(0, RangeCheckBase.getNetworkSpeed(context));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowTrafficStats.setTotalRxBytes(5000);
        // (5000 − 1000) bytes × 1000 / 2000 ms gives 2000 per second; a new player reads the same
        // static state through getTcpSpeed.
        assertEquals(2000, new AndroidMediaPlayer(context).getTcpSpeed());
    }
}
