package login

/**
 * The Retrofit service of the login and registration backend that di.LoginRegisterProvider
 * creates: the account service's feed, whose calls each take the whole address.
 */
typealias LoginRegisterWebServices = network3.RemoteFeedService
