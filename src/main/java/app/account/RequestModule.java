/*
 * Builds and enqueues the save-profile request of a registration and hands the answer to
 * ProfileSaveCallback. The query mixes the service parameters for the e-mail, the caller's fields
 * and two values read from the feature store.
 */
package app.account;

import android.net.Uri;

import app.login.callbacks.EmailSentCallback;
import app.privacy.ServiceRequests;
import network3.RemoteFeedService;
import app.privacy.StringResolver;
import app.share.KeyValueStore;

public final class RequestModule {

    public final RemoteFeedService service;

    public final StringResolver repository;

    /**
     * The constructor does not set this field. It must be assigned before makeProductRequest,
     * which reads PROD and ORIGIN from it.
     */
    public KeyValueStore feature;

    public RequestModule(RemoteFeedService remoteFeedService, StringResolver resourceUtils) {
        this.service = remoteFeedService;
        this.repository = resourceUtils;
    }

    /**
     * Saves the registration's profile (its privacy choices, preferences and type) on the account
     * service, which then sends the mail that confirms the account.
     */
    public final void makeProductRequest(int robinson, int robinson2, int titular, String email, String password,
            String name, String surname, String preferences, String type, EmailSentCallback callback) {
        // Password, names and preferences are percent-encoded. The three int flags go in as
        // decimal text, so robinson 1 gives robinson_account=1. Type, prod, origin and version_app
        // are appended as given, and a null type becomes empty.
        StringBuilder query = new StringBuilder();
        ServiceRequests.appendServiceParams(email, query);
        query.append("userSaveProfile")
                .append("&password=").append(Uri.encode(password))
                .append("&name=").append(Uri.encode(name))
                .append("&last_name1=").append(Uri.encode(surname))
                .append("&robinson_account=").append(robinson)
                .append("&robinson_terceros=").append(robinson2)
                .append("&titular=").append(titular)
                .append("&preferences=").append(Uri.encode(preferences))
                .append("&type=").append(type == null ? "" : type)
                .append("&prod=").append(feature.getString("PROD"))
                .append("&origin=").append(feature.getString("ORIGIN"))
                .append("&version_app=").append(ServiceRequests.getUserAgent());
        // The caller sees success only when the mapped status is OK_INCOMPLETE_FIELDS.
        service.loadItems(query.toString()).enqueue(new ProfileSaveCallback(this, callback));
    }

    /**
     * Marker passed to onSuccess. It has no fields, so it signals only that the save succeeded.
     */
    public static final class EmptyResult {
    }
}
