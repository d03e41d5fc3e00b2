/*
 * NewsSectionModel subtype that only forwards its view type to the parent and adds no state.
 */
package app.news.model;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class NewsSectionItem extends NewsSectionModel {
    public NewsSectionItem(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
