/*
 * Handles the Facebook Graph profile response: the JSON is parsed by Gson into a ProfileResponse
 * and mapped to a LoginResult2, which picks one of three outcomes. A null profile or null mapping
 * shows the generic error. A missing social email or id, or an incomplete status, opens the
 * message screen with type 3. Otherwise a social login goes through the presenter's
 * googleLoginInteractor, and LoginSocialCallback handles its result.
 */
package app.login.callbacks;

import android.content.Context;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;

import es.braratra.sdosproject.login_register.base.LoginBaseFragment;
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment;
import es.braratra.sdosproject.login_register.ui.fragment.LoginMsgFragment;

import app.account.LoginUseCase;
import login.mapper.LoginResponseMapper;
import app.login.model.LoginResult2;
import app.login.model.LoginStatus;
import login.response.ProfileResponse;

import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

	public final LoginPresenter owner;
	public final String accessToken;
	public final String firstName;
	public final String lastName;
	public final Context context;

	public FacebookProfileCallback(LoginPresenter owner, String accessToken, String firstName, String lastName, Context context) {
		this.owner = owner;
		this.accessToken = accessToken;
		this.firstName = firstName;
		this.lastName = lastName;
		this.context = context;
	}

	@Override
	public final void onCompleted(JSONObject profile, GraphResponse response) {
		String accessToken = this.accessToken;
		LoginPresenter owner = this.owner;
		LoginResult2 lr = null;
		if (profile != null) {
			Gson gson = new Gson();
			// The JSONObject is turned back into text so Gson can bind it onto ProfileResponse
			// fields.
			ProfileResponse pr = gson.fromJson(((Object) profile).toString(), ProfileResponse.class);
			lr = LoginResponseMapper.mapFacebookResponse(pr);
		}
		if (lr == null) {
			((LoginBaseFragment) owner.view).showGenericError();

			((LoginFragment) owner.view).showLoading(false);
		} else {
			String email = lr.socialEmail;
			// without the needed social data the message screen is shown instead of logging in
			if (email == null || lr.socialId == null || lr.status == LoginStatus.INCOMPLETE_FROM_RS) {
				LoginBaseFragment vv = (LoginFragment) owner.view;
				vv.navigateTo(LoginMsgFragment.newInstance(3, lr), null);
				((LoginFragment) owner.view).showLoading(false);
			} else {
				String emailV = lr.socialEmail;
				String rsId = lr.socialId;
				int provider = 1;
				String fname = firstName;
				String lname = lastName;
				LoginUseCase.LoginRequestValues rv =
						new LoginUseCase.LoginRequestValues(emailV, provider, rsId, accessToken, fname != null ? fname : "", lname != null ? lname : "");
				LoginSocialCallback cb = new LoginSocialCallback(owner, owner, context);
				owner.googleLoginInteractor.login(rv, cb);
			}
		}
	}
}
