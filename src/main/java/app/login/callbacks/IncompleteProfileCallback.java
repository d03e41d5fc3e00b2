/*
 * Reacts to an incomplete-profile request. Status OK or OK_INCOMPLETE_FIELDS hides loading and
 * calls signInWithCustomToken with the returned LoginResult2. Any other status, or a failed
 * request, hides loading and shows the generic error.
 */
package app.login.callbacks;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.IncompleteProfileFragment;

import app.account.ProductRequestModule;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import util.flag.PresenterCallback;
import util.flag.Toggle;

public final class IncompleteProfileCallback extends PresenterCallback {

	public final IncompleteProfilePresenter fragmentRef;

	public IncompleteProfileCallback(IncompleteProfilePresenter fragmentRef, Toggle toggle) {
		super(toggle);
		this.fragmentRef = fragmentRef;
	}

	@Override
	public final void onSuccess(Object o) {
		ProductRequestModule.ProductResult result = (ProductRequestModule.ProductResult) o;
		LoginStatus status = result.result.status;
		// Every other status, null included, falls to the else branch.
		if (status == LoginStatus.OK || status == LoginStatus.OK_INCOMPLETE_FIELDS) {
			IncompleteProfilePresenter frag = fragmentRef;
			((IncompleteProfileFragment) frag.view).showLoading(false);

			LoginResult2 lr = result.result;
			// Exceptions from sign-in are printed and shown to the user as the generic error.
			try {
				IncompleteProfilePresenter f = fragmentRef;
				((IncompleteProfileFragment) f.view).showLoading(false);
				f.signInWithCustomToken(lr);
			} catch (Exception e) {
				e.printStackTrace();
				((LoginBaseFragment) frag.view).showGenericError();
			}
		} else {
			IncompleteProfilePresenter frag = fragmentRef;
			((IncompleteProfileFragment) frag.view).showLoading(false);
			((LoginBaseFragment) frag.view).showGenericError();
		}
	}

	/**
	 * onError carries no details, so a failed request looks the same to the user as a rejected
	 * status.
	 */
	@Override
	public final void onError() {
		IncompleteProfilePresenter frag = fragmentRef;
		((IncompleteProfileFragment) frag.view).showLoading(false);
		((LoginBaseFragment) frag.view).showGenericError();
	}
}
