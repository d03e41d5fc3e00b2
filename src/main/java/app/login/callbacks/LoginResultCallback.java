/*
 * Handles the session load after profile completion, with the loaded login's status choosing the
 * path. OK or OK_INCOMPLETE_FIELDS updates the LoginResult2 given at construction in place and
 * passes it to signInWithCustomToken. Any other status shows the generic error.
 */
package app.login.callbacks;

import android.app.Activity;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.IncompleteProfileFragment;

import app.account.LoadSessionUseCase;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import util.flag.Callback;

public final class LoginResultCallback implements Callback {

	public final IncompleteProfilePresenter fragmentRef;
	public final LoginResult2 loginResult;

	public LoginResultCallback(IncompleteProfilePresenter fragmentRef, LoginResult2 loginResult) {
		this.fragmentRef = fragmentRef;
		this.loginResult = loginResult;
	}

	@Override
	public final void onSuccess(Object o) {
		LoadSessionUseCase.LoadResponseValues result = (LoadSessionUseCase.LoadResponseValues) o;
		IncompleteProfilePresenter frag = fragmentRef;
		((IncompleteProfileFragment) frag.view).showLoading(false);

		LoginResult2 lr = result.login;
		LoginStatus status = lr.status;
		if (status != LoginStatus.OK && status != LoginStatus.OK_INCOMPLETE_FIELDS) {
			((LoginBaseFragment) frag.view).showGenericError();
		} else {
			// the token, user id and name from the response are copied onto the original login
			// result (the session's name is its displayName)
			LoginResult2 token = lr;
			String tokenVal = token.token;
			LoginResult2 original = loginResult;
			// The object is changed in place, so anyone else holding this LoginResult2 sees the
			// new token and ids too.
			original.token = tokenVal;
			original.userId = token.userId;
			original.displayName = token.name;

			try {
				IncompleteProfilePresenter f = fragmentRef;
				((IncompleteProfileFragment) f.view).showLoading(false);
				f.signInWithCustomToken(original);
			} catch (Exception e) {
				// Sign-in exceptions here are only printed; unlike a rejected status, no error is
				// shown to the user.
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onError(String message) {
		IncompleteProfilePresenter frag = fragmentRef;
		((IncompleteProfileFragment) frag.view).showLoading(false);

		IncompleteProfilePresenter f = fragmentRef;
		Activity activity = ((IncompleteProfileFragment) f.view).getHostActivity();
		// The error appears only while a host activity exists and is not finishing. If the screen
		// has closed, the error only hides loading.
		if (activity != null) {
			IncompleteProfilePresenter f2 = fragmentRef;
			Activity activity2 = ((IncompleteProfileFragment) f2.view).getHostActivity();
			if (!activity2.isFinishing()) {
				((LoginBaseFragment) f2.view).showGenericError();
			}
		}
	}
}
