package mvp;

/**
 * Base of the MVP presenters. It holds the attached view; attached stays true until the view is
 * destroyed (MainThreadCallback delivers results only then), and active (read by the live
 * presenters' callbacks) and resumed (read by the news tabs) are true between onResume and onPause.
 */
public abstract class BasePresenter<V extends ActivityProvider> {

    public V view;

    public boolean attached;

    public boolean active;

    public boolean resumed;

    public void attachView(V view) {
        this.view = view;
        attached = true;
    }

    public void onResume() {
        active = true;
        resumed = true;
    }

    public void onPause() {
        active = false;
        resumed = false;
    }

    public void onDestroyView() {
        attached = false;
    }
}
