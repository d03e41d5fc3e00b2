/*
 * Implements SurveyCallbacks with no methods of its own, only holding the cover fragment it was
 * built with.
 */
package app.consent;

import es.braratra.newscover.ui.fragment.CoverFragment;

import survey.SurveyCallbacks;

public final class CoverFragmentHolder implements SurveyCallbacks {
    public final CoverFragment fragment;

    public CoverFragmentHolder(CoverFragment coverFragment) {
        this.fragment = coverFragment;
    }
}
