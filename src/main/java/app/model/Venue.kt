/*
 * Holds a venue city taken from a team summary, empty when absent.
 */
package app.model

import app.les.model.TeamResumBusiness

class Venue(val city: String) {

  constructor(team: TeamResumBusiness):this(
    city = team.logo ?: ""
  ) { }
  
}
