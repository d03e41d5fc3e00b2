package app.network5

/** Holds what a results-backend use case or a motor reference reads from: its source, or a live-info address. */
class RetrofitProvider(val provider: Any)
