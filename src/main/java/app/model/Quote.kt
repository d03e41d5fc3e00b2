/*
 * A mutable quote whose three text fields start empty and stay empty when the QuoteBusiness value
 * is null.
 */
package app.model

import app.les.model.QuoteBusiness

class Quote() {

  var author: String = "";

  var text: String = "";

  var source: String = "";

  constructor(quote: QuoteBusiness): this() {
    this.author = quote.description ?: "";
    this.text = quote.author ?: "";
    this.source = quote.authorPosition ?: "";
  }

}
