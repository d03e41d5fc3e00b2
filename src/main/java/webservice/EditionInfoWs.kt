package webservice

import app.edition.FenraNixWs

/**
 * The edition-info web service, created through the app's HTTP module for the edition callback
 * (app.fenranix.FenraNixRepositoryImpl): the same service as FenraNixWs.
 */
interface EditionInfoWs : FenraNixWs
