// Stand-in for a renamed library listener: the one that the merged ListenerSet event in
// androidx.profileinstaller.b_2 notifies (onEvent(), no arguments).
package app.refresh;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public interface Listener {
        void onEvent();
    }
}
