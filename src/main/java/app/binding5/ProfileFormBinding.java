/*
 * View binding for a profile editing form inside a NestedScrollView. It holds back and close image
 * buttons, save, cancel and confirm buttons, first and last name inputs with their layouts, and a
 * progress bar. All fields are public and final, so callers read the views straight from the
 * binding.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final ProgressBar progressBar;

    public ProfileFormBinding(
            @NonNull NestedScrollView root,
            @NonNull ImageButton backButton,
            @NonNull ImageButton closeButton,
            @NonNull Button saveButton,
            @NonNull TextInputEditText firstNameInput,
            @NonNull TextInputEditText lastNameInput,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the NestedScrollView as the root, typed as plain View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
