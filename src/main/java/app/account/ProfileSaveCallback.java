/*
 * Handles the answer to the profile save that RequestModule.makeProductRequest enqueues. Failures
 * are logged and their message reported. A body is mapped with the module's StringResolver, and
 * only OK_INCOMPLETE_FIELDS counts as success, so even a plain OK status is reported as an error.
 */
package app.account;

import util.flag.Callback;
import logging.Logger;
import app.login.callbacks.EmailSentCallback;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import retrofit2.Call;
import retrofit2.Response;
import app.model2.ResponseBody2;

public final class ProfileSaveCallback implements retrofit2.Callback<ResponseBody2> {

    public final RequestModule repository;
    public final Callback callback;

    public ProfileSaveCallback(RequestModule repository, EmailSentCallback callback) {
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
        LoginResult2 result = body != null ? LoginResponseMapper.mapLoginResponse(body, repository.repository, null) : null;
        // A null body leaves result null and ends in the same error branch.
        if (result != null && result.status == LoginStatus.OK_INCOMPLETE_FIELDS) {
            callback.onSuccess(new RequestModule.EmptyResult());
        } else {
            callback.onError("ko response");
        }
    }
}
