package app.edition

/**
 * The edition-info web service that the edition callback (actions.DefaultActionCallback) holds; it is
 * created through the app's HTTP module as webservice.EditionInfoWs.
 */
interface FenraNixWs
