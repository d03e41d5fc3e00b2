/*
 * Runs when the incomplete-profile sign-in task ends, using the LoginResult2 captured at
 * construction and the presenter's session store and view. After saving the user's fields it
 * navigates to the message screen with type 2. It then posts a SessionEvent and broadcasts the
 * INIT_MY_ZONE action to the app's own package.
 */
package app.login.callbacks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.urbanairship.UAirship;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.IncompleteProfileFragment;
import es.braratra.sdosproject.login_register.ui.fragment.LoginMsgFragment;

import app.events.SessionEvent;
import app.share.KeyValueStore;
import logging.Logger;
import app.login.model.LoginResult2;

/**
 * Stores the session after the sign-in task completes successfully. An unsuccessful task shows
 * the generic error instead.
 */
public final class IncompleteProfileCompleteListener implements OnCompleteListener {

	public final IncompleteProfilePresenter fragmentRef;
	public final LoginResult2 loginResult;

	public IncompleteProfileCompleteListener(IncompleteProfilePresenter fragmentRef, LoginResult2 loginResult) {
		this.fragmentRef = fragmentRef;
		this.loginResult = loginResult;
	}

	@Override
	public final void onComplete(Task task) {

		LoginResult2 lr = loginResult;
		IncompleteProfilePresenter frag = fragmentRef;
		KeyValueStore prefs = frag.sessionData;

		// Nothing is written on failure, so the stored session values stay as they were.
		if (!task.isSuccessful()) {
			((LoginBaseFragment) frag.view).showGenericError();
			return;
		}

		try {
			// userId is reduced to "" once when null, and that same value is reused for setUserId
			// below.
			String userId = lr.userId != null ? lr.userId : "";
			UAirship.f().l.h(userId);

			String email = lr.email != null ? lr.email : "";
			prefs.setEmail(email);
			prefs.setUserId(userId);
			// Null names are concatenated as "". For example, firstName "first" with a null
			// lastName gives the name "first ".
			prefs.setUserName((lr.firstName != null ? lr.firstName : "") + " " + (lr.lastName != null ? lr.lastName : ""));

			String name = lr.displayName != null ? lr.displayName : "";
			prefs.setName(name);

			LoginBaseFragment view = (IncompleteProfileFragment) frag.view;
			view.navigateTo(LoginMsgFragment.newInstance(2, lr), null);

			frag.logger.post(new SessionEvent());

			Logger.instance.log("[ACMELOG] LAUNCH INIT MY ZONE INTENT", new Object[0]);
			Intent i = new Intent();
			// If getHostActivity returns null, the package stays "" and the sendBroadcast call
			// below throws. The catch then shows the generic error.
			String pkg = "";
			IncompleteProfileFragment fragment = (IncompleteProfileFragment) frag.view;
			if (fragment.getHostActivity() != null) {
				Context ctx = fragment.getHostActivity();
				Context appCtx = ctx.getApplicationContext();
				pkg = appCtx.getPackageName();
			}
			i.setPackage(pkg);
			i.setAction("es.braratra.nordetor.INIT_MY_ZONE");

			IncompleteProfileFragment fragment2 = (IncompleteProfileFragment) frag.view;
			Context ctx2 = fragment2.getHostActivity();
			ctx2.sendBroadcast(i);
		} catch (Exception e) {
			((LoginBaseFragment) frag.view).showGenericError();
		}
	}
}
