package entity

/** A calendar page's match row, as its adapter names it. */
typealias LiveState = calendar.model.LiveState
