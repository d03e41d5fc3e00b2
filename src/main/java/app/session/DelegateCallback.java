/*
 * Acts as both a Function and a Callback, with behaviour set by casts of the stored owner and
 * argument and, for invoke, by the kind code. apply registers a permission request with a delegate
 * and returns its result holder. invoke either forwards a tracks change or only type-checks its
 * argument.
 */
package app.session;

import androidx.arch.core.util.Function;

import app.util.Callbacks;

import id.EqualityComparator;
import id.PermissionRequest;
import id.PermissionDelegate;
import id.PermissionResult;
import id.PermissionRunnable;
import id.PermissionState;

import pc.GetMatchUseCase;
import pc.RegistrationResult;

import app.refresh.EmbedWebViewClient;
import app.refresh.PlayerEvents;

import app.selection.SelectionSet;

import app.social.Scope;

public final class DelegateCallback implements Callbacks.Callback, Function {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public DelegateCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object i) {
        EqualityComparator callback = (EqualityComparator) this.owner;
        PermissionRequest request = (PermissionRequest) this.argument;
        PermissionDelegate delegate = (PermissionDelegate) i;
        callback.getClass();
        RegistrationResult response = new RegistrationResult();
        // With no delegate, the result is set at once to NOT_DETERMINED and false, and nothing is
        // posted.
        if (delegate == null) {
            GetMatchUseCase.log("No delegate for permission %s", request);
            response.setResult(new PermissionResult(PermissionState.NOT_DETERMINED, false));
        } else {
            // The holder is stored under the delegate before the runnable is posted, and the put
            // is synchronized on the map itself.
            synchronized (callback.pendingResults) {
                callback.pendingResults.put(delegate, response);
            }
            callback.handler.post(new PermissionRunnable(response, request, delegate, callback));
        }
        // Returned right away, so with a delegate the caller may get the holder before the posted
        // runnable runs.
        return response;
    }

    @Override
    public final void invoke(Object i) {
        // Kind 1 passes the owner's tracks and the stored selection to onTracksChanged. Kind 0 and
        // every other value only cast the argument to Scope and null-check it.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                ((Scope) i).getClass();
            } else {
                EmbedWebViewClient callback = (EmbedWebViewClient) this.owner;
                SelectionSet selection = (SelectionSet) this.argument;
                ((PlayerEvents.Listener) i).onTracksChanged(callback.tracks, selection);
            }
        } else {
            ((Scope) i).getClass();
        }
    }
}
