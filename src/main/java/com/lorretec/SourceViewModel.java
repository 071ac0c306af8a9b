package com.lorretec;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the latest source reply for its observers.
 */
public final class SourceViewModel {
    /**
     * Final and created once, so observers always attach to this same instance.
     */
    public final MutableLiveData resultData = new MutableLiveData();
}
