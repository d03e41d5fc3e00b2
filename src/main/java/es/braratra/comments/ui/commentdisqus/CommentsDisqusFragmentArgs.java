/*
 * Wraps seven required values (five strings, one CommentsAnalyticsData object and one boolean
 * flag) in a single key-value map and converts them to and from an Android Bundle and a
 * SavedStateHandle. Instances are created only through fromBundle, fromSavedStateHandle or
 * Builder.build, since both constructors are private. Each of those paths rejects an absent or
 * null value with an exception, so every returned instance holds all seven keys. The typed
 * getters, equals, hashCode, toString and the two export methods all read that one map. Builder
 * keeps its own map copy, which its setters change, and build copies it once more.
 */
package es.braratra.comments.ui.commentdisqus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import es.braratra.analytics.comments.CommentsAnalyticsData;

import java.io.Serializable;
import java.util.HashMap;

public class CommentsDisqusFragmentArgs implements NavArgs {
    /**
     * Keyed by the same string keys used in the Bundle and SavedStateHandle. Values are String,
     * CommentsAnalyticsData or Boolean, and each getter casts them back. The map is raw, so a
     * value of the wrong type only fails at the getter's cast.
     */
    private final HashMap arguments;
    
    /**
     * Starts with an empty map that the static factories fill key by key. If a factory throws
     * partway, this partly filled instance is dropped and never returned.
     */
    private CommentsDisqusFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    /**
     * Copies the given map instead of keeping it, so later Builder setter calls cannot change an
     * instance already built. The copy is shallow: the CommentsAnalyticsData object is shared, not
     * cloned.
     */
    private CommentsDisqusFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
    
