package app.account;

import network3.RemoteFeedService;
import app.privacy.StringResolver;
import app.share.KeyValueStore;

public final class RequestModule {

    public final RemoteFeedService service;

    public final StringResolver repository;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public KeyValueStore feature;

    public RequestModule(RemoteFeedService remoteFeedService, StringResolver resourceUtils) {
        this.service = remoteFeedService;
        this.repository = resourceUtils;
    }

    /**
     * Carries no data; creating it alone signals success.
     */
    public static final class EmptyResult {
    }
}
