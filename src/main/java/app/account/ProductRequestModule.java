/*
 * Sends the profile-update request for an account and routes its answer through StrictOkCallback,
 * which accepts only an OK status. On success, ProductResult carries the mapped login result to
 * the caller.
 */
package app.account;

import android.net.Uri;

import app.login.callbacks.IncompleteProfileCallback;
import app.privacy.ServiceRequests;
import network3.RemoteFeedService;
import app.login.model.LoginResult2;
import app.privacy.StringResolver;

public final class ProductRequestModule {

    public final RemoteFeedService service;
    public final StringResolver repository;

    public ProductRequestModule(RemoteFeedService remoteFeedService, StringResolver resourceUtils) {
        this.service = remoteFeedService;
        this.repository = resourceUtils;
    }

    /**
     * Saves the fields the profile step completed (names and birth date) on the account of this
     * e-mail; StrictOkCallback answers OK with the updated account.
     */
    public final void updateUserBirthday(String userId, String email, String name, String surname, String birthday,
            IncompleteProfileCallback callback) {
        // The service parameters for the e-mail go first, then the action name and its fields. Id,
        // name and surname are percent-encoded with Uri.encode, so a surname "de la Cruz" becomes
        // de%20la%20Cruz. Birthday and version_app are appended as given, and a null id or
        // birthday becomes an empty value.
        StringBuilder query = new StringBuilder();
        ServiceRequests.appendServiceParams(email, query);
        query.append("userUpdate")
                .append("&id=").append(userId == null ? "" : Uri.encode(userId))
                .append("&name=").append(Uri.encode(name))
                .append("&last_name1=").append(Uri.encode(surname))
                .append("&born_date=").append(birthday == null ? "" : birthday)
                .append("&version_app=").append(ServiceRequests.getUserAgent());
        // enqueue runs the request asynchronously. The callback gets this module so it can map the
        // answer with its StringResolver.
        service.loadItems(query.toString()).enqueue(new StrictOkCallback(this, callback));
    }

    /**
     * Wraps the mapped result that StrictOkCallback hands to onSuccess, which happens only for
     * status OK.
     */
    public static final class ProductResult {

        public final LoginResult2 result;

        public ProductResult(LoginResult2 result) {
            this.result = result;
        }
    }
}
