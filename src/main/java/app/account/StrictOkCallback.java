/*
 * Handles the answer to ProductRequestModule.updateUserBirthday. Transport failures are logged and
 * their message reported. A body is mapped with the module's StringResolver, and only the status
 * OK counts as success. OK_INCOMPLETE_FIELDS, any other status and a null body all give the same
 * "ko response" error.
 */
package app.account;

import androidx.annotation.NonNull;

import util.flag.Callback;
import logging.Logger;
import app.login.callbacks.IncompleteProfileCallback;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import retrofit2.Call;
import retrofit2.Response;
import app.model2.ResponseBody2;

public final class StrictOkCallback implements retrofit2.Callback<ResponseBody2> {

    public final ProductRequestModule repository;
    public final Callback callback;

    public StrictOkCallback(ProductRequestModule repository, IncompleteProfileCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Call<ResponseBody2> call, @NonNull Throwable t) {
        Logger.log(t);
        // Throwable.getMessage can return null, so onError may receive null.
        callback.onError(t.getMessage());
    }

    @Override
    public final void onResponse(@NonNull Call<ResponseBody2> call, @NonNull Response<ResponseBody2> response) {
        ResponseBody2 body = response.body();
        LoginResult2 result = body != null ? LoginResponseMapper.mapLoginResponse(body, repository.repository, null) : null;
        if (result != null && result.status == LoginStatus.OK) {
            // Unlike OkCallback, this passes the mapped result itself on inside ProductResult.
            callback.onSuccess(new ProductRequestModule.ProductResult(result));
        } else {
            callback.onError("ko response");
        }
    }
}
