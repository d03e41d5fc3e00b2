package app.account

import app.login.model.LoginResult2
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService

class AddAccountUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    /**
     * Data passed to the use case.
     */
    class RequestValues {
        /**
         * Must be set before AddAccountCallback reads it in the two already-added branches.
         */
        lateinit var result: LoginResult2
    }

    /**
     * Data received from the use case.
     */
    class ResponseValues(val result: LoginResult2)
}
