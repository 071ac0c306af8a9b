package com.lorretec;

import java.util.List;

/**
 * A startup of the app that may wait for others.
 */
public abstract class DependentStartup {
    /**
     * The startups this one waits for, or null for none.
     */
    public abstract List dependencies();
}
