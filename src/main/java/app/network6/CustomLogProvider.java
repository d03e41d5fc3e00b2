/*
 * Dagger factory whose get() builds a new HttpLogger on every call, with SingletonHolder keeping
 * one shared factory instance.
 */
package app.network6;

public final class CustomLogProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new HttpLogger(lw.c.b("CustomLog"));
    }

    public static final class SingletonHolder {
        public static final CustomLogProvider INSTANCE = new CustomLogProvider();
    }
}
