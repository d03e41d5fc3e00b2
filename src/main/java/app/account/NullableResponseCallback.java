/*
 * Receives the answer to the login request that SessionRequestModule.doLogin enqueues and passes
 * it to the caller's callback. A transport failure is logged and its message passed to onError. A
 * response with a body is mapped into a LoginResult2 with the module's StringResolver and reported
 * as a success, whatever its status.
 */
package app.account;

import util.flag.Callback;
import logging.Logger;
import app.login.callbacks.FacebookLoginCallback;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import retrofit2.Call;
import retrofit2.Response;
import app.model2.ResponseBody2;

public final class NullableResponseCallback implements retrofit2.Callback<ResponseBody2> {

    public final SessionRequestModule repository;
    public final Callback callback;

    public NullableResponseCallback(SessionRequestModule repository, FacebookLoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody2> call, Throwable t) {
        Logger.log(t);
        callback.onError(t.getMessage());
    }

    @Override
    public final void onResponse(Call<ResponseBody2> call, Response<ResponseBody2> response) {
        ResponseBody2 body = response.body();
        if (body != null) {
            LoginResult2 result = LoginResponseMapper.mapLoginResponse(body, repository.repository, null);
            callback.onSuccess(new SessionRequestModule.ListResult(result));
        } else {
            // Retrofit gives a null body for non-2xx HTTP codes, so those answers end up here as
            // well.
            callback.onError("response is null");
        }
    }
}
