// Stand-in for the renamed copy of ExoPlayer's ListenerSet: only its Event, which invokes one
// listener.
package d4;

public final class Callbacks {
    private Callbacks() {
    }

    public interface Callback {
        void invoke(Object listener);
    }
}
