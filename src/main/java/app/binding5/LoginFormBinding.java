/*
 * View binding for a login and registration form inside a ScrollView. It holds login and register
 * buttons, four text inputs for email, password, confirmation and name, each with its own input
 * layout, a terms checkbox and terms text. It also holds a header with logo and title, and a
 * progress bar. All fields are final and public, so callers read the views directly from the
 * binding.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.braratra.sdosproject.login_register.ui.widget.TermsTextView;

public final class LoginFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText confirmPasswordInput;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    /**
     * TermsTextView is a widget type defined in the project's login_register package, not a
     * platform view.
     */
    @NonNull
    public final TermsTextView termsText;

    @NonNull
    public final ProgressBar progressBar;

    public LoginFormBinding(
            @NonNull ScrollView root,
            @NonNull Button loginButton,
            @NonNull Button registerButton,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputEditText confirmPasswordInput,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputLayout confirmPasswordLayout,
            @NonNull TextInputLayout nameLayout,
            @NonNull AppCompatCheckBox termsCheckBox,
            @NonNull RelativeLayout headerLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView titleText,
            @NonNull TermsTextView termsText,
            @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.nameLayout = nameLayout;
        this.termsCheckBox = termsCheckBox;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.termsText = termsText;
        this.progressBar = progressBar;
    }

    /**
     * Returns the ScrollView as the root, typed as plain View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
