/*
 * View binding for a registration form. It holds a NestedScrollView root and a separate
 * ConstraintLayout container inside the binding. There are submit, login and terms buttons,
 * show-password and clear image buttons, a remember checkbox and a banner. Six text inputs cover
 * email, password, confirmation, first and last name and phone, each paired by name with its own
 * input layout, followed by an avatar image, terms text and a progress bar. Every field is public
 * and final, so callers read views directly and the set never changes after construction.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.braratra.sdosproject.login_register.ui.widget.TermsTextView;

public final class RegistrationBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    /**
     * Distinct from root: root is the outer scroll view returned by getRoot, while this field is a
     * separate layout held alongside it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageButton showPasswordButton;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText confirmPasswordInput;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Button termsButton;

    /**
     * TermsTextView is a widget type defined in the project's login_register package.
     */
    @NonNull
    public final TermsTextView termsText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final ProgressBar progressBar;

    public RegistrationBinding(
            @NonNull NestedScrollView root,
            @NonNull ConstraintLayout container,
            @NonNull Button submitButton,
            @NonNull ImageButton showPasswordButton,
            @NonNull ImageButton clearButton,
            @NonNull Button loginButton,
            @NonNull AppCompatCheckBox rememberCheckBox,
            @NonNull RelativeLayout banner,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputEditText confirmPasswordInput,
            @NonNull TextInputEditText firstNameInput,
            @NonNull TextInputEditText lastNameInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull ImageView avatarImage,
            @NonNull Button termsButton,
            @NonNull TermsTextView termsText,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputLayout confirmPasswordLayout,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.container = container;
        this.submitButton = submitButton;
        this.showPasswordButton = showPasswordButton;
        this.clearButton = clearButton;
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.banner = banner;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.termsButton = termsButton;
        this.termsText = termsText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the outer NestedScrollView, not container, typed as plain View to satisfy
     * ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
