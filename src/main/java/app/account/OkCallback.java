/*
 * Handles the password-recovery answer enqueued through a RecoverPasswordUseCase. Failures are
 * logged and their message passed on. A body is mapped with the use case's resourceUtils, and only
 * the statuses OK and OK_INCOMPLETE_FIELDS count as success.
 */
package app.account;

import util.flag.Callback;
import util.flag.PresenterCallback;
import logging.Logger;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import retrofit2.Call;
import retrofit2.Response;
import app.model2.ResponseBody2;

public final class OkCallback implements retrofit2.Callback<ResponseBody2> {

    public final RecoverPasswordUseCase repository;
    public final Callback callback;

    public OkCallback(RecoverPasswordUseCase repository, PresenterCallback callback) {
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
        // A null body leaves result null, which ends in the same error branch as any other status.
        LoginResult2 result = body != null ? LoginResponseMapper.mapLoginResponse(body, repository.resourceUtils, null) : null;
        // For example, a body mapped to OK_INCOMPLETE_FIELDS succeeds here, while StrictOkCallback
        // rejects it.
        if (result != null && (result.status == LoginStatus.OK
                || result.status == LoginStatus.OK_INCOMPLETE_FIELDS)) {
            // The success carries an empty RecoverPasswordResponse, and the mapped result is not
            // passed on.
            callback.onSuccess(new RecoverPasswordUseCase.RecoverPasswordResponse());
        } else {
            callback.onError("ko response");
        }
    }
}
