/*
 * Wraps one untyped target and implements four callback interfaces, each casting the target to the
 * type it needs. A date pick updates a registration form, a tick sends or queues a heartbeat for
 * an EventTracker, execute runs a cleanup task, and invoke reports a player state to a listener.
 * Only the methods that match the target's actual type can be called; the rest throw
 * ClassCastException.
 */
package app.session;

import android.util.Log;

import com.gfk.s2s.itemValidator.HeartbeatValidatorException;

import app.config.ClientConfig;
import app.config.EventConfig;
import app.config.EventRequestFactory;
import app.config.Flags;
import app.config.SnapshotProvider;

import app.datepicker.DateSelectionCallback;

import app.identity.SessionTracker;

import app.persistence.CleanupTask;

import app.pending.HeartbeatEvent;

import app.records.HeartbeatRecord;

import app.snapshot.EventSnapshot;

import app.sync.SyncGuard;

import app.time.Clock;

import app.tracking.SessionEntry;
import app.tracking.TrackingRequest;

import app.util.Callbacks;

import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment;

import java.util.Objects;

import app.refresh.EmbedWebViewClient;
import app.refresh.PlayerEvents;

import app.display.SuiConfig;

import ro.LoginResult2;

public final class FragmentCallback implements SuiConfig,
        SyncGuard.RegisterCallback,
        Callbacks.Callback,
        DateSelectionCallback {

    public final Object target;

    public FragmentCallback(Object target) {
        this.target = target;
    }

    /**
     * Writes the date and its validity to the fragment's login result and shows displayText.
     * refreshForm is called only after both are updated.
     */
    @Override
    public final void onDateSelected(String date, String displayText, boolean valid) {
        RegisterFragment fragment = (RegisterFragment) target;
        LoginResult2 loginResult2 = fragment.loginResult;
        loginResult2.value = date;
        loginResult2.setValid(valid);
        fragment.binding.dateText.setText(displayText);
        fragment.refreshForm();
    }

    @Override
    public final void onTick() {
        EventTracker tracker = (EventTracker) target;
        // currentTime is read first and becomes the record's timestamp. The later sessionTime
        // drives validation, the snapshot and lastTime.
        long currentTime = tracker.deviceInfo.getServerTimeMillis();
        if (tracker.enabled) {
            // A disabled device tracker drops the tick, with nothing queued.
            if (tracker.deviceInfo.isEnabled()) {
                SnapshotProvider snapshotProvider = (SnapshotProvider) tracker.settings.snapshotProvider;
                snapshotProvider.getClass();
                if (Flags.ondemand == null) {
                    tracker.timeSource.getClass();
                    throw null;
                }
                SessionTracker device = tracker.timeSource.device;
                Objects.requireNonNull(device);
                long sessionTime = device.getServerTimeMillis();
                try {
                    // Validation comes first. On HeartbeatValidatorException the error is logged,
                    // nothing is sent or registered, and lastTime keeps its old value.
                    tracker.heartbeatState.validate(sessionTime);
                    EventSnapshot snapshot = snapshotProvider.snapshotAt(sessionTime);
                    EventConfig eventConfig = tracker.settings;
                    HeartbeatRecord heartbeatRecord = new HeartbeatRecord(
                            (String) ((ClientConfig) eventConfig.client).clientId,
                            snapshot.position,
                            snapshot.contentId,
                            snapshot.volume,
                            snapshot.playState,
                            snapshot.speed,
                            currentTime);
                    TrackingRequest request = ((EventRequestFactory) eventConfig.requestFactory).create(heartbeatRecord);
                    tracker.sender.send(request);
                    // Registering marks this request as current and deactivates any earlier entry
                    // with the same pr and sn attributes.
                    tracker.cacheStore.register((SessionEntry) request);
                    // lastTime advances only after both the send and the registration have
                    // completed.
                    tracker.heartbeatState.lastTime = sessionTime;
                } catch (HeartbeatValidatorException e) {
                    Log.e("GfKlog", "Error in heartbeat event: " + e.getMessage());
                }
            }
        } else {
            // While disabled, no validation runs; the heartbeat is queued with the storage clock
            // reading and currentTime.
            long sessionTime = ((Clock) tracker.storage.clock).read();
            HeartbeatEvent heartbeatEvent = new HeartbeatEvent(sessionTime, currentTime);
            tracker.pendingEvents.add(heartbeatEvent);
        }
    }

    @Override
    public final Object execute() {
        return ((CleanupTask) target).cleanUp();
    }

    /**
     * Hands the client's current state to the listener's onStateChanged.
     */
    @Override
    public final void invoke(Object i) {
        EmbedWebViewClient callback = (EmbedWebViewClient) target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) i;
        listener.onStateChanged(callback.state);
    }
}
