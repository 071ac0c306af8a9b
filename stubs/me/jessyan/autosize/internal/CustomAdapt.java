/*
 * Stand-in for AndroidAutoSize's CustomAdapt (not on Maven Central): an activity's own design
 * size for AutoSize.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
