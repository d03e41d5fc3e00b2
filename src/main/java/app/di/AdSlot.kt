package app.di

import app.les.model.TeamScoreBusiness

/**
 * A team's side of a live-text scoreboard card (name, score, penalties, emblem, link): the
 * scoreboard business model's TeamScoreBusiness, which the view entity holds under this name.
 */
typealias AdSlot = TeamScoreBusiness
