package androidx.javascriptengine;

public final class R {
    private R() {
    }
}
