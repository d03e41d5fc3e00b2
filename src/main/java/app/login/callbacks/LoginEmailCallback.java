package app.login.callbacks;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.EmailSentFragment;
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment;

import app.account.ActivationMailUseCase;
import util.flag.PresenterCallback;
import util.flag.Toggle;

/**
 * Handles the activation-mail request. Success opens the email-sent screen for the stored email.
 */
public final class LoginEmailCallback extends PresenterCallback {

	public final LoginPresenter presenter;
	public final String email;

	public LoginEmailCallback(LoginPresenter presenter, Toggle toggle, String email) {
		super(toggle);
		this.presenter = presenter;
		this.email = email;
	}

	@Override
	public final void onSuccess(Object o) {
		// the result itself is not used
		ActivationMailUseCase.ResponseValues result = (ActivationMailUseCase.ResponseValues) o;
		LoginBaseFragment vv = (LoginFragment) presenter.view;
		// The view changes before loading is hidden. The error path likewise shows its error
		// first.
		// The step is the activation mail's (emailSentTo 2), which its "send it again" sends.
		EmailSentFragment sent = EmailSentFragment.newInstance(email);
		sent.requireArguments().putInt("emailSentTo", 2);
		vv.navigateTo(sent, null);

		LoginFragment vv2 = (LoginFragment) presenter.view;
		vv2.showLoading(false);

	}

	@Override
	public final void onError() {
		LoginBaseFragment vv = (LoginBaseFragment) presenter.view;
		vv.showGenericError();

		LoginFragment vv2 = (LoginFragment) presenter.view;
		vv2.showLoading(false);

	}
}
