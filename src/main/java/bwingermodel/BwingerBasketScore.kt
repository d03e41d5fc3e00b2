package bwingermodel

/** A basketball team's standing in the fantasy league: points, position, wins, losses and trend. */
data class BwingerBasketScore(val points: Int, val position: Int, val wins: Int, val losses: Int, val trend: String?)
