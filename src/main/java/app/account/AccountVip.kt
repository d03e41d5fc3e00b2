package app.account

/** A listener of the account's subscriber (VIP) state, as RefreshListener receives it. */
interface AccountVip
