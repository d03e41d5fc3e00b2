/*
 * Static helpers for form inputs: tinting an input's icon by mandatory and error state, and
 * checking email and password strings.
 */
package app.privacy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.braratra.comments.R;

public final class InputUtils
{
    public static void tintInputIcon(Context context, TextInputLayout layout, boolean isMandatory, TextInputEditText editText)
    {
        // An error wins over mandatory and gives red. Otherwise mandatory gives black_three and
        // optional gives unchecked_icon.
        int checkedColor = !isMandatory ? R.color.unchecked_icon : R.color.black_three;

        int color = layout.getError() != null ? R.color.red : checkedColor;

        // All four states map to the same resolved colour, so the tint is the same in every state.
        // ColorStateList uses the first state set that matches the view.
        int[][] states = new int[][] {
            {android.R.attr.state_enabled}, //enabled
            {-android.R.attr.state_enabled}, //disabled
            {-android.R.attr.state_checked}, //unchecked
            {android.R.attr.state_pressed}  // pressed
        };

        int enabledColor = ContextCompat.getColor(context, color);
        int disabledColor = ContextCompat.getColor(context, color);
        int unCheckedColor = ContextCompat.getColor(context, color);
        int pressedColor = ContextCompat.getColor(context, color);

        int[] colors = new int[] {
            enabledColor,
            disabledColor,
            unCheckedColor,
            pressedColor
        };

        ColorStateList materialColorList = new ColorStateList(states, colors);

        // With an edit text, the tint goes to its compound drawables; without one, it goes to the
        // layout's end icon.
        if(editText != null)
         {
            editText.setCompoundDrawableTintList(materialColorList);
        }
        else
        {
            layout.setEndIconTintList(materialColorList);
        }
    }

    public static boolean isValidEmail(String target)
    {
        // Rejects any address containing '+', even where the platform email pattern alone would
        // accept it.
        return !target.toString().contains("+") && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPassword(String target)
    {
        // Length must be between 8 and 20 inclusive; for example, 7 characters fails and 20
        // passes.
        return !TextUtils.isEmpty(target) && target.length() >= 8 && target.length() <= 20;
    }
}
