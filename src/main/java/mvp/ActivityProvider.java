package mvp;

import android.app.Activity;

/**
 * A view of the MVP screens (fragments, dialogs): it hands its presenter the activity it lives in.
 */
public interface ActivityProvider {

    Activity getActivity();
}
