/*
 * Stand-in for androidx.lifecycle's MutableLiveData, which is not on Maven Central: a value posted
 * from any thread is set on the main thread, and getValue returns it from then on.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> {
    private volatile T value;

    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> this.value = value);
    }

    public T getValue() {
        return this.value;
    }
}
