package com.lorretec;

/**
 * Stamps that items compare against; changing one invalidates what the items recorded.
 */
public final class DrawState {
    /**
     * All four stamps start at 0 until something sets them.
     */
    public int timeState;
    public int measureState;
    public int selectState;
    public int markState;
}
