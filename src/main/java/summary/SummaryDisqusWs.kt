package summary

/**
 * The comments summary service that di.SummaryProvider creates from a Retrofit for any type but 0.
 */
interface SummaryDisqusWs
