/*
 * Plain mutable article holder: both booleans start false, description starts null, and the other
 * strings stay null until assigned.
 */
package app.news.model;

/** Model for a single news article. */
public class NewsArticle {

    public String title;
    public String subtitle;
    public boolean highlighted = false;
    public String imageUrl;
    public String link;
    public String description = null;
    public boolean pinned = false;
    public String date;
}
