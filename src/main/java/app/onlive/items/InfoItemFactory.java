/*
 * Builds one title-and-subtitle info row: the title is resolved from a string resource id, and the
 * subtitle is the given text, stored as passed.
 */
package app.onlive.items;

import androidx.annotation.StringRes;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.interop.StringResolver;
import app.model3.NewsTitleItem;

public final class InfoItemFactory {

    public final StringResolver resources;

    public InfoItemFactory(final StringResolver resources) {
        this.resources = resources;
    }

    public final NewsTitleItem createInfoItem(final @StringRes int title, final String data) {
        final NewsTitleItem infoIncomers = new NewsTitleItem(NewsViewTypeEnum.INFO_PREVIOUS);
        infoIncomers.title = resources.getString(title);
        infoIncomers.subtitle = data;
        return infoIncomers;
    }
}
