/*
 * A mutable news item filled from a NewsBusiness, where each null source field falls back to the
 * default its property starts with, so the text fields are never null and category defaults to
 * "noticia".
 */
package app.model

import app.les.model.NewsBusiness
import z5.NewsAuthor

class News() {
  
  var id: String? = null;

  var headline: String = "";

  var summary: String = "";

  var image: NewsAuthor? = null;

  var url: String? = null;

  var highlighted: Boolean = false;

  var category: String = "noticia";

  constructor(news: NewsBusiness): this() {
    this.id = news.url ?: null;
    this.headline = news.title ?: "";
    this.summary = news.subtitle ?: "";
    this.image = news.kicker?.let {
      NewsAuthor(it);
    };
    this.url = news.image ?: null;
    this.highlighted = news.hideImage ?: false;
    this.category = news.tipology ?: "noticia";
  }
}
