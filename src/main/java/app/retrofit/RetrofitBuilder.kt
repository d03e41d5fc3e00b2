package app.retrofit

/** The module the results backend's Retrofit clients are built from (the same one the web-service factories take). */
typealias RetrofitBuilder = app.di4.RetrofitConfig
