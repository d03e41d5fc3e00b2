package network

/** The module the results screen builds its Retrofit clients from (the one the web-service factories take). */
typealias RetrofitConfig = app.di4.RetrofitConfig
