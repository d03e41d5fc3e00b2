/*
 * Keeps a full-screen indeterminate spinner that a detail screen can show or hide. The wanted
 * state is kept in a flag so the spinner can be started or stopped before or after its view
 * exists.
 */
package es.eltavia.prisacom.as.activities.general.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The spinner shown over a detail screen while its data loads.
 */
public class LoadingFragment extends Fragment {
    private ProgressBar spinner;
    /**
     * This is the wanted state. onCreateView reads it, so a startAnimation() call made before the
     * view is built still shows the spinner once it is built.
     */
    private boolean loadingAnimation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spinner = new ProgressBar(getActivity());
        spinner.setIndeterminate(true);
        spinner.setVisibility(loadingAnimation ? View.VISIBLE : View.GONE);
        return spinner;
    }

    public boolean isLoadingAnimation() {
        return loadingAnimation;
    }

    public void startAnimation() {
        loadingAnimation = true;
        // The spinner stays null until onCreateView runs. A start or stop before that only records
        // the flag.
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    public void stopAnimation() {
        loadingAnimation = false;
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }
}
