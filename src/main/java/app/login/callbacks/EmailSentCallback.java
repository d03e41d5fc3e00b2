/*
 * Reports an email send request's outcome to the EmailSentFragment held by the presenter. Both
 * paths hide loading first, then pass success or failure to showSendResult.
 */
package app.login.callbacks;

import es.braratra.sdosproject.login_register.ui.fragment.EmailSentFragment;

import app.account.RequestModule;
import util.flag.PresenterCallback;
import util.flag.Toggle;

public final class EmailSentCallback extends PresenterCallback {

	public final EmailSentPresenter presenter;

	public EmailSentCallback(EmailSentPresenter presenter, Toggle toggle) {
		super(toggle);
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(Object o) {
		// the result itself is not used
		RequestModule.EmptyResult result = (RequestModule.EmptyResult) o;
		// presenter.view is cast on each call, so it must be an EmailSentFragment whenever the
		// request finishes.
		EmailSentFragment fragment = (EmailSentFragment) presenter.view;

		fragment.showLoading(false);

		fragment.showSendResult(true);

	}

	@Override
	public final void onError() {
		EmailSentFragment fragment = (EmailSentFragment) presenter.view;

		fragment.showLoading(false);

		fragment.showSendResult(false);

	}

}
