package networkmodule

/** The module a calendar page builds its results-backend clients from: the same one the web-service factories take. */
typealias RetrofitBuilder = app.di4.RetrofitConfig
