package app.account;

import network3.RemoteFeedService;
import app.login.model.LoginResult2;
import app.privacy.StringResolver;

/**
 * repository holds the string resolver that StrictOkCallback passes to the login mapper.
 */
public final class ProductRequestModule {

    public final RemoteFeedService service;
    public final StringResolver repository;

    public ProductRequestModule(RemoteFeedService remoteFeedService, StringResolver resourceUtils) {
        this.service = remoteFeedService;
        this.repository = resourceUtils;
    }

    /**
     * StrictOkCallback builds this only for results whose status is OK.
     */
    public static final class ProductResult {

        public final LoginResult2 result;

        public ProductResult(LoginResult2 result) {
            this.result = result;
        }
    }
}
