/*
 * Defers one of four actions on a single stored target, chosen by kind: a query interceptor
 * helper, a DRM session call with a null argument, a call on a media source object, or showing an
 * already-registered dialog on a registration fragment. run casts the target to the type its
 * branch expects.
 */
package androidx.room;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.m_2;

import app.datepicker.ErrorDialog;

import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment;

import ui.ScreenClickListener;

// Runs one of several deferred tasks, selected by kind.
public final class FragmentTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) target);
                return;
            case 1:
                ((DefaultDrmSession) target).b(null);
                return;
            case 2:
                ((m_2) target).x();
                return;
            default:
                // Any kind other than 0 to 2 lands here; title, subtitle and button text come from
                // string resources, and the click listener is built with the fragment and code 6.
                final RegisterFragment registerFragment = (RegisterFragment) target;
                registerFragment.registeredDialog = new ErrorDialog(registerFragment.getDialogContext(), registerFragment.getString(es.braratra.comments.R.string.register__dialog__already_registered_title), registerFragment.getString(es.braratra.comments.R.string.register__dialog__already_registered_subtitle), registerFragment.getString(es.braratra.comments.R.string.register__dialog__already_registered__button), new ScreenClickListener(registerFragment, 6));
                // The dialog is stored in registeredDialog before show, so the fragment holds a
                // reference to the instance being displayed.
                registerFragment.registeredDialog.show();
                return;
        }
    }
}