    /**
     * Reads the keys in a fixed order: URL, thread id, news title, comment id, external id,
     * analytics data, then the comments flag. The first failure decides the exception. An absent
     * key gives a "missing" message and a key mapped to null gives a "non-null" message. For
     * example, a bundle with all keys but EXTRA_COMMENT_ID mapped to null throws the comment-id
     * non-null error, and nothing later is checked.
     */
    @NonNull
    public static CommentsDisqusFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CommentsDisqusFragmentArgs argsToReturn = new CommentsDisqusFragmentArgs();
        // Sets this class's loader before any read, so the analytics object, stored as a
        // Parcelable or Serializable, can be unmarshalled into an application class rather than
        // through the default loader.
        bundle.setClassLoader(CommentsDisqusFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("EXTRA_URL")) {
            String eXTRAURL = bundle.getString("EXTRA_URL");
            if (eXTRAURL != null) {
                argsToReturn.arguments.put("EXTRA_URL", eXTRAURL);
                if (bundle.containsKey("EXTRA_THREAD_ID")) {
                    String eXTRATHREADID = bundle.getString("EXTRA_THREAD_ID");
                    if (eXTRATHREADID != null) {
                        argsToReturn.arguments.put("EXTRA_THREAD_ID", eXTRATHREADID);
                        if (bundle.containsKey("EXTRA_NEWS_TITLE")) {
                            String eXTRANEWSTITLE = bundle.getString("EXTRA_NEWS_TITLE");
                            if (eXTRANEWSTITLE != null) {
                                argsToReturn.arguments.put("EXTRA_NEWS_TITLE", eXTRANEWSTITLE);
                                if (bundle.containsKey("EXTRA_COMMENT_ID")) {
                                    String eXTRACOMMENTID = bundle.getString("EXTRA_COMMENT_ID");
                                    if (eXTRACOMMENTID != null) {
                                        argsToReturn.arguments.put("EXTRA_COMMENT_ID", eXTRACOMMENTID);
                                        if (bundle.containsKey("EXTRA_EXTERNAL_ID")) {
                                            String eXTRAEXTERNALID = bundle.getString("EXTRA_EXTERNAL_ID");
                                            if (eXTRAEXTERNALID != null) {
                                                argsToReturn.arguments.put("EXTRA_EXTERNAL_ID", eXTRAEXTERNALID);
                                                if (bundle.containsKey("EXTRA_ANALYTICS_DATA")) {
                                                    // Checks the declared type at run time rather than
                                                    // the stored value. If CommentsAnalyticsData
                                                    // implements neither Parcelable nor Serializable,
                                                    // the read is refused with
                                                    // UnsupportedOperationException before anything is
                                                    // fetched.
                                                    if (Parcelable.class.isAssignableFrom(CommentsAnalyticsData.class) || Serializable.class.isAssignableFrom(CommentsAnalyticsData.class)) {
                                                        // Bundle.get returns whatever is stored, so a value
                                                        // of another type fails here with
                                                        // ClassCastException, not with one of the
                                                        // IllegalArgumentException messages.
                                                        CommentsAnalyticsData commentsAnalyticsData = (CommentsAnalyticsData) bundle.get("EXTRA_ANALYTICS_DATA");
                                                        if (commentsAnalyticsData != null) {
                                                            argsToReturn.arguments.put("EXTRA_ANALYTICS_DATA", commentsAnalyticsData);
                                                            // Only the key's presence is tested. getBoolean
                                                            // returns false when the stored value is not a
                                                            // boolean, so such a bundle still succeeds, with the
                                                            // flag read as false.
                                                            if (bundle.containsKey("EXTRA_COMMENTS_ALLOWED")) {
                                                                argsToReturn.arguments.put("EXTRA_COMMENTS_ALLOWED", Boolean.valueOf(bundle.getBoolean("EXTRA_COMMENTS_ALLOWED")));
                                                                return argsToReturn;
                                                            }
                                                            throw new IllegalArgumentException("Required argument \"EXTRA_COMMENTS_ALLOWED\" is missing and does not have an android:defaultValue");
                                                        }
                                                        throw new IllegalArgumentException("Argument \"EXTRA_ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
                                                    }
                                                    throw new UnsupportedOperationException(CommentsAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                }
                                                throw new IllegalArgumentException("Required argument \"EXTRA_ANALYTICS_DATA\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"EXTRA_EXTERNAL_ID\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"EXTRA_EXTERNAL_ID\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"EXTRA_COMMENT_ID\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"EXTRA_COMMENT_ID\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"EXTRA_NEWS_TITLE\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"EXTRA_NEWS_TITLE\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"EXTRA_THREAD_ID\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"EXTRA_THREAD_ID\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"EXTRA_URL\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"EXTRA_URL\" is missing and does not have an android:defaultValue");
    }
    
    /**
     * Follows the same key order and the same absent-versus-null rules as fromBundle. There is no
     * class-loader step, because SavedStateHandle hands back stored objects directly and each one
     * is cast.
     */
    @NonNull
    public static CommentsDisqusFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CommentsDisqusFragmentArgs argsToReturn = new CommentsDisqusFragmentArgs();
        if (savedStateHandle.contains("EXTRA_URL")) {
            String eXTRAURL = (String) savedStateHandle.get("EXTRA_URL");
            if (eXTRAURL != null) {
                argsToReturn.arguments.put("EXTRA_URL", eXTRAURL);
                if (savedStateHandle.contains("EXTRA_THREAD_ID")) {
                    String eXTRATHREADID = (String) savedStateHandle.get("EXTRA_THREAD_ID");
                    if (eXTRATHREADID != null) {
                        argsToReturn.arguments.put("EXTRA_THREAD_ID", eXTRATHREADID);
                        if (savedStateHandle.contains("EXTRA_NEWS_TITLE")) {
                            String eXTRANEWSTITLE = (String) savedStateHandle.get("EXTRA_NEWS_TITLE");
                            if (eXTRANEWSTITLE != null) {
                                argsToReturn.arguments.put("EXTRA_NEWS_TITLE", eXTRANEWSTITLE);
                                if (savedStateHandle.contains("EXTRA_COMMENT_ID")) {
                                    String eXTRACOMMENTID = (String) savedStateHandle.get("EXTRA_COMMENT_ID");
                                    if (eXTRACOMMENTID != null) {
                                        argsToReturn.arguments.put("EXTRA_COMMENT_ID", eXTRACOMMENTID);
                                        if (savedStateHandle.contains("EXTRA_EXTERNAL_ID")) {
                                            String eXTRAEXTERNALID = (String) savedStateHandle.get("EXTRA_EXTERNAL_ID");
                                            if (eXTRAEXTERNALID != null) {
                                                argsToReturn.arguments.put("EXTRA_EXTERNAL_ID", eXTRAEXTERNALID);
                                                if (savedStateHandle.contains("EXTRA_ANALYTICS_DATA")) {
                                                    // A stored value that is not a CommentsAnalyticsData
                                                    // fails this cast with ClassCastException instead of
                                                    // an IllegalArgumentException.
                                                    CommentsAnalyticsData commentsAnalyticsData = (CommentsAnalyticsData) savedStateHandle.get("EXTRA_ANALYTICS_DATA");
                                                    if (commentsAnalyticsData != null) {
                                                        argsToReturn.arguments.put("EXTRA_ANALYTICS_DATA", commentsAnalyticsData);
                                                        if (savedStateHandle.contains("EXTRA_COMMENTS_ALLOWED")) {
                                                            // The stored value is cast to Boolean and unboxed,
                                                            // so it must be a Boolean object.
                                                            argsToReturn.arguments.put("EXTRA_COMMENTS_ALLOWED", Boolean.valueOf(((Boolean) savedStateHandle.get("EXTRA_COMMENTS_ALLOWED")).booleanValue()));
                                                            return argsToReturn;
                                                        }
                                                        throw new IllegalArgumentException("Required argument \"EXTRA_COMMENTS_ALLOWED\" is missing and does not have an android:defaultValue");
                                                    }
                                                    throw new IllegalArgumentException("Argument \"EXTRA_ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
                                                }
                                                throw new IllegalArgumentException("Required argument \"EXTRA_ANALYTICS_DATA\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"EXTRA_EXTERNAL_ID\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"EXTRA_EXTERNAL_ID\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"EXTRA_COMMENT_ID\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"EXTRA_COMMENT_ID\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"EXTRA_NEWS_TITLE\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"EXTRA_NEWS_TITLE\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"EXTRA_THREAD_ID\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"EXTRA_THREAD_ID\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"EXTRA_URL\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"EXTRA_URL\" is missing and does not have an android:defaultValue");
    }
    
    /**
     * Two instances are equal only when, for each of the seven keys, both maps either contain or
     * lack the key and the values match. Strings and the analytics object are compared with
     * equals, and the flag with primitive ==. The first mismatch returns false without checking
     * the keys after it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommentsDisqusFragmentArgs commentsDisqusFragmentArgs = (CommentsDisqusFragmentArgs) obj;
        // Comparing key presence first keeps an absent key apart from a key stored with a null
        // value, because both would make the getter return null.
        if (this.arguments.containsKey("EXTRA_URL") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_URL")) {
            return false;
        }
        if (getEXTRAURL() != null ? !getEXTRAURL().equals(commentsDisqusFragmentArgs.getEXTRAURL()) : commentsDisqusFragmentArgs.getEXTRAURL() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_THREAD_ID") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_THREAD_ID")) {
            return false;
        }
        if (getEXTRATHREADID() != null ? !getEXTRATHREADID().equals(commentsDisqusFragmentArgs.getEXTRATHREADID()) : commentsDisqusFragmentArgs.getEXTRATHREADID() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_NEWS_TITLE") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_NEWS_TITLE")) {
            return false;
        }
        if (getEXTRANEWSTITLE() != null ? !getEXTRANEWSTITLE().equals(commentsDisqusFragmentArgs.getEXTRANEWSTITLE()) : commentsDisqusFragmentArgs.getEXTRANEWSTITLE() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_COMMENT_ID") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_COMMENT_ID")) {
            return false;
        }
        if (getEXTRACOMMENTID() != null ? !getEXTRACOMMENTID().equals(commentsDisqusFragmentArgs.getEXTRACOMMENTID()) : commentsDisqusFragmentArgs.getEXTRACOMMENTID() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_EXTERNAL_ID") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_EXTERNAL_ID")) {
            return false;
        }
        if (getEXTRAEXTERNALID() != null ? !getEXTRAEXTERNALID().equals(commentsDisqusFragmentArgs.getEXTRAEXTERNALID()) : commentsDisqusFragmentArgs.getEXTRAEXTERNALID() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_ANALYTICS_DATA") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_ANALYTICS_DATA")) {
            return false;
        }
        // Equality of the analytics value uses CommentsAnalyticsData.equals, so two separately
        // built but matching objects count as equal only if that class defines value equality.
        if (getEXTRAANALYTICSDATA() != null ? !getEXTRAANALYTICSDATA().equals(commentsDisqusFragmentArgs.getEXTRAANALYTICSDATA()) : commentsDisqusFragmentArgs.getEXTRAANALYTICSDATA() != null) {
            return false;
        }
        if (this.arguments.containsKey("EXTRA_COMMENTS_ALLOWED") != commentsDisqusFragmentArgs.arguments.containsKey("EXTRA_COMMENTS_ALLOWED")) {
            return false;
        }
        // Both maps already agree on this key's presence here, and every instance holds it, so
        // unboxing both flags is reached only with both present.
        return getEXTRACOMMENTSALLOWED() == commentsDisqusFragmentArgs.getEXTRACOMMENTSALLOWED();
    }
    
    /**
     * Returns the stored reference itself, so changes made to the returned object are seen by this
     * instance and by any copy sharing it.
     */
    @NonNull
    public CommentsAnalyticsData getEXTRAANALYTICSDATA() {
        return (CommentsAnalyticsData) this.arguments.get("EXTRA_ANALYTICS_DATA");
    }
    
    @NonNull
    public String getEXTRACOMMENTID() {
        return (String) this.arguments.get("EXTRA_COMMENT_ID");
    }
    
    /**
     * Unboxes the stored Boolean. This relies on every instance holding the key, which all three
     * creation paths ensure.
     */
    public boolean getEXTRACOMMENTSALLOWED() {
        return ((Boolean) this.arguments.get("EXTRA_COMMENTS_ALLOWED")).booleanValue();
    }
    
    @NonNull
    public String getEXTRAEXTERNALID() {
        return (String) this.arguments.get("EXTRA_EXTERNAL_ID");
    }
    
    @NonNull
    public String getEXTRANEWSTITLE() {
        return (String) this.arguments.get("EXTRA_NEWS_TITLE");
    }
    
    @NonNull
    public String getEXTRATHREADID() {
        return (String) this.arguments.get("EXTRA_THREAD_ID");
    }
    
    @NonNull
    public String getEXTRAURL() {
        return (String) this.arguments.get("EXTRA_URL");
    }
    
    /**
     * Folds the seven values in the same order as equals, starting from 1 and computing 31 times
     * the running result plus the next hash each step. A null value adds 0 and the flag adds 1 or
     * 0. For example, two instances that differ only in the flag differ by exactly 1 in the
     * result. Overflow simply wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        return (((((((((((((1 * 31) + (getEXTRAURL() != null ? getEXTRAURL().hashCode() : 0)) * 31) + (getEXTRATHREADID() != null ? getEXTRATHREADID().hashCode() : 0)) * 31) + (getEXTRANEWSTITLE() != null ? getEXTRANEWSTITLE().hashCode() : 0)) * 31) + (getEXTRACOMMENTID() != null ? getEXTRACOMMENTID().hashCode() : 0)) * 31) + (getEXTRAEXTERNALID() != null ? getEXTRAEXTERNALID().hashCode() : 0)) * 31) + (getEXTRAANALYTICSDATA() != null ? getEXTRAANALYTICSDATA().hashCode() : 0)) * 31) + (getEXTRACOMMENTSALLOWED() ? 1 : 0);
    }
    
    /**
     * Writes each present key into a new Bundle with the matching typed put. Because every
     * instance holds all seven keys, the output always has all seven, so fromBundle on it rebuilds
     * an equal instance.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("EXTRA_URL")) {
            bundle.putString("EXTRA_URL", (String) this.arguments.get("EXTRA_URL"));
        }
        if (this.arguments.containsKey("EXTRA_THREAD_ID")) {
            bundle.putString("EXTRA_THREAD_ID", (String) this.arguments.get("EXTRA_THREAD_ID"));
        }
        if (this.arguments.containsKey("EXTRA_NEWS_TITLE")) {
            bundle.putString("EXTRA_NEWS_TITLE", (String) this.arguments.get("EXTRA_NEWS_TITLE"));
        }
        if (this.arguments.containsKey("EXTRA_COMMENT_ID")) {
            bundle.putString("EXTRA_COMMENT_ID", (String) this.arguments.get("EXTRA_COMMENT_ID"));
        }
        if (this.arguments.containsKey("EXTRA_EXTERNAL_ID")) {
            bundle.putString("EXTRA_EXTERNAL_ID", (String) this.arguments.get("EXTRA_EXTERNAL_ID"));
        }
        if (this.arguments.containsKey("EXTRA_ANALYTICS_DATA")) {
            CommentsAnalyticsData commentsAnalyticsData = (CommentsAnalyticsData) this.arguments.get("EXTRA_ANALYTICS_DATA");
            // Picks the put method by the declared type of CommentsAnalyticsData. If that type is
            // Parcelable, or the value is null, the Parcelable branch runs. Only a non-Parcelable
            // type with a non-null value reaches the Serializable check. For example, a type that
            // implements only Serializable, with a value present, is written with putSerializable.
            if (!Parcelable.class.isAssignableFrom(CommentsAnalyticsData.class) && commentsAnalyticsData != null) {
                if (Serializable.class.isAssignableFrom(CommentsAnalyticsData.class)) {
                    bundle.putSerializable("EXTRA_ANALYTICS_DATA", (Serializable) Serializable.class.cast(commentsAnalyticsData));
                } else {
                    // Reached only when the type implements neither interface, so the Bundle could
                    // not store the analytics value.
                    throw new UnsupportedOperationException(CommentsAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("EXTRA_ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(commentsAnalyticsData));
            }
        }
        if (this.arguments.containsKey("EXTRA_COMMENTS_ALLOWED")) {
            bundle.putBoolean("EXTRA_COMMENTS_ALLOWED", ((Boolean) this.arguments.get("EXTRA_COMMENTS_ALLOWED")).booleanValue());
        }
        return bundle;
    }
    
    /**
     * Builds a new SavedStateHandle with the same keys and values as toBundle. Its output can be
     * read back by fromSavedStateHandle, with the same all-seven-keys result.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("EXTRA_URL")) {
            savedStateHandle.set("EXTRA_URL", (String) this.arguments.get("EXTRA_URL"));
        }
        if (this.arguments.containsKey("EXTRA_THREAD_ID")) {
            savedStateHandle.set("EXTRA_THREAD_ID", (String) this.arguments.get("EXTRA_THREAD_ID"));
        }
        if (this.arguments.containsKey("EXTRA_NEWS_TITLE")) {
            savedStateHandle.set("EXTRA_NEWS_TITLE", (String) this.arguments.get("EXTRA_NEWS_TITLE"));
        }
        if (this.arguments.containsKey("EXTRA_COMMENT_ID")) {
            savedStateHandle.set("EXTRA_COMMENT_ID", (String) this.arguments.get("EXTRA_COMMENT_ID"));
        }
        if (this.arguments.containsKey("EXTRA_EXTERNAL_ID")) {
            savedStateHandle.set("EXTRA_EXTERNAL_ID", (String) this.arguments.get("EXTRA_EXTERNAL_ID"));
        }
        if (this.arguments.containsKey("EXTRA_ANALYTICS_DATA")) {
            CommentsAnalyticsData commentsAnalyticsData = (CommentsAnalyticsData) this.arguments.get("EXTRA_ANALYTICS_DATA");
            // Uses the same branch rule as toBundle: a Parcelable type or a null value goes to the
            // Parcelable branch, and otherwise the value must be Serializable or the call throws.
            if (!Parcelable.class.isAssignableFrom(CommentsAnalyticsData.class) && commentsAnalyticsData != null) {
                if (Serializable.class.isAssignableFrom(CommentsAnalyticsData.class)) {
                    savedStateHandle.set("EXTRA_ANALYTICS_DATA", (Serializable) Serializable.class.cast(commentsAnalyticsData));
                } else {
                    throw new UnsupportedOperationException(CommentsAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("EXTRA_ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(commentsAnalyticsData));
            }
        }
        if (this.arguments.containsKey("EXTRA_COMMENTS_ALLOWED")) {
            // Stored as a boxed Boolean, matching the Boolean cast that fromSavedStateHandle
            // performs when reading it back.
            savedStateHandle.set("EXTRA_COMMENTS_ALLOWED", Boolean.valueOf(((Boolean) this.arguments.get("EXTRA_COMMENTS_ALLOWED")).booleanValue()));
        }
        return savedStateHandle;
    }
    
    /**
     * Lists all seven values in the same order used by equals and hashCode. The analytics value is
     * shown through its own toString.
     */
    @Override
    public String toString() {
        return "CommentsDisqusFragmentArgs{EXTRAURL=" + getEXTRAURL() + ", EXTRATHREADID=" + getEXTRATHREADID() + ", EXTRANEWSTITLE=" + getEXTRANEWSTITLE() + ", EXTRACOMMENTID=" + getEXTRACOMMENTID() + ", EXTRAEXTERNALID=" + getEXTRAEXTERNALID() + ", EXTRAANALYTICSDATA=" + getEXTRAANALYTICSDATA() + ", EXTRACOMMENTSALLOWED=" + getEXTRACOMMENTSALLOWED() + "}";
    }
    
    /**
     * Collects values in a private map that the setters change in place. The map is copied into a
     * new instance on each build, so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;
    
        /**
         * Starts from an existing instance by copying its map. This is how one or two values are
         * changed while the rest are kept, and the source instance is left untouched.
         */
        public Builder(@NonNull CommentsDisqusFragmentArgs commentsDisqusFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(commentsDisqusFragmentArgs.arguments);
        }
    
        /**
         * Takes all seven values at once and checks the six reference values in parameter order.
         * The first null throws, naming its key, and leaves the Builder unusable because the
         * constructor does not finish. The boolean needs no check and is boxed.
         */
        public Builder(@NonNull String eXTRAURL, @NonNull String eXTRATHREADID, @NonNull String eXTRANEWSTITLE, @NonNull String eXTRACOMMENTID, @NonNull String eXTRAEXTERNALID, @NonNull CommentsAnalyticsData commentsAnalyticsData, boolean z) {
            this.arguments = new HashMap();
            if (eXTRAURL != null) {
                this.arguments.put("EXTRA_URL", eXTRAURL);
                if (eXTRATHREADID != null) {
                    this.arguments.put("EXTRA_THREAD_ID", eXTRATHREADID);
                    if (eXTRANEWSTITLE != null) {
                        this.arguments.put("EXTRA_NEWS_TITLE", eXTRANEWSTITLE);
                        if (eXTRACOMMENTID != null) {
                            this.arguments.put("EXTRA_COMMENT_ID", eXTRACOMMENTID);
                            if (eXTRAEXTERNALID != null) {
                                this.arguments.put("EXTRA_EXTERNAL_ID", eXTRAEXTERNALID);
                                if (commentsAnalyticsData != null) {
                                    this.arguments.put("EXTRA_ANALYTICS_DATA", commentsAnalyticsData);
                                    this.arguments.put("EXTRA_COMMENTS_ALLOWED", Boolean.valueOf(z));
                                    return;
                                }
                                throw new IllegalArgumentException("Argument \"EXTRA_ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
                            }
                            throw new IllegalArgumentException("Argument \"EXTRA_EXTERNAL_ID\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"EXTRA_COMMENT_ID\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"EXTRA_NEWS_TITLE\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"EXTRA_THREAD_ID\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"EXTRA_URL\" is marked as non-null but was passed a null value.");
        }
    
        /**
         * Each call copies the current map, so setter calls made after build affect only instances
         * built later.
         */
        @NonNull
        public CommentsDisqusFragmentArgs build() {
            return new CommentsDisqusFragmentArgs(this.arguments);
        }
    
        /**
         * Reads from the Builder's own map, so it shows the latest value set, not one from an
         * instance built earlier.
         */
        @NonNull
        public CommentsAnalyticsData getEXTRAANALYTICSDATA() {
            return (CommentsAnalyticsData) this.arguments.get("EXTRA_ANALYTICS_DATA");
        }
    
        @NonNull
        public String getEXTRACOMMENTID() {
            return (String) this.arguments.get("EXTRA_COMMENT_ID");
        }
    
        /**
         * Unboxes directly. Both Builder constructors put this key, so it is present by the time
         * any getter can run.
         */
        public boolean getEXTRACOMMENTSALLOWED() {
            return ((Boolean) this.arguments.get("EXTRA_COMMENTS_ALLOWED")).booleanValue();
        }
    
        @NonNull
        public String getEXTRAEXTERNALID() {
            return (String) this.arguments.get("EXTRA_EXTERNAL_ID");
        }
    
        @NonNull
        public String getEXTRANEWSTITLE() {
            return (String) this.arguments.get("EXTRA_NEWS_TITLE");
        }
    
        @NonNull
        public String getEXTRATHREADID() {
            return (String) this.arguments.get("EXTRA_THREAD_ID");
        }
    
        @NonNull
        public String getEXTRAURL() {
            return (String) this.arguments.get("EXTRA_URL");
        }
    
        /**
         * Replaces the analytics value and returns this Builder for chaining. A null argument
         * throws and leaves the previous value in place.
         */
        @NonNull
        public Builder setEXTRAANALYTICSDATA(@NonNull CommentsAnalyticsData commentsAnalyticsData) {
            if (commentsAnalyticsData != null) {
                this.arguments.put("EXTRA_ANALYTICS_DATA", commentsAnalyticsData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
        }
    
        @NonNull
        public Builder setEXTRACOMMENTID(@NonNull String str) {
            if (str != null) {
                this.arguments.put("EXTRA_COMMENT_ID", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_COMMENT_ID\" is marked as non-null but was passed a null value.");
        }
    
        /**
         * Has no null check because the parameter is a primitive. The value is boxed before it is
         * stored.
         */
        @NonNull
        public Builder setEXTRACOMMENTSALLOWED(boolean z) {
            this.arguments.put("EXTRA_COMMENTS_ALLOWED", Boolean.valueOf(z));
            return this;
        }
    
        /**
         * Rejects null before writing, so a failed call leaves the previously stored external id
         * unchanged.
         */
        @NonNull
        public Builder setEXTRAEXTERNALID(@NonNull String str) {
            if (str != null) {
                this.arguments.put("EXTRA_EXTERNAL_ID", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_EXTERNAL_ID\" is marked as non-null but was passed a null value.");
        }
    
        /**
         * Like the other string setters, it overwrites the existing entry rather than adding a
         * second one, since the map holds one value per key.
         */
        @NonNull
        public Builder setEXTRANEWSTITLE(@NonNull String str) {
            if (str != null) {
                this.arguments.put("EXTRA_NEWS_TITLE", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_NEWS_TITLE\" is marked as non-null but was passed a null value.");
        }
    
        /**
         * Replaces the thread id and returns this Builder, so calls can be chained before build.
         */
        @NonNull
        public Builder setEXTRATHREADID(@NonNull String str) {
            if (str != null) {
                this.arguments.put("EXTRA_THREAD_ID", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_THREAD_ID\" is marked as non-null but was passed a null value.");
        }
    
        /**
         * Rejects null so the Builder keeps every key non-null, which the getters and the export
         * methods rely on.
         */
        @NonNull
        public Builder setEXTRAURL(@NonNull String str) {
            if (str != null) {
                this.arguments.put("EXTRA_URL", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"EXTRA_URL\" is marked as non-null but was passed a null value.");
        }
    }
}
