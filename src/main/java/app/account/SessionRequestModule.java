/*
 * Enqueues a prebuilt login query on the remote service and reports the answer through
 * NullableResponseCallback, which wraps the mapped result in ListResult.
 */
package app.account;

import network3.RemoteFeedService;
import app.login.model.LoginResult2;
import app.privacy.StringResolver;
import app.share.KeyValueStore;
import app.login.callbacks.FacebookLoginCallback;

public final class SessionRequestModule {

    public final RemoteFeedService service;
    public final StringResolver repository;

    public KeyValueStore sessionData;

    public SessionRequestModule(RemoteFeedService remoteFeedService, StringResolver resourceUtils) {
        this.service = remoteFeedService;
        this.repository = resourceUtils;
    }

    /**
     * Sends the e-mail login that ServiceRequests.userLogin built; any answer with a body reaches
     * the callback as a ListResult.
     */
    public final void doLogin(String query, FacebookLoginCallback callback) {
        // The query is sent unchanged, so it must already hold every parameter, already encoded.
        service.loadItems(query).enqueue(new NullableResponseCallback(this, callback));
    }

    /**
     * Carries the mapped LoginResult2, whose status the receiver still has to check.
     */
    public static final class ListResult {

        public final LoginResult2 result;

        public ListResult(LoginResult2 result) {
            this.result = result;
        }
    }
}
