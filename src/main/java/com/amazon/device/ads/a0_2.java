/*
 * Implements one Runnable class that performs one of several small actions on a stored target
 * object, chosen by an integer case id. Each case casts the target to the type that case expects
 * and calls into it. A caller must pair each id with a target of the matching type; otherwise run
 * throws ClassCastException.
 */
package com.amazon.device.ads;

import android.view.View;
import com.nordetor.videoplayers.views.YTWebView;
import myzone.modify.config.ModifyConfigAdapter;
import databinding.ActivityWebVideoBinding;
import display.DisplayCallback;
import display.SuiConfig;
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity;
import factories.Factory;
import io.didomi.sdk.i9;
import io.didomi.sdk.sd_2;
import player.PlayerEventListenerInterface;
import ui.ViewUtils;

public final class a0_2 implements Runnable {
    /**
     * Fixed at construction. Ids 0 to 6 select a named case, and any other value falls to the
     * default case.
     */
    public final int caseId;
    /**
     * Held as a plain Object and cast only inside run, so a type mismatch surfaces when the task
     * runs, not when it is built.
     */
    public final Object target;

    public a0_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (this.caseId) {
            case 0:
                DTBMetricsConfiguration.a((DTBMetricsConfiguration)this.target);
                break;
            case 1:
                ((SuiConfig)this.target).b();
                break;
            case 2:
                Factory factory = (Factory)this.target;
                // Hands a new DisplayCallback to the factory's executor, so the callback runs
                // there instead of on the thread running this task.
                factory.executor.execute(new DisplayCallback(factory));
                break;
            case 3:
                YTWebView view = (YTWebView)this.target;
                PlayerEventListenerInterface listener = view.getMPlayerEventListener();
                // The player listener may be null; in that case the pause is skipped.
                if (listener != null) {
                    listener.onPause();
                }
                break;
            case 4:
                ((ModifyConfigAdapter)this.target).notifyDataSetChanged();
                break;
            case 5:
                ExternalWebViewVideoActivity activity = (ExternalWebViewVideoActivity)this.target;
                ActivityWebVideoBinding binding = activity.binding;
                // Hides the loading view, then records the new state in the activity's
                // loadingVisibility field.
                ViewUtils.hide(binding.loadingView);
                activity.loadingVisibility = 8;
                break;
            case 6:
                i9.g0((i9)this.target);
                break;
            // Any id outside 0 to 6 lands here, which requires the target to be a View.
            default:
                sd_2.b((View)this.target);
        }

    }
}
