/*
 * Checks, through Robolectric's log shadow, how AndroidEventBusLogger maps java.util.logging
 * levels to Android log priorities under the EventBus tag, and how it appends a throwable.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.logging.Level;

@RunWith(RobolectricTestRunner.class)
public class AndroidEventBusLoggerTest {
    @Test
    public void levelsMapToPrioritiesAtTheirBordersAndOffWritesNothing() {
        AndroidEventBusLogger logger = new AndroidEventBusLogger();
        // The values sit on either side of each boundary: below 500 maps to 2 (VERBOSE), 500 to
        // 799 to 3 (DEBUG), 800 to 899 to 4 (INFO), 900 to 999 to 5 (WARN), and 1000 to 6 (ERROR).
        String[] levels = {"499", "500", "799", "800", "899", "900", "999", "1000"};
        int[] priorities = {2, 3, 3, 4, 4, 5, 5, 6};
        for (String level : levels) {
            logger.log(Level.parse(level), level);
        }
        // OFF must write nothing, with or without a throwable, which is why exactly levels.length
        // entries are expected below.
        logger.log(Level.OFF, "off");
        logger.logWithThrowable(Level.OFF, "off", new Exception());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventBus");
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).msg);
            assertEquals(priorities[i], logs.get(i).type);
        }
    }

    @Test
    public void throwableStackTraceFollowsTheMessage() {
        new AndroidEventBusLogger().logWithThrowable(Level.WARNING, "failed", new IllegalStateException("boom"));

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("EventBus").get(0);
        // WARNING has the value 900, so it maps to priority 5.
        assertEquals(5, item.type);
        assertTrue(item.msg, item.msg.startsWith("failed\njava.lang.IllegalStateException: boom\n\tat "));
    }
}
