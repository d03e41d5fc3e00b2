/*
 * Keeps the signed-in user's profile, ids and flags as key-value pairs. put writes each value to
 * an in-memory TreeMap and then to a PreferencesStore, while putObject and removeObject touch only
 * the map. Reads check the map first and, on a miss, read the preferences by the requested type
 * without filling the map. clear() removes the user keys and then updates push tags through
 * UAirship. Parceling writes nothing, so an unparcelled copy starts empty with no storage.
 */
package app.share;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.alerts.ui.ColorUtils;
import app.interop.DateDeserializer;
import app.interop.DateSerializer;
import app.interop.PreferencesStore;

import com.urbanairship.UAirship;

import java.util.Date;
import java.util.Set;
import java.util.TreeMap;
import timber.log.Timber;

import yc.c;
import yc.d;
import yc.z_2;

public final class UserDataStore implements Parcelable, KeyValueStore {
    public PreferencesStore storage;
    /**
     * A non-null entry here wins over the stored preference for the same key; values read from
     * preferences are never added here, so only writes made through this instance appear.
     */
    public final TreeMap<String, Object> cache = new TreeMap<>();

    public UserDataStore(PreferencesStore preferencesStore) {
        this.storage = preferencesStore;
    }

    @Override
    public void clear() {
        // Only these seven keys are removed; user_photo, user_token, user_session, user_email and
        // GOOGLE_ADS_ID stay in both the map and storage.
        remove("user_id");
        remove("user_id_traking");
        remove("user_nickname");
        remove("user_name");
        remove("ALERTS_ACTIVATED");
        remove("SHOWED_MY_ZONE");
        remove("SESSION_INTERESTS");
        z_2 topicEditor = new d(UAirship.f().g);
        Set<String> contextualTags = UAirship.f().g.l();
        topicEditor.a.removeAll(contextualTags);
        topicEditor.b.addAll(contextualTags);
        topicEditor.b();
        // LAST_ALERTS_ENABLED is not among the removed keys, so its value still decides here;
        // getBoolean gives false when it was never stored.
        if (getBoolean("LAST_ALERTS_ENABLED")) {
            c pushManager = UAirship.f().g;
            ColorUtils.addTag(pushManager, pushManager, "AS_INF_GEN_ALL_ALL_NOT");
        }
    }

    @Override  
    public String getUserName() {
        String userName = getString("user_name");
        // An absent name becomes the empty string, so callers never see null here; getUserId has
        // no such mapping and can return null.
        return userName == null ? "" : userName;
    }

    @Override  
    public void remove(@NonNull String key) {
        this.cache.remove(key);
        // Drops the map entry first so later reads fall through to storage, then passes null as
        // the value to save for this key.
        this.storage.save(null, key);
    }

    @Override  
    public String getUserPhoto() {
        String photo = getString("user_photo");
        return photo == null ? "" : photo;
    }

    @Override  
    public void setUserId(@NonNull String userId) {
        put(userId, "user_id");
    }

    @Override  
    public void setUserName(@NonNull String userName) {
        put(userName, "user_name");
    }

    @Override 
    public void setUserPhoto(String photo) {
        put(photo, "user_photo");
    }

    @Override  
    public void setGoogleAdsId(@NonNull String adsId) {
        put(adsId, "GOOGLE_ADS_ID");
    }

    @Override  
    public String getUserId() {
        return getString("user_id");
    }

    @Override 
    public String getTrackingUserId() {
        return getString("user_id_traking");
    }

    @Override  
    public Long getLastInterstitialShownTime() {
        // A key never stored reads as 0 from preferences, not null; null comes only when the
        // preference read throws.
        return (Long) getObject(Long.class, "LAST_INTERSTITIAL_SHOWN_TIME");
    }

    @Override 
    @NonNull
    public String getNickname() {
        String nickname = getString("user_nickname");
        return nickname == null ? "" : nickname;
    }

    @Override  
    public void setNickname(@NonNull String nickname) {
        put(nickname, "user_nickname");
    }

    @Override  
    public String getGoogleAdsId() {
        return getString("GOOGLE_ADS_ID");
    }

    @Override  
    public void setTrackingUserId(@NonNull String trackingUserId) {
        put(trackingUserId, "user_id_traking");
    }

    @Override  
    public Integer getInt(@NonNull String key) {
        return (Integer) getObject(Integer.class, key);
    }

