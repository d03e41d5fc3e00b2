package app.di4

/** The module the results and live web-service factories are built from: it holds no state. */
class RetrofitConfig
