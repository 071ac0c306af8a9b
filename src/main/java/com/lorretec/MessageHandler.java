/*
 * Callback interface with a single method that receives an Android Message.
 */
package com.lorretec;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message msg);
}
