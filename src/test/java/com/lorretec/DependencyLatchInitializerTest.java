/*
 * Checks that DependencyLatchInitializer builds a latch whose count equals the number of
 * dependencies a DependentStartup lists, with a null list counting as zero.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DependencyLatchInitializerTest {
    /**
     * Returns the given raw list, null included, as the startup's dependencies.
     */
    private static DependentStartup startup(List dependencies) {
        return new DependentStartup() {
            @Override
            public List dependencies() {
                return dependencies;
            }
        };
    }

    @Test
    public void latchCountsTheDependencies() {
        assertEquals(2, new DependencyLatchInitializer(startup(Arrays.asList("a", "b"))).invoke().getCount());
        assertEquals(0, new DependencyLatchInitializer(startup(null)).invoke().getCount());
    }
}
