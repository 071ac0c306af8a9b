package androidx.media3.session;

public final class o000 {
    /**
     * The base event has no text to check, so either check fails.
     */
    public static void OooOooo(Object event) {
        throw new UnsupportedOperationException("Not supported by " + event.getClass().getName());
    }
}
