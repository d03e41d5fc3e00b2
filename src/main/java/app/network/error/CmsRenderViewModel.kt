package app.network.error

/**
 * How serious a reported network error is; ErrorHandler.reportError reports at ERROR.
 */
enum class CmsRenderViewModel {
    ERROR
}
