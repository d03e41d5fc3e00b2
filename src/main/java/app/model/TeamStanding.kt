/*
 * A mutable team name and logo pair filled from an ImageItemBusiness, both nullable.
 */
package app.model

import app.les.model.ImageItemBusiness

class TeamStanding() {

  var teamName: String? = null;
  var teamLogo: String? = null;

  constructor(item: ImageItemBusiness): this() {
    this.teamName = item.src;
    this.teamLogo = item.alt;
  }
}
