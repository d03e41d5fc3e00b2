// Stand-in for the renamed copy of Firebase datatransport's SQLiteEventStore: the function its
// queries hand each cursor to (Matcher and Listener, under the names their implementers use) and the
// key/value metadata pair that a cursor row is read into.
package app.di2;

public final class AppComponent {
    private AppComponent() {
    }

    public interface Matcher {
        Object apply(Object input);
    }

    public interface Listener {
        Object apply(Object input);
    }

    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
