/*
 * Reports the outcome of loading a config, with a message on failure.
 */
package com.lorretec;

public interface LoadConfigCallback {
    void success();

    void error(String msg);
}
