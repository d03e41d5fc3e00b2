package api.remote

/** The audio details service under the name the network4 providers give it: the audio API. */
typealias AudioDetailsWS = AudioApi
