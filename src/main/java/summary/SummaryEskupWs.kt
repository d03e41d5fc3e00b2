package summary

/**
 * The comments summary service that di.WebServiceProvider creates from a Retrofit for any type but 0.
 */
interface SummaryEskupWs
