/*
 * A non-cancelable survey prompt dialog whose image, title, body and continue-button text come
 * from the survey config's splash data, with continue, later and cancel buttons each wired to a
 * click listener with its own code. show() displays it only when a listener is set, the survey is
 * active, and neither the shown-in-session flag nor the answered-or-cancelled flag is stored. Each
 * of those store keys ends with the survey id. Counters compared against firstOffer and nextOffers
 * then pick the branch. Any showing first updates the counters, then tracks an impression through
 * the listener's cover fragment, and then records an init flag after the dialog appears.
 */
package app.survey3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import es.eltavia.prisacom.as.R;
import es.braratra.newscover.ui.fragment.CoverFragment;
import es.braratra.comments.ui.commentslist.DelegatingClickListener;
import es.braratra.comments.ui.commentslist.DispatchingClickListener;

import app.listeners2.DispatchClickListener;
import app.consent.CoverFragmentHolder;
import app.navigation6.NewsTabNavigation;
import app.survey2.SurveyBo;
import app.share.KeyValueStore;

import surveysession.SurveySession;

import survey.SurveyCallbacks;

import mvp.ActivityProvider;

public final class SurveyDialog extends Dialog implements ActivityProvider {

    /**
     * Zero; written back as the reset value of the next-time counter, and added to nextOffers in
     * the show check without changing it.
     */
    public static final int UNSET = 0;

    /**
     * Must be assigned before show(); while it is null, show() does nothing.
     */
    public SurveyCallbacks listener;

    public final SurveyBo config;
    public final KeyValueStore preferences;
    public final SurveySession session;

    /**
     * Kept as a field so show() can hide it on the third total showing.
     */
    public final Button laterButton;

    @Override
    public final Activity getActivity() {
        return null;
    }

    public SurveyDialog(@NonNull Context context, KeyValueStore preferences, SurveyBo config, NewsTabNavigation.Factory navigationFactory) {
        super(context);

        this.preferences = preferences;
        this.config = config;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_survey);

        // Back press and outside touches do not dismiss the dialog, so it closes only through its
        // buttons.
        setCancelable(false);

        session = new SurveySession(preferences, config);

        Button continueButton = findViewById(R.id.btn__continue_survey);
        continueButton.setOnClickListener(new DispatchClickListener(this, config, 2, navigationFactory));

        laterButton = findViewById(R.id.btn__later_survey);
        laterButton.setOnClickListener(new DelegatingClickListener(this, 4));

        TextView body = findViewById(R.id.textView__description_survey);
        TextView title = findViewById(R.id.textView__title_survey);
        ImageView icon = findViewById(R.id.imageView__survey);

        // With a null config the layout's default texts and image stay in place.
        if (config != null) {
            Glide.with(getContext())
                    .load(config.splash.image)
                    .into(icon);

            title.setText(config.splash.title);
            body.setText(config.splash.body);

            // A null buttonText leaves the layout's own continue label.
            if (config.splash.buttonText != null) {
                continueButton.setText(config.splash.buttonText);
            }

        }
        Button cancelButton = findViewById(R.id.btn__cancel_survey);
        cancelButton.setOnClickListener(new DispatchingClickListener(this, 2));

    }


    @Override
    public final void show() {
        if (listener != null) {
            if (config.active) {

                if (!(boolean) session.store.getObject(Boolean.class, "survey_shown_in_session" + session.config.id)
                    && !(boolean) session.store.getObject(Boolean.class, "survey_answered_or_cancelled" + session.config.id)
                    ) {
                    // First-offer path: shows only when the first-time count equals firstOffer
                    // exactly, then increments that count.
                    if (session.getFirstTimeCount() == config.firstOffer) {

                        session.store.put(true, "survey_shown_in_session" + session.config.id);
                        session.store.put(session.getTotalTimesShown() + 1, "total_times_shown" + session.config.id);
                        session.store.put(session.getFirstTimeCount() + 1, "survey_first_time" + session.config.id);

                        // Read after the write above, so analytics receives the updated total.
                        int timesShown = session.getTotalTimesShown();
                        // The listener must also be a CoverFragmentHolder, or this cast throws.
                        CoverFragment fragment = ((CoverFragmentHolder) listener).fragment;
                        fragment.getAnalytics().trackSurvey(timesShown, "impresion", "impresion", fragment.getAnalytics().pageName);
                        super.show();
                        preferences.putObject(true, "survey_init_in_session" + config.id);
                    } else if (session.getFirstTimeCount() > config.firstOffer) {
                        if ((session.getNextTimeCount()) == UNSET + config.nextOffers) {

                            session.store.put(session.getTotalTimesShown() + 1, "total_times_shown" + session.config.id);

                            // The increment above runs first, so the third showing, counted from
                            // 0, hides the later button.
                            if (session.getTotalTimesShown() == 3) {
                                laterButton.setVisibility(View.GONE);
                            }

                            session.store.put(true, "survey_shown_in_session" + session.config.id);
                            // Resets the next-time counter so the next interval starts again from
                            // zero.
                            session.store.put(UNSET, "survey_next_time" + session.config.id);

                            int timesShown = session.getTotalTimesShown();
                            CoverFragment fragment = ((CoverFragmentHolder) listener).fragment;
                            fragment.getAnalytics().trackSurvey(timesShown, "impresion", "impresion", fragment.getAnalytics().pageName);
                            super.show();
                            preferences.putObject(true, "survey_init_in_session" + config.id);

                        } else if (session.getNextTimeCount() > Integer.valueOf(config.nextOffers)) {
                            // Stores nextOffers minus one under the next-time key, e.g. nextOffers
                            // 3 and a count of 5 store 2, without showing.
                            int lessThanOne = Integer.valueOf(config.nextOffers) - 1;

                            session.store.put(lessThanOne, "survey_next_time" + session.config.id);
                        }
                    }
                }

            }
        }
    }
}
