/*
 * A plain View that, once attached to a window, passes the three values held by its callback to
 * OguryThumbnailAdCustomEvent.a; with no callback set, attaching does nothing.
 */
package ads.view;

import android.content.Context;
import android.view.View;

import com.ogury.mobileads.OguryThumbnailAdCustomEvent;

import app.di2.CapturingCallback;

public final class AttachCallbackView extends View {

    public ViewAttachedCallback callback;

    public AttachCallbackView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewAttachedCallback callback = this.callback;
        if (callback != null) {
            // The callback must be a CapturingCallback holding the event, params and context in
            // that order; any other type throws ClassCastException here.
            CapturingCallback custom = (CapturingCallback) callback;
            OguryThumbnailAdCustomEvent.a((OguryThumbnailAdCustomEvent) custom.first,
                    (ThumbnailAdParams) custom.second, (Context) custom.third);
        }
    }

    public void setViewAttachedCustomCallback(ViewAttachedCallback callback) {
        this.callback = callback;
    }

}
