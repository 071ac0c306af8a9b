package com.lorretec;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

public abstract class RangeCheckBase {
    /**
     * These are static, so all callers share one interval and split it between them.
     */
    public static long lastRxBytes;
    public static long lastRxTime;

    public static void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed, as an exclusive end.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Bytes received per second since the previous call, by this app's uid or, where that is not
     * counted, by the whole device. 0 on the first call and while neither is counted.
     */
    public static long getNetworkSpeed(Context context) {
        long rxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        if (rxBytes == TrafficStats.UNSUPPORTED) {
            rxBytes = TrafficStats.getTotalRxBytes();
            if (rxBytes == TrafficStats.UNSUPPORTED) {
                return 0;
            }
        }
        long now = SystemClock.elapsedRealtime();
        // Example: 4000 bytes over 2000 ms gives 4000 * 1000 / 2000 = 2000. lastRxTime 0 marks the
        // first call; equal times would divide by zero.
        long speed = lastRxTime == 0 || now == lastRxTime ? 0 : (rxBytes - lastRxBytes) * 1000 / (now - lastRxTime);
        lastRxBytes = rxBytes;
        lastRxTime = now;
        return speed;
    }
}
