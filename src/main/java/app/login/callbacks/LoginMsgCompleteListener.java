/*
 * Completes sign-in for the login message screen once the task ends. On success it saves the
 * user's id, email, combined name and display name, posts a SessionEvent and broadcasts
 * INIT_MY_ZONE to the app's package. It then marks the fragment's login done and redraws its
 * message. A failed task, or any exception along the way, calls showLoginError instead.
 */
package app.login.callbacks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.urbanairship.UAirship;

import es.braratra.sdosproject.login_register.ui.fragment.LoginMsgFragment;

import app.events.SessionEvent;
import app.share.KeyValueStore;
import logging.Logger;
import app.login.model.LoginResult2;

public final class LoginMsgCompleteListener implements OnCompleteListener {

	public final LoginMsgPresenter parent;
	public final LoginResult2 loginResult;

	public LoginMsgCompleteListener(LoginMsgPresenter parent, LoginResult2 loginResult) {
		this.parent = parent;
		this.loginResult = loginResult;
	}

	@Override
	public final void onComplete(Task task) {

		LoginResult2 lr = loginResult;
		LoginMsgPresenter presenter = parent;
		if (!task.isSuccessful()) {
			((LoginMsgFragment) presenter.view).showLoginError();
			return;
		}
		// The store is read only after the failure check, because the failure path never touches
		// it.
		KeyValueStore prefs = presenter.sessionData;

		try {
			String userId = lr.userId != null ? lr.userId : "";
			UAirship.f().l.h(userId);

			String email = lr.email != null ? lr.email : "";
			prefs.setEmail(email);
			prefs.setUserId(userId);
			prefs.setUserName((lr.firstName != null ? lr.firstName : "") + " " + (lr.lastName != null ? lr.lastName : ""));

			String name = lr.displayName != null ? lr.displayName : "";
			prefs.setName(name);

			presenter.logger.post(new SessionEvent());

			Logger.instance.log("[ACMELOG] LAUNCH INIT MY ZONE INTENT", new Object[0]);
			Intent i = new Intent();
			String pkg = "";
			LoginMsgFragment fragment = (LoginMsgFragment) presenter.view;
			if (fragment.getHostActivity() != null) {
				Context ctx = fragment.getHostActivity();
				Context appCtx = ctx.getApplicationContext();
				pkg = appCtx.getPackageName();
			}
			i.setPackage(pkg);
			i.setAction("es.braratra.nordetor.INIT_MY_ZONE");

			LoginMsgFragment fragment2 = (LoginMsgFragment) presenter.view;
			Context ctx2 = fragment2.getHostActivity();
			ctx2.sendBroadcast(i);

			// loginCompleted and loginResult are set before showMessage and onLoginCompleted run,
			// so both are called with the fragment already in its completed state.
			LoginMsgFragment frag = (LoginMsgFragment) presenter.view;
			frag.loginCompleted = true;
			frag.loginResult = lr;
			int n = frag.messageType;
			frag.showMessage(n);

			LoginMsgFragment frag2 = (LoginMsgFragment) presenter.view;
			frag2.onLoginCompleted(lr);
		} catch (Exception e) {
			((LoginMsgFragment) presenter.view).showLoginError();
		}
	}
}
