package app.splash.state

/** What the splash shows while it loads again. */
sealed class SplashState {
    class Loading : SplashState()
}
