/*
 * Finishes a Facebook login request. On success it takes the LoginResult2 from the list result,
 * stamps it with the access token given at construction, hands it to
 * LoginPresenter.handleLoginResult, then hides loading. On error it shows the generic error and
 * hides loading. Both paths need the presenter's view to be a LoginFragment.
 */
package app.login.callbacks;

import android.content.Context;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment;

import app.account.SessionRequestModule;
import app.login.model.LoginResult2;
import util.flag.PresenterCallback;
import util.flag.Toggle;

public final class FacebookLoginCallback extends PresenterCallback {

	public final LoginPresenter presenter;
	public final String accessToken;
	public final String email;
	public final Context context;

	public FacebookLoginCallback(LoginPresenter presenter, Toggle toggle,
	                             String accessToken, String email, Context context) {
		super(toggle);
		this.presenter = presenter;
		this.accessToken = accessToken;
		this.email = email;
		this.context = context;
	}

	@Override
	public final void onSuccess(Object o) {
		LoginResult2 lr = ((SessionRequestModule.ListResult) o).result;
		// The token is stored on the result before handleLoginResult runs, so that call receives
		// it.
		lr.accessToken = accessToken;

		LoginPresenter.handleLoginResult(presenter, email, lr, context);

		LoginFragment vv = (LoginFragment) presenter.view;
		vv.showLoading(false);

	}

	@Override
	public final void onError() {
		LoginBaseFragment vv = (LoginBaseFragment) presenter.view;
		vv.showGenericError();

		LoginFragment vv2 = (LoginFragment) presenter.view;
		vv2.showLoading(false);

	}
}
