/*
 * NewsVO subtype whose only added state is a list of string pairs; sections stays null until
 * assigned.
 */
package app.news.model;

import androidx.core.util.Pair;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import java.util.List;

import app.newsdetail.model.NewsVO;

public class NewsSectionModel extends NewsVO {

    public List<Pair<String, String>> sections;

    public NewsSectionModel(NewsViewTypeEnum type) {
        super(type);
    }
}
