package app.account;

import util.flag.Callback;
import logging.Logger;
import app.login.callbacks.FacebookLoginCallback;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import pw.b0_2;
import pw.f_2;
import app.model2.ResponseBody2;

public final class NullableResponseCallback implements f_2<ResponseBody2> {

    public final SessionRequestModule repository;
    public final Callback callback;

    public NullableResponseCallback(SessionRequestModule repository, FacebookLoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void b(pw.d<ResponseBody2> call, Throwable t) {
        Logger.log(t);
        callback.onError(t.getMessage());
    }

    @Override
    public final void a(pw.d<ResponseBody2> call, b0_2<ResponseBody2> response) {
        ResponseBody2 body = response.b;
        // Any body succeeds whatever its mapped status; only a missing body is an error, with a
        // different message.
        if (body != null) {
            LoginResult2 result = LoginResponseMapper.mapLoginResponse(body, repository.repository, null);
            callback.onSuccess(new SessionRequestModule.ListResult(result));
        } else {
            callback.onError("response is null");
        }
    }
}
