/*
 * Pairs a key string with a value string as a NewsVO of a given view type.
 */
package app.model.items;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.newsdetail.model.NewsVO;

public final class KeyValuePair extends NewsVO {
    public String key;
    public String value;

    public KeyValuePair(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