    @Override  
    public boolean getBoolean(@NonNull String key) {
        // A missing key already reads as false from preferences; the null check covers a failed
        // read, which getObject logs and turns into null.
        Boolean value = (Boolean) getObject(Boolean.class, key);
        return value != null ? value : false;
    }

    @Override  
    public String getString(String key) {
        return (String) getObject(String.class, key);
    }

    @Override  
    public void put(@NonNull Object obj, @NonNull String key) {
        putObject(obj, key);
        this.storage.save(obj, key);
    }

    // Reads from the in-memory cache first, then falls back to the shared preferences.
    @Override
    public Object getObject(@NonNull Class cls, @NonNull String key) {
        // A cached value is returned without checking it against cls, so a caller's cast fails
        // with ClassCastException if another type was put under the key.
        Object obj = this.cache.get(key);
        if (obj == null) {
            PreferencesStore preferencesStore = this.storage;
            if (key != null) {
                    String null_default = null;
                    try {
                        // Each branch asks preferences for its own type with a default: null for
                        // String, and false, 0, 0L or 0f for the others, so those types are never
                        // null when the key is absent.
                        if (cls.equals(String.class))
                            return cls.cast(preferencesStore.preferences.getString(key, null_default));

                        if (cls.equals(Boolean.class))
                            return cls.cast(preferencesStore.preferences.getBoolean(key, false));

                        if (cls.equals(Integer.class)) {
                            return cls.cast(preferencesStore.preferences.getInt(key, 0));
                        }

                        if (cls.equals(Long.class))
                            return cls.cast(preferencesStore.preferences.getLong(key, 0));

                        if (cls.equals(Float.class))
                            return cls.cast(preferencesStore.preferences.getFloat(key, 0));

                        // Any other class is stored as a JSON string; a missing key gives null
                        // because Gson returns null for a null string, and a new Gson is built on
                        // every such read.
                        String string =  preferencesStore.preferences.getString(key, null_default);
                        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
                        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
                        return cls.cast(gsonBuilder.create().fromJson(string, cls));
                } 
									catch (Exception e) {
                            // A stored value of another type, bad JSON or a null storage reference
                            // all land here, are logged and end as null.
                            Timber.e(e, "getPreferences", new Object[0]);
                        }
                    return null;
                }
            return null;
        }
        return obj;
    }

    @Override  
    public void putObject(@NonNull Object obj, @NonNull String key) {
        // Cache only: the value is not saved and is lost with this instance, though it hides the
        // stored value meanwhile.
        this.cache.put(key, obj);
    }

    @Override
    public boolean contains(@NonNull String key) {
        return cache.containsKey(key) || storage.preferences.contains(key);
    }

    @Override
    public void removeObject(@NonNull String key) {
        // Removes only the cached value, so a value saved earlier through put becomes visible
        // again to getObject.
        this.cache.remove(key);
    }

    @Override
    public Long getLong() {
        return getLastInterstitialShownTime();
    }

    @Override
    public String getName() {
        return getUserName();
    }

    @Override
    public void setName(String name) {
        setUserName(name);
    }

    @Override
    public String getToken() {
        return getString("user_token");
    }

    @Override
    public void setToken(String token) {
        put(token, "user_token");
    }

    @Override
    public String getSession() {
        return getString("user_session");
    }

    @Override
    public void setSession(String session) {
        put(session, "user_session");
    }

    @Override
    public String getEmail() {
        return getString("user_email");
    }

    @Override
    public void setEmail(String email) {
        put(email, "user_email");
    }

    // The signed-in user's kind of session is its id: the login stores it (setUserId) and clear() removes it.
    @Override
    public String getKind() {
        return getUserId();
    }

    @Override
    public void setKind(String kind) {
        setUserId(kind);
    }

    @Override
    public String getUid() {
        return getUserId();
    }

    @Override  
    public int describeContents() {
        return 0;
    }

    @Override  
    public void writeToParcel(Parcel parcel, int flags) {
    }


    /**
     * createFromParcel ignores the parcel and uses the no-argument constructor, matching
     * writeToParcel, which writes nothing.
     */
    public static final Creator<UserDataStore> CREATOR = new android.os.Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new UserDataStore();
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserDataStore[size];
        }
    };

    /**
     * Leaves storage null: reads that miss the map return null after logging, while put, remove
     * and contains throw NullPointerException.
     */
    public UserDataStore() {
    }
}
