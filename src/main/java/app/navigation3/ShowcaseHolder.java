/*
 * Holds the ShowcaseComponentImpl that created it, plus mutable activity and context fields that
 * stay null until assigned, because the constructor sets only component.
 */
package app.navigation3;

import android.content.Context;

import es.braratra.showcase.SdosShowcaseActivity;

public final class ShowcaseHolder {

    public final ShowcaseComponentImpl component;

    public SdosShowcaseActivity activity;
    public Context context;

    public ShowcaseHolder(ShowcaseComponentImpl showcaseComponentImpl) {
        this.component = showcaseComponentImpl;
    }
}
