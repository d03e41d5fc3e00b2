/*
 * A titled group of pairings; a null title becomes empty, while null scores leave items null
 * rather than empty.
 */
package app.model

import app.les.model.GroupBusiness

class Section(val title: String, val items: List<Pairing>?) {

  constructor(): this("", null);
  
  constructor(item: GroupBusiness): this(
    item.title ?: "",
    item.scores?.let { list -> list.map { item -> Pairing(item); } }
  );
  
}
