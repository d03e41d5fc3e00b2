/*
 * Builds the navigation requests the app uses to move between screens. Each nested class
 * implements the androidx NavDirections interface, pairing one navigation action id from R.id with
 * the arguments that action carries. The androidx Navigation library reads getActionId and
 * getArguments when such an object is passed to navigate. Every class keeps its values in a public
 * HashMap whose keys are the same strings later used as Bundle keys: the constructor fills the
 * map, getArguments copies it into a fresh Bundle, and the typed getters, equals, hashCode and
 * toString all read back from it. Each key that no constructor parameter sets gets a fixed default
 * in the bundle when the map lacks it.
 */
package es.braratra.sdosproject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import es.eltavia.prisacom.as.R;
import es.braratra.analytics.comments.CommentsAnalyticsData;
import es.braratra.analytics.detail.DetailAnalyticsData;
import es.braratra.newsdetail.ui.model.NewsPagerListVO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;
import es.braratra.value.vo.SubSectionVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves as a namespace and declares no fields of its own. It holds three static shortcut methods
 * and the nested direction classes, which share no state with one another.
 */
public final class NavDirectionsFactory {

    /**
     * Thin wrapper over the GoToDashboardDirections constructor. The null check on extraTeamsId
     * happens there, so passing null throws IllegalArgumentException instead of returning an
     * object. This path has no way to set EXTRA_PLAYER_ID, so the bundle later built from the
     * result carries that key with a null value.
     */
    @NonNull
    public static GoToDashboardDirections goToDashboard(@NonNull String extraTeamsId) {
        return new GoToDashboardDirections(extraTeamsId);
    }

    /**
     * Forwards all seven values unchanged, in the same order, to the GoToDetailDirections
     * constructor. Only analyticsData is checked for null. The five nullable references and the
     * boolean are stored as given, so a null title still creates a KEY_TITLE entry whose bundle
     * value is null.
     */
    @NonNull
    public static GoToDetailDirections goToDetail(
            @NonNull DetailAnalyticsData analyticsData,
            @Nullable String keyTitle,
            @Nullable String keySection,
            @Nullable String keyToolbarColor,
            @Nullable NewsPagerListVO keyNewsDetail,
            boolean readFromPreferences,
            @Nullable String keyToolbarIcon) {

        return new GoToDetailDirections(analyticsData, keyTitle, keySection, keyToolbarColor, keyNewsDetail, readFromPreferences, keyToolbarIcon);
    }

    /**
     * Delegates to the GoToLiveFragmentDirections constructor, which rejects a null matchData.
     * SCORES_URL has no parameter here, so a bundle built from the returned object holds that
     * key's fixed default.
     */
    @NonNull
    public static GoToLiveFragmentDirections goToLiveFragment(
            @NonNull OnliveConfigVO matchData, @Nullable String currentSurveyId, @Nullable String tabToOpen) {
        return new GoToLiveFragmentDirections(matchData, currentSurveyId, tabToOpen);
    }

    /**
     * Direction for the action R.id.go_to_new_detail_back, carrying one required NewsPagerListVO
     * under NEW_DETAIL_PAGER. Its shape matches GoToNewDetailDirections, and only the action id
     * and the toString label differ. Because equals compares classes first, instances of the two
     * classes never compare equal, even when they hold the same pager.
     */
    public static final class GoToNewDetailBackDirections implements NavDirections {
        /**
         * Single store for every argument of this direction. Keys are the exact strings later
         * written into the Bundle, and the getters, equals and hashCode all read from here. The
         * map is public, final and raw-typed, so values are held as Object and each read casts
         * them back; a value of another type put under a known key makes the matching getter throw
         * ClassCastException.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Stores the pager under NEW_DETAIL_PAGER after checking it. This constructor is the only
         * place in the class that writes the key, so the key is present in every instance unless
         * the public map was changed afterwards.
         */
        public GoToNewDetailBackDirections(@NonNull NewsPagerListVO newDetailPager) {
            // The @NonNull annotation is only a hint to tools. This explicit check enforces it at
            // run time and fails early, naming the argument, instead of letting a null reach the
            // destination's bundle.
            if (newDetailPager == null) {
                throw new IllegalArgumentException("Argument \"NEW_DETAIL_PAGER\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("NEW_DETAIL_PAGER", newDetailPager);
        }

        /**
         * Creates a new Bundle on every call, so editing a returned bundle changes neither the map
         * nor any later bundle. Each key is copied only when the map contains it.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The guard uses containsKey rather than a null test, so a key stored with a null
            // value is still copied as an explicit null entry.
            if (arguments.containsKey("NEW_DETAIL_PAGER")) {
                NewsPagerListVO newDetailPager = (NewsPagerListVO) arguments.get("NEW_DETAIL_PAGER");
                // Chooses the Bundle method from the declared type, not the runtime object. If
                // NewsPagerListVO implements Parcelable, the value goes in through putParcelable;
                // otherwise, if it implements Serializable, through putSerializable. A null value
                // also takes the Parcelable branch, because Class.cast accepts null. The test
                // depends only on the class, so every call with a non-null value takes the same
                // branch.
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || newDetailPager == null) {
                    __outBundle.putParcelable("NEW_DETAIL_PAGER", (Parcelable) Parcelable.class.cast(newDetailPager));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("NEW_DETAIL_PAGER", (Serializable) Serializable.class.cast(newDetailPager));
                } else {
                    // Reached only when the declared type implements neither interface. The
                    // exception is thrown when the bundle is built, not when the direction is
                    // constructed.
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Returns the fixed navigation action resource id that this direction triggers. hashCode
         * folds it in last, and toString prints it first.
         */
        @Override
        public int getActionId() {
            return R.id.go_to_new_detail_back;
        }

        /**
         * Casts the raw map value back to NewsPagerListVO. The constructor guarantees a non-null
         * value unless the public map was edited later.
         */
        @NonNull
        public NewsPagerListVO getNewDetailPager() {
            return (NewsPagerListVO) arguments.get("NEW_DETAIL_PAGER");
        }

        /**
         * Value equality over the argument map. Identical references are equal at once; null or an
         * object of another class is not. Otherwise each key is compared first by presence and
         * then by value. The action id is not compared, because two objects of the same class
         * share it.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is compared instead of using instanceof, so only objects of exactly this
            // class can be equal. The class is final, so this does not exclude subclasses.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToNewDetailBackDirections that = (GoToNewDetailBackDirections) object;
            // Presence is checked before value. A map that lacks the key and a map that holds null
            // under it both make the getter return null, and this line keeps those two cases from
            // counting as equal.
            if (arguments.containsKey("NEW_DETAIL_PAGER") != that.arguments.containsKey("NEW_DETAIL_PAGER")) {
                return false;
            }
            // Null-safe value check using the pager's own equals. The result is equal only when
            // both sides are null or the first pager equals the second.
            if (getNewDetailPager() != null ? !getNewDetailPager().equals(that.getNewDetailPager()) : that.getNewDetailPager() != null) {
                return false;
            }
            return true;
        }

        /**
         * 31-based fold over the value that equals compares, ending with the action id. Worked
         * example: for a pager whose hashCode is 5, result goes 1, then 31*1+5 = 36, then 36*31 +
         * actionId = 1116 + actionId. A null pager adds 0 instead of its hash. Int arithmetic
         * wraps silently on overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getNewDetailPager() != null ? getNewDetailPager().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text only. It shows the action id and the pager's own toString, under the key name
         * with its underscores removed.
         */
        @Override
        public String toString() {
            return "GoToNewDetailBack(actionId=" + getActionId() + "){"
                    + "NEWDETAILPAGER=" + getNewDetailPager()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_detail_back, carrying seven detail-screen arguments: a required
     * DetailAnalyticsData, four nullable strings, a nullable NewsPagerListVO and one boolean.
     * GoToDetailDirections, GoToDetailFromMenuDirections, GoToDetailWithoutAnimDirections and
     * GoToDetailBackPopUpToInclusiveDirections hold the same seven keys with the same handling and
     * differ only in action id and toString label.
     */
    public static final class GoToDetailBackDirections implements NavDirections {
        /**
         * Same raw argument store as in the other directions. Here the constructor writes all
         * seven keys, including those whose values are null.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Only analyticsData is validated. The other references are stored even when null, so each
         * key exists in the map and is copied into the bundle as an explicit null entry rather
         * than left out. The exception is thrown before any put, so a rejected call never has a
         * partly filled map.
         */
        public GoToDetailBackDirections(@NonNull DetailAnalyticsData analyticsData, @Nullable String keyTitle, @Nullable String keySection, @Nullable String keyToolbarColor, @Nullable NewsPagerListVO keyNewsDetail, boolean readFromPreferences, @Nullable String keyToolbarIcon) {
            if (analyticsData == null) {
                throw new IllegalArgumentException("Argument \"ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ANALYTICS_DATA", analyticsData);
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("KEY_SECTION", keySection);
            this.arguments.put("KEY_TOOLBAR_COLOR", keyToolbarColor);
            this.arguments.put("KEY_NEWS_DETAIL", keyNewsDetail);
            // The primitive is autoboxed to a Boolean on its way into the map. The getter and
            // getArguments unbox it again.
            this.arguments.put("READ_FROM_PREFERENCES", readFromPreferences);
            this.arguments.put("KEY_TOOLBAR_ICON", keyToolbarIcon);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies the seven keys into a new bundle. The two object types go through the
            // Parcelable-or-Serializable choice, the four strings through putString, and the flag
            // through putBoolean. Calling this twice gives two separate bundles with equal
            // contents.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ANALYTICS_DATA")) {
                DetailAnalyticsData analyticsData = (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
                // For DetailAnalyticsData the branch is fixed by the declared class. The
                // constructor rejects null, so the null half of this test matters only if the map
                // was edited through its public field.
                if (Parcelable.class.isAssignableFrom(DetailAnalyticsData.class) || analyticsData == null) {
                    __outBundle.putParcelable("ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(analyticsData));
                } else if (Serializable.class.isAssignableFrom(DetailAnalyticsData.class)) {
                    __outBundle.putSerializable("ANALYTICS_DATA", (Serializable) Serializable.class.cast(analyticsData));
                } else {
                    throw new UnsupportedOperationException(DetailAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // KEY_TITLE is always present after construction, so this copies either the title or
            // the null the caller passed.
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("KEY_SECTION")) {
                String keySection = (String) arguments.get("KEY_SECTION");
                __outBundle.putString("KEY_SECTION", keySection);
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                String keyToolbarColor = (String) arguments.get("KEY_TOOLBAR_COLOR");
                __outBundle.putString("KEY_TOOLBAR_COLOR", keyToolbarColor);
            }
            // KEY_NEWS_DETAIL is optional. A null value takes the Parcelable branch and is stored
            // as a null entry under the key, so the bundle has the key either way.
            if (arguments.containsKey("KEY_NEWS_DETAIL")) {
                NewsPagerListVO keyNewsDetail = (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || keyNewsDetail == null) {
                    __outBundle.putParcelable("KEY_NEWS_DETAIL", (Parcelable) Parcelable.class.cast(keyNewsDetail));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("KEY_NEWS_DETAIL", (Serializable) Serializable.class.cast(keyNewsDetail));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES")) {
                // Unboxing cast. It does not meet null after normal construction, because the
                // constructor always stores a Boolean here. A null put under this key through the
                // public map would throw NullPointerException at this line.
                boolean readFromPreferences = (boolean) arguments.get("READ_FROM_PREFERENCES");
                __outBundle.putBoolean("READ_FROM_PREFERENCES", readFromPreferences);
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON")) {
                String keyToolbarIcon = (String) arguments.get("KEY_TOOLBAR_ICON");
                __outBundle.putString("KEY_TOOLBAR_ICON", keyToolbarIcon);
            }
            return __outBundle;
        }

        /**
         * Action id R.id.go_to_detail_back. Every other member of this class behaves like the
         * other detail directions, so this id is what sends navigation to a different action.
         */
        @Override
        public int getActionId() {
            return R.id.go_to_detail_back;
        }

        @NonNull
        public DetailAnalyticsData getAnalyticsData() {
            return (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
        }

        @Nullable
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getKeySection() {
            return (String) arguments.get("KEY_SECTION");
        }

        @Nullable
        public String getKeyToolbarColor() {
            return (String) arguments.get("KEY_TOOLBAR_COLOR");
        }

        @Nullable
        public NewsPagerListVO getKeyNewsDetail() {
            return (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
        }

        /**
         * Unboxes the stored Boolean. No default is needed, because the constructor always writes
         * this key.
         */
        public boolean getReadFromPreferences() {
            return (boolean) arguments.get("READ_FROM_PREFERENCES");
        }

        @Nullable
        public String getKeyToolbarIcon() {
            return (String) arguments.get("KEY_TOOLBAR_ICON");
        }

        /**
         * Walks the seven keys in constructor order and returns false at the first key whose
         * presence or value differs. A mismatch in analyticsData is therefore found before any
         * string is compared.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDetailBackDirections that = (GoToDetailBackDirections) object;
            if (arguments.containsKey("ANALYTICS_DATA") != that.arguments.containsKey("ANALYTICS_DATA")) {
                return false;
            }
            if (getAnalyticsData() != null ? !getAnalyticsData().equals(that.getAnalyticsData()) : that.getAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_SECTION") != that.arguments.containsKey("KEY_SECTION")) {
                return false;
            }
            if (getKeySection() != null ? !getKeySection().equals(that.getKeySection()) : that.getKeySection() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR") != that.arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                return false;
            }
            if (getKeyToolbarColor() != null ? !getKeyToolbarColor().equals(that.getKeyToolbarColor()) : that.getKeyToolbarColor() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL") != that.arguments.containsKey("KEY_NEWS_DETAIL")) {
                return false;
            }
            if (getKeyNewsDetail() != null ? !getKeyNewsDetail().equals(that.getKeyNewsDetail()) : that.getKeyNewsDetail() != null) {
                return false;
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES") != that.arguments.containsKey("READ_FROM_PREFERENCES")) {
                return false;
            }
            // Primitive comparison of the flag. No null handling is needed after the getter has
            // unboxed it.
            if (getReadFromPreferences() != that.getReadFromPreferences()) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON") != that.arguments.containsKey("KEY_TOOLBAR_ICON")) {
                return false;
            }
            if (getKeyToolbarIcon() != null ? !getKeyToolbarIcon().equals(that.getKeyToolbarIcon()) : that.getKeyToolbarIcon() != null) {
                return false;
            }
            return true;
        }

        /**
         * Folds the seven values in constructor order, then the action id. Worked start: an
         * analytics object hashing to 2 with a null title gives 1, then 31+2 = 33, then 33*31+0 =
         * 1023. Each later step multiplies by 31 and adds the next hash: 0 for null, 1 or 0 for
         * the flag. The total wraps on int overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnalyticsData() != null ? getAnalyticsData().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getKeySection() != null ? getKeySection().hashCode() : 0);
            result = 31 * result + (getKeyToolbarColor() != null ? getKeyToolbarColor().hashCode() : 0);
            result = 31 * result + (getKeyNewsDetail() != null ? getKeyNewsDetail().hashCode() : 0);
            result = 31 * result + (getReadFromPreferences() ? 1 : 0);
            result = 31 * result + (getKeyToolbarIcon() != null ? getKeyToolbarIcon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text that lists all seven values through their own toString, with nulls printed as
         * the word null.
         */
        @Override
        public String toString() {
            return "GoToDetailBack(actionId=" + getActionId() + "){"
                    + "ANALYTICSDATA=" + getAnalyticsData() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "KEYSECTION=" + getKeySection() + ", "
                    + "KEYTOOLBARCOLOR=" + getKeyToolbarColor() + ", "
                    + "KEYNEWSDETAIL=" + getKeyNewsDetail() + ", "
                    + "READFROMPREFERENCES=" + getReadFromPreferences() + ", "
                    + "KEYTOOLBARICON=" + getKeyToolbarIcon()
                    + "}";
        }
    }

    /**
     * Direction for R.id.got_to_new_detail with one required NewsPagerListVO under
     * NEW_DETAIL_PAGER. Apart from the action id and the toString label, it matches
     * GoToNewDetailBackDirections.
     */
    public static final class GoToNewDetailDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so after construction the single key is always present and
         * non-null.
         */
        public GoToNewDetailDirections(@NonNull NewsPagerListVO newDetailPager) {
            if (newDetailPager == null) {
                throw new IllegalArgumentException("Argument \"NEW_DETAIL_PAGER\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("NEW_DETAIL_PAGER", newDetailPager);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a one-entry bundle. The key and value layout are identical to the back
            // variant's, so both destinations can read the pager from the same key.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("NEW_DETAIL_PAGER")) {
                NewsPagerListVO newDetailPager = (NewsPagerListVO) arguments.get("NEW_DETAIL_PAGER");
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || newDetailPager == null) {
                    __outBundle.putParcelable("NEW_DETAIL_PAGER", (Parcelable) Parcelable.class.cast(newDetailPager));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("NEW_DETAIL_PAGER", (Serializable) Serializable.class.cast(newDetailPager));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id R.id.got_to_new_detail, separate from go_to_new_detail_back. It is the
            // only member that tells this class's navigation apart from the back variant's.
            return R.id.got_to_new_detail;
        }

        @NonNull
        public NewsPagerListVO getNewDetailPager() {
            return (NewsPagerListVO) arguments.get("NEW_DETAIL_PAGER");
        }

        /**
         * Same presence-then-value check as the back variant, applied to the single pager key.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToNewDetailDirections that = (GoToNewDetailDirections) object;
            if (arguments.containsKey("NEW_DETAIL_PAGER") != that.arguments.containsKey("NEW_DETAIL_PAGER")) {
                return false;
            }
            if (getNewDetailPager() != null ? !getNewDetailPager().equals(that.getNewDetailPager()) : that.getNewDetailPager() != null) {
                return false;
            }
            return true;
        }

        /**
         * Worked example: a pager hashing to 10 gives 1, then 31+10 = 41, then 41*31 + actionId =
         * 1271 + actionId. The back variant gives the same 1271 plus a different action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getNewDetailPager() != null ? getNewDetailPager().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The label GotToNewDetail follows the action resource name, not the class name.
         */
        @Override
        public String toString() {
            return "GotToNewDetail(actionId=" + getActionId() + "){"
                    + "NEWDETAILPAGER=" + getNewDetailPager()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_section with two required strings, KEY_TITLE and TAB_ID.
     * GoToSectionFromMenuDirections holds the same pair for its own action.
     */
    public static final class GoToSectionDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Checks and stores each argument in turn. A null keyTitle throws before anything is
         * stored. A null tabId throws after KEY_TITLE is already in the map. Either way the
         * constructor fails, so no caller receives a half-built object.
         */
        public GoToSectionDirections(@NonNull String keyTitle, @NonNull String tabId) {
            if (keyTitle == null) {
                throw new IllegalArgumentException("Argument \"KEY_TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("KEY_TITLE", keyTitle);
            // The second check comes after the first put, so the message always names TAB_ID when
            // only tabId is null.
            if (tabId == null) {
                throw new IllegalArgumentException("Argument \"TAB_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TAB_ID", tabId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Both keys are always present after construction, so every bundle from this class
            // holds exactly two string entries.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_section;
        }

        /**
         * Non-null because the constructor checked it. The value is the same string reference that
         * was passed in.
         */
        @NonNull
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        /**
         * Compares KEY_TITLE before TAB_ID, each with String.equals, so the comparison is
         * case-sensitive: titles differing only in letter case make the objects unequal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToSectionDirections that = (GoToSectionDirections) object;
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with title "a" (hash 97) and tab id "b" (hash 98): 1, then 31+97 = 128,
         * then 128*31+98 = 4066, then 4066*31 + actionId = 126046 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints both strings after the action id. The output contains the raw values, including
         * any characters they hold.
         */
        @Override
        public String toString() {
            return "GoToSection(actionId=" + getActionId() + "){"
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "TABID=" + getTabId()
                    + "}";
        }
    }

    /**
     * Same two required strings as GoToSectionDirections, bound to R.id.go_to_section_from_menu.
     * Because equals compares classes, a section direction and a menu direction with equal values
     * are never equal.
     */
    public static final class GoToSectionFromMenuDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Same check-then-store order as the section variant. The exception text names whichever
         * key was null first.
         */
        public GoToSectionFromMenuDirections(@NonNull String keyTitle, @NonNull String tabId) {
            if (keyTitle == null) {
                throw new IllegalArgumentException("Argument \"KEY_TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("KEY_TITLE", keyTitle);
            if (tabId == null) {
                throw new IllegalArgumentException("Argument \"TAB_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TAB_ID", tabId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Two putString calls, one per required key. The bundle layout is identical to the
            // section variant's.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This action id is the only thing that separates the menu path from the plain section
            // path.
            return R.id.go_to_section_from_menu;
        }

        @NonNull
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        /**
         * Checks the title, then the tab id, stopping at the first difference in presence or
         * value.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToSectionFromMenuDirections that = (GoToSectionFromMenuDirections) object;
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            return true;
        }

        /**
         * Same arithmetic as GoToSectionDirections ending in a different action id. Equal title
         * and tab values therefore hash differently across the two classes, in line with equals
         * treating them as unequal.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text with the GoToSectionFromMenu label, so log lines show which of the two
         * section actions was built.
         */
        @Override
        public String toString() {
            return "GoToSectionFromMenu(actionId=" + getActionId() + "){"
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "TABID=" + getTabId()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_detail, built by the static factory method goToDetail. Its seven
     * keys and their handling are the same as in GoToDetailBackDirections.
     */
    public static final class GoToDetailDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Validates analyticsData before any put, so a null there leaves the map empty when the
         * exception is thrown. All other values, null or not, are stored under their keys.
         */
        public GoToDetailDirections(@NonNull DetailAnalyticsData analyticsData, @Nullable String keyTitle, @Nullable String keySection, @Nullable String keyToolbarColor, @Nullable NewsPagerListVO keyNewsDetail, boolean readFromPreferences, @Nullable String keyToolbarIcon) {
            if (analyticsData == null) {
                throw new IllegalArgumentException("Argument \"ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ANALYTICS_DATA", analyticsData);
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("KEY_SECTION", keySection);
            this.arguments.put("KEY_TOOLBAR_COLOR", keyToolbarColor);
            this.arguments.put("KEY_NEWS_DETAIL", keyNewsDetail);
            this.arguments.put("READ_FROM_PREFERENCES", readFromPreferences);
            this.arguments.put("KEY_TOOLBAR_ICON", keyToolbarIcon);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Same seven-key copy as the back variant. Bundle entries are looked up by key, so the
            // order of these put calls does not affect the result.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ANALYTICS_DATA")) {
                DetailAnalyticsData analyticsData = (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
                if (Parcelable.class.isAssignableFrom(DetailAnalyticsData.class) || analyticsData == null) {
                    __outBundle.putParcelable("ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(analyticsData));
                } else if (Serializable.class.isAssignableFrom(DetailAnalyticsData.class)) {
                    __outBundle.putSerializable("ANALYTICS_DATA", (Serializable) Serializable.class.cast(analyticsData));
                } else {
                    throw new UnsupportedOperationException(DetailAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("KEY_SECTION")) {
                String keySection = (String) arguments.get("KEY_SECTION");
                __outBundle.putString("KEY_SECTION", keySection);
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                String keyToolbarColor = (String) arguments.get("KEY_TOOLBAR_COLOR");
                __outBundle.putString("KEY_TOOLBAR_COLOR", keyToolbarColor);
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL")) {
                NewsPagerListVO keyNewsDetail = (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
                // A null news detail still goes through putParcelable, storing a null entry,
                // because the null test short-circuits the choice of method.
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || keyNewsDetail == null) {
                    __outBundle.putParcelable("KEY_NEWS_DETAIL", (Parcelable) Parcelable.class.cast(keyNewsDetail));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("KEY_NEWS_DETAIL", (Serializable) Serializable.class.cast(keyNewsDetail));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES")) {
                // Unboxes the flag written by the constructor. A false value is copied as false,
                // not left out.
                boolean readFromPreferences = (boolean) arguments.get("READ_FROM_PREFERENCES");
                __outBundle.putBoolean("READ_FROM_PREFERENCES", readFromPreferences);
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON")) {
                String keyToolbarIcon = (String) arguments.get("KEY_TOOLBAR_ICON");
                __outBundle.putString("KEY_TOOLBAR_ICON", keyToolbarIcon);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_detail. This is the id that the factory method's result
            // navigates with.
            return R.id.go_to_detail;
        }

        @NonNull
        public DetailAnalyticsData getAnalyticsData() {
            return (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
        }

        @Nullable
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getKeySection() {
            return (String) arguments.get("KEY_SECTION");
        }

        @Nullable
        public String getKeyToolbarColor() {
            return (String) arguments.get("KEY_TOOLBAR_COLOR");
        }

        @Nullable
        public NewsPagerListVO getKeyNewsDetail() {
            return (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
        }

        /**
         * No fallback is needed here, because every construction path in this class writes
         * READ_FROM_PREFERENCES.
         */
        public boolean getReadFromPreferences() {
            return (boolean) arguments.get("READ_FROM_PREFERENCES");
        }

        @Nullable
        public String getKeyToolbarIcon() {
            return (String) arguments.get("KEY_TOOLBAR_ICON");
        }

        /**
         * Equality over all seven arguments. Two directions built from the same analytics object
         * and the same strings, pager and flag compare equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDetailDirections that = (GoToDetailDirections) object;
            if (arguments.containsKey("ANALYTICS_DATA") != that.arguments.containsKey("ANALYTICS_DATA")) {
                return false;
            }
            if (getAnalyticsData() != null ? !getAnalyticsData().equals(that.getAnalyticsData()) : that.getAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_SECTION") != that.arguments.containsKey("KEY_SECTION")) {
                return false;
            }
            if (getKeySection() != null ? !getKeySection().equals(that.getKeySection()) : that.getKeySection() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR") != that.arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                return false;
            }
            if (getKeyToolbarColor() != null ? !getKeyToolbarColor().equals(that.getKeyToolbarColor()) : that.getKeyToolbarColor() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL") != that.arguments.containsKey("KEY_NEWS_DETAIL")) {
                return false;
            }
            if (getKeyNewsDetail() != null ? !getKeyNewsDetail().equals(that.getKeyNewsDetail()) : that.getKeyNewsDetail() != null) {
                return false;
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES") != that.arguments.containsKey("READ_FROM_PREFERENCES")) {
                return false;
            }
            if (getReadFromPreferences() != that.getReadFromPreferences()) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON") != that.arguments.containsKey("KEY_TOOLBAR_ICON")) {
                return false;
            }
            if (getKeyToolbarIcon() != null ? !getKeyToolbarIcon().equals(that.getKeyToolbarIcon()) : that.getKeyToolbarIcon() != null) {
                return false;
            }
            return true;
        }

        /**
         * When two objects differ only in analyticsData, their hashes differ by that difference
         * times 31 to the seventh power, modulo 2 to the 32nd. analyticsData is folded first, and
         * seven more multiply-by-31 steps follow it.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnalyticsData() != null ? getAnalyticsData().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getKeySection() != null ? getKeySection().hashCode() : 0);
            result = 31 * result + (getKeyToolbarColor() != null ? getKeyToolbarColor().hashCode() : 0);
            result = 31 * result + (getKeyNewsDetail() != null ? getKeyNewsDetail().hashCode() : 0);
            result = 31 * result + (getReadFromPreferences() ? 1 : 0);
            result = 31 * result + (getKeyToolbarIcon() != null ? getKeyToolbarIcon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the seven values after the GoToDetail label. The analytics and pager objects
         * appear through their own toString.
         */
        @Override
        public String toString() {
            return "GoToDetail(actionId=" + getActionId() + "){"
                    + "ANALYTICSDATA=" + getAnalyticsData() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "KEYSECTION=" + getKeySection() + ", "
                    + "KEYTOOLBARCOLOR=" + getKeyToolbarColor() + ", "
                    + "KEYNEWSDETAIL=" + getKeyNewsDetail() + ", "
                    + "READFROMPREFERENCES=" + getReadFromPreferences() + ", "
                    + "KEYTOOLBARICON=" + getKeyToolbarIcon()
                    + "}";
        }
    }

    /**
     * Seven-argument detail direction bound to R.id.go_to_detail_from_menu. Handling is identical
     * to GoToDetailDirections, and equals keeps the two apart by class.
     */
    public static final class GoToDetailFromMenuDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Stores the seven values after checking only analyticsData. The boolean is autoboxed, and
         * the nullable references are kept as null entries.
         */
        public GoToDetailFromMenuDirections(@NonNull DetailAnalyticsData analyticsData, @Nullable String keyTitle, @Nullable String keySection, @Nullable String keyToolbarColor, @Nullable NewsPagerListVO keyNewsDetail, boolean readFromPreferences, @Nullable String keyToolbarIcon) {
            if (analyticsData == null) {
                throw new IllegalArgumentException("Argument \"ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ANALYTICS_DATA", analyticsData);
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("KEY_SECTION", keySection);
            this.arguments.put("KEY_TOOLBAR_COLOR", keyToolbarColor);
            this.arguments.put("KEY_NEWS_DETAIL", keyNewsDetail);
            this.arguments.put("READ_FROM_PREFERENCES", readFromPreferences);
            this.arguments.put("KEY_TOOLBAR_ICON", keyToolbarIcon);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds the same seven-entry bundle as the other detail directions. Every key is
            // present after construction, so every branch below runs.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ANALYTICS_DATA")) {
                DetailAnalyticsData analyticsData = (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
                if (Parcelable.class.isAssignableFrom(DetailAnalyticsData.class) || analyticsData == null) {
                    __outBundle.putParcelable("ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(analyticsData));
                } else if (Serializable.class.isAssignableFrom(DetailAnalyticsData.class)) {
                    __outBundle.putSerializable("ANALYTICS_DATA", (Serializable) Serializable.class.cast(analyticsData));
                } else {
                    throw new UnsupportedOperationException(DetailAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("KEY_SECTION")) {
                String keySection = (String) arguments.get("KEY_SECTION");
                __outBundle.putString("KEY_SECTION", keySection);
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                String keyToolbarColor = (String) arguments.get("KEY_TOOLBAR_COLOR");
                __outBundle.putString("KEY_TOOLBAR_COLOR", keyToolbarColor);
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL")) {
                NewsPagerListVO keyNewsDetail = (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
                // Declared-type choice for the pager. A null pager is stored as a null parcelable
                // entry.
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || keyNewsDetail == null) {
                    __outBundle.putParcelable("KEY_NEWS_DETAIL", (Parcelable) Parcelable.class.cast(keyNewsDetail));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("KEY_NEWS_DETAIL", (Serializable) Serializable.class.cast(keyNewsDetail));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES")) {
                // Copies the flag. The unboxing cannot fail after normal construction.
                boolean readFromPreferences = (boolean) arguments.get("READ_FROM_PREFERENCES");
                __outBundle.putBoolean("READ_FROM_PREFERENCES", readFromPreferences);
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON")) {
                String keyToolbarIcon = (String) arguments.get("KEY_TOOLBAR_ICON");
                __outBundle.putString("KEY_TOOLBAR_ICON", keyToolbarIcon);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_detail_from_menu. It is the only difference in behaviour from
            // GoToDetailDirections.
            return R.id.go_to_detail_from_menu;
        }

        /**
         * Non-null by the constructor check. The same reference is returned on every call.
         */
        @NonNull
        public DetailAnalyticsData getAnalyticsData() {
            return (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
        }

        @Nullable
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getKeySection() {
            return (String) arguments.get("KEY_SECTION");
        }

        @Nullable
        public String getKeyToolbarColor() {
            return (String) arguments.get("KEY_TOOLBAR_COLOR");
        }

        @Nullable
        public NewsPagerListVO getKeyNewsDetail() {
            return (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
        }

        /**
         * Unboxes the Boolean stored by the constructor. A null written through the public map
         * would make this throw NullPointerException.
         */
        public boolean getReadFromPreferences() {
            return (boolean) arguments.get("READ_FROM_PREFERENCES");
        }

        @Nullable
        public String getKeyToolbarIcon() {
            return (String) arguments.get("KEY_TOOLBAR_ICON");
        }

        /**
         * Compares the seven keys in constructor order, each first by presence, then by value.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDetailFromMenuDirections that = (GoToDetailFromMenuDirections) object;
            if (arguments.containsKey("ANALYTICS_DATA") != that.arguments.containsKey("ANALYTICS_DATA")) {
                return false;
            }
            if (getAnalyticsData() != null ? !getAnalyticsData().equals(that.getAnalyticsData()) : that.getAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_SECTION") != that.arguments.containsKey("KEY_SECTION")) {
                return false;
            }
            if (getKeySection() != null ? !getKeySection().equals(that.getKeySection()) : that.getKeySection() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR") != that.arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                return false;
            }
            if (getKeyToolbarColor() != null ? !getKeyToolbarColor().equals(that.getKeyToolbarColor()) : that.getKeyToolbarColor() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL") != that.arguments.containsKey("KEY_NEWS_DETAIL")) {
                return false;
            }
            if (getKeyNewsDetail() != null ? !getKeyNewsDetail().equals(that.getKeyNewsDetail()) : that.getKeyNewsDetail() != null) {
                return false;
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES") != that.arguments.containsKey("READ_FROM_PREFERENCES")) {
                return false;
            }
            if (getReadFromPreferences() != that.getReadFromPreferences()) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON") != that.arguments.containsKey("KEY_TOOLBAR_ICON")) {
                return false;
            }
            if (getKeyToolbarIcon() != null ? !getKeyToolbarIcon().equals(that.getKeyToolbarIcon()) : that.getKeyToolbarIcon() != null) {
                return false;
            }
            return true;
        }

        /**
         * Same fold as the other detail directions. Only the last term, the action id, differs
         * between classes for identical argument values.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnalyticsData() != null ? getAnalyticsData().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getKeySection() != null ? getKeySection().hashCode() : 0);
            result = 31 * result + (getKeyToolbarColor() != null ? getKeyToolbarColor().hashCode() : 0);
            result = 31 * result + (getKeyNewsDetail() != null ? getKeyNewsDetail().hashCode() : 0);
            result = 31 * result + (getReadFromPreferences() ? 1 : 0);
            result = 31 * result + (getKeyToolbarIcon() != null ? getKeyToolbarIcon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text labelled GoToDetailFromMenu, listing every argument value.
         */
        @Override
        public String toString() {
            return "GoToDetailFromMenu(actionId=" + getActionId() + "){"
                    + "ANALYTICSDATA=" + getAnalyticsData() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "KEYSECTION=" + getKeySection() + ", "
                    + "KEYTOOLBARCOLOR=" + getKeyToolbarColor() + ", "
                    + "KEYNEWSDETAIL=" + getKeyNewsDetail() + ", "
                    + "READFROMPREFERENCES=" + getReadFromPreferences() + ", "
                    + "KEYTOOLBARICON=" + getKeyToolbarIcon()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_auxiliar with a required TabVO and two optional flags that no
     * constructor parameter sets. In the bundle, COMING_FROM_CALENDAR_OR_CLASIFICATION defaults to
     * true and COMING_FROM_OUTTER_LINK defaults to false.
     */
    public static final class GoToAuxiliarDirections implements NavDirections {
        /**
         * Only TAB is written by the constructor. The two flags enter this map only if a caller
         * puts Boolean values through this public field.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Rejects a null tab, then stores it. The flag keys stay absent, so the defaults apply.
         */
        public GoToAuxiliarDirections(@NonNull TabVO tab) {
            if (tab == null) {
                throw new IllegalArgumentException("Argument \"TAB\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TAB", tab);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always produces three entries: the tab plus both flags, which are filled from the
            // map when present and from defaults otherwise.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("TAB")) {
                TabVO tab = (TabVO) arguments.get("TAB");
                // The declared TabVO type decides between putParcelable and putSerializable. The
                // choice is the same for every instance.
                if (Parcelable.class.isAssignableFrom(TabVO.class) || tab == null) {
                    __outBundle.putParcelable("TAB", (Parcelable) Parcelable.class.cast(tab));
                } else if (Serializable.class.isAssignableFrom(TabVO.class)) {
                    __outBundle.putSerializable("TAB", (Serializable) Serializable.class.cast(tab));
                } else {
                    throw new UnsupportedOperationException(TabVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // When the flag is absent, the bundle still receives true, so the destination sees the
            // key either way. Presence in the map only decides whether the caller's value or the
            // default is written.
            if (arguments.containsKey("COMING_FROM_CALENDAR_OR_CLASIFICATION")) {
                boolean comingFromCalendarOrClasification = (boolean) arguments.get("COMING_FROM_CALENDAR_OR_CLASIFICATION");
                __outBundle.putBoolean("COMING_FROM_CALENDAR_OR_CLASIFICATION", comingFromCalendarOrClasification);
            } else {
                // Default written when no caller-supplied flag exists. A fresh instance always
                // sends true here.
                __outBundle.putBoolean("COMING_FROM_CALENDAR_OR_CLASIFICATION", true);
            }
            // Same pattern as the flag above, with false as the default.
            if (arguments.containsKey("COMING_FROM_OUTTER_LINK")) {
                boolean comingFromOutterLink = (boolean) arguments.get("COMING_FROM_OUTTER_LINK");
                __outBundle.putBoolean("COMING_FROM_OUTTER_LINK", comingFromOutterLink);
            } else {
                // Default false for a fresh instance. An explicit true in the map is the only way
                // this bundle entry becomes true.
                __outBundle.putBoolean("COMING_FROM_OUTTER_LINK", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_auxiliar, folded into hashCode after the three argument values.
            return R.id.go_to_auxiliar;
        }

        /**
         * Non-null after normal construction, because the constructor refuses a null tab.
         */
        @NonNull
        public TabVO getTab() {
            return (TabVO) arguments.get("TAB");
        }

        /**
         * Mirrors the bundle default so the getter and getArguments agree. With no entry it
         * returns true; with an entry it unboxes the stored Boolean.
         */
        public boolean getComingFromCalendarOrClasification() {
            return arguments.containsKey("COMING_FROM_CALENDAR_OR_CLASIFICATION") ? (boolean) arguments.get("COMING_FROM_CALENDAR_OR_CLASIFICATION") : true;
        }

        /**
         * Mirrors the false default from getArguments. Example: a fresh instance returns false,
         * and an instance whose map holds true returns true.
         */
        public boolean getComingFromOutterLink() {
            return arguments.containsKey("COMING_FROM_OUTTER_LINK") ? (boolean) arguments.get("COMING_FROM_OUTTER_LINK") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Cast is safe here, because getClass equality was checked just above.
            GoToAuxiliarDirections that = (GoToAuxiliarDirections) object;
            if (arguments.containsKey("TAB") != that.arguments.containsKey("TAB")) {
                return false;
            }
            if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
                return false;
            }
            // Presence is compared even though the getters apply defaults. An object with the
            // calendar flag explicitly set to true is not equal to one relying on the default
            // true, although both produce the same bundle.
            if (arguments.containsKey("COMING_FROM_CALENDAR_OR_CLASIFICATION") != that.arguments.containsKey("COMING_FROM_CALENDAR_OR_CLASIFICATION")) {
                return false;
            }
            if (getComingFromCalendarOrClasification() != that.getComingFromCalendarOrClasification()) {
                return false;
            }
            if (arguments.containsKey("COMING_FROM_OUTTER_LINK") != that.arguments.containsKey("COMING_FROM_OUTTER_LINK")) {
                return false;
            }
            if (getComingFromOutterLink() != that.getComingFromOutterLink()) {
                return false;
            }
            return true;
        }

        /**
         * The flags enter through the getters, so a missing calendar flag hashes as 1 and a
         * missing link flag as 0. Worked example with a tab hashing to 4 and neither flag set: 1,
         * then 35, then 35*31+1 = 1086, then 1086*31+0 = 33666, then 33666*31 + actionId = 1043646
         * + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
            result = 31 * result + (getComingFromCalendarOrClasification() ? 1 : 0);
            result = 31 * result + (getComingFromOutterLink() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the effective flag values, defaults included, so the text does not show whether a
         * flag was set explicitly.
         */
        @Override
        public String toString() {
            return "GoToAuxiliar(actionId=" + getActionId() + "){"
                    + "TAB=" + getTab() + ", "
                    + "COMINGFROMCALENDARORCLASIFICATION=" + getComingFromCalendarOrClasification() + ", "
                    + "COMINGFROMOUTTERLINK=" + getComingFromOutterLink()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_disqus with six required references (five strings and one
     * CommentsAnalyticsData) plus the boolean EXTRA_COMMENTS_ALLOWED.
     */
    public static final class GoToDisqusDirections implements NavDirections {
        /**
         * Filled entirely by the constructor. All seven keys are present in every instance that
         * the public field has not edited.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Checks each reference in parameter order and stores it right after its check. The first
         * null decides the exception message, and earlier keys are already in the map when the
         * exception is thrown; the object is never returned in that case.
         */
        public GoToDisqusDirections(@NonNull String extraUrl, @NonNull String extraThreadId, @NonNull String extraNewsTitle, @NonNull String extraCommentId, @NonNull String extraExternalId, @NonNull CommentsAnalyticsData extraAnalyticsData, boolean extraCommentsAllowed) {
            if (extraUrl == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_URL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_URL", extraUrl);
            if (extraThreadId == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_THREAD_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_THREAD_ID", extraThreadId);
            if (extraNewsTitle == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_NEWS_TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_NEWS_TITLE", extraNewsTitle);
            if (extraCommentId == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_COMMENT_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_COMMENT_ID", extraCommentId);
            if (extraExternalId == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_EXTERNAL_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_EXTERNAL_ID", extraExternalId);
            if (extraAnalyticsData == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_ANALYTICS_DATA", extraAnalyticsData);
            // The flag is a primitive and cannot be null, so it is stored without a check.
            this.arguments.put("EXTRA_COMMENTS_ALLOWED", extraCommentsAllowed);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Produces a seven-entry bundle: five strings through putString, the analytics object
            // through the declared-type choice, and the flag through putBoolean.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("EXTRA_URL")) {
                String extraUrl = (String) arguments.get("EXTRA_URL");
                __outBundle.putString("EXTRA_URL", extraUrl);
            }
            if (arguments.containsKey("EXTRA_THREAD_ID")) {
                String extraThreadId = (String) arguments.get("EXTRA_THREAD_ID");
                __outBundle.putString("EXTRA_THREAD_ID", extraThreadId);
            }
            if (arguments.containsKey("EXTRA_NEWS_TITLE")) {
                String extraNewsTitle = (String) arguments.get("EXTRA_NEWS_TITLE");
                __outBundle.putString("EXTRA_NEWS_TITLE", extraNewsTitle);
            }
            if (arguments.containsKey("EXTRA_COMMENT_ID")) {
                String extraCommentId = (String) arguments.get("EXTRA_COMMENT_ID");
                __outBundle.putString("EXTRA_COMMENT_ID", extraCommentId);
            }
            if (arguments.containsKey("EXTRA_EXTERNAL_ID")) {
                String extraExternalId = (String) arguments.get("EXTRA_EXTERNAL_ID");
                __outBundle.putString("EXTRA_EXTERNAL_ID", extraExternalId);
            }
            if (arguments.containsKey("EXTRA_ANALYTICS_DATA")) {
                CommentsAnalyticsData extraAnalyticsData = (CommentsAnalyticsData) arguments.get("EXTRA_ANALYTICS_DATA");
                // Parcelable or Serializable, chosen from the declared CommentsAnalyticsData type.
                // The null half of the test is not reached after normal construction.
                if (Parcelable.class.isAssignableFrom(CommentsAnalyticsData.class) || extraAnalyticsData == null) {
                    __outBundle.putParcelable("EXTRA_ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(extraAnalyticsData));
                } else if (Serializable.class.isAssignableFrom(CommentsAnalyticsData.class)) {
                    __outBundle.putSerializable("EXTRA_ANALYTICS_DATA", (Serializable) Serializable.class.cast(extraAnalyticsData));
                } else {
                    throw new UnsupportedOperationException(CommentsAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Copies the flag. false is written explicitly, so the destination never sees the key
            // missing.
            if (arguments.containsKey("EXTRA_COMMENTS_ALLOWED")) {
                boolean extraCommentsAllowed = (boolean) arguments.get("EXTRA_COMMENTS_ALLOWED");
                __outBundle.putBoolean("EXTRA_COMMENTS_ALLOWED", extraCommentsAllowed);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_disqus, the last term in hashCode.
            return R.id.go_to_disqus;
        }

        @NonNull
        public String getExtraUrl() {
            return (String) arguments.get("EXTRA_URL");
        }

        @NonNull
        public String getExtraThreadId() {
            return (String) arguments.get("EXTRA_THREAD_ID");
        }

        @NonNull
        public String getExtraNewsTitle() {
            return (String) arguments.get("EXTRA_NEWS_TITLE");
        }

        @NonNull
        public String getExtraCommentId() {
            return (String) arguments.get("EXTRA_COMMENT_ID");
        }

        @NonNull
        public String getExtraExternalId() {
            return (String) arguments.get("EXTRA_EXTERNAL_ID");
        }

        /**
         * Non-null because the constructor checked it before storing.
         */
        @NonNull
        public CommentsAnalyticsData getExtraAnalyticsData() {
            return (CommentsAnalyticsData) arguments.get("EXTRA_ANALYTICS_DATA");
        }

        /**
         * Unboxes the stored Boolean. No default is needed, since the constructor always writes
         * this key.
         */
        public boolean getExtraCommentsAllowed() {
            return (boolean) arguments.get("EXTRA_COMMENTS_ALLOWED");
        }

        /**
         * Compares the five strings first, then the analytics object, then the flag. The first
         * difference ends the walk.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDisqusDirections that = (GoToDisqusDirections) object;
            if (arguments.containsKey("EXTRA_URL") != that.arguments.containsKey("EXTRA_URL")) {
                return false;
            }
            if (getExtraUrl() != null ? !getExtraUrl().equals(that.getExtraUrl()) : that.getExtraUrl() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_THREAD_ID") != that.arguments.containsKey("EXTRA_THREAD_ID")) {
                return false;
            }
            if (getExtraThreadId() != null ? !getExtraThreadId().equals(that.getExtraThreadId()) : that.getExtraThreadId() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_NEWS_TITLE") != that.arguments.containsKey("EXTRA_NEWS_TITLE")) {
                return false;
            }
            if (getExtraNewsTitle() != null ? !getExtraNewsTitle().equals(that.getExtraNewsTitle()) : that.getExtraNewsTitle() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_COMMENT_ID") != that.arguments.containsKey("EXTRA_COMMENT_ID")) {
                return false;
            }
            if (getExtraCommentId() != null ? !getExtraCommentId().equals(that.getExtraCommentId()) : that.getExtraCommentId() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_EXTERNAL_ID") != that.arguments.containsKey("EXTRA_EXTERNAL_ID")) {
                return false;
            }
            if (getExtraExternalId() != null ? !getExtraExternalId().equals(that.getExtraExternalId()) : that.getExtraExternalId() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_ANALYTICS_DATA") != that.arguments.containsKey("EXTRA_ANALYTICS_DATA")) {
                return false;
            }
            if (getExtraAnalyticsData() != null ? !getExtraAnalyticsData().equals(that.getExtraAnalyticsData()) : that.getExtraAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("EXTRA_COMMENTS_ALLOWED") != that.arguments.containsKey("EXTRA_COMMENTS_ALLOWED")) {
                return false;
            }
            if (getExtraCommentsAllowed() != that.getExtraCommentsAllowed()) {
                return false;
            }
            return true;
        }

        /**
         * After normal construction, none of the null branches here is taken, because every
         * reference was checked. The flag adds 1 or 0. Two objects differing only in the flag have
         * hashes that differ by exactly 31, modulo 2 to the 32nd, because the flag is folded in
         * just before the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getExtraUrl() != null ? getExtraUrl().hashCode() : 0);
            result = 31 * result + (getExtraThreadId() != null ? getExtraThreadId().hashCode() : 0);
            result = 31 * result + (getExtraNewsTitle() != null ? getExtraNewsTitle().hashCode() : 0);
            result = 31 * result + (getExtraCommentId() != null ? getExtraCommentId().hashCode() : 0);
            result = 31 * result + (getExtraExternalId() != null ? getExtraExternalId().hashCode() : 0);
            result = 31 * result + (getExtraAnalyticsData() != null ? getExtraAnalyticsData().hashCode() : 0);
            result = 31 * result + (getExtraCommentsAllowed() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text listing all seven values, strings included verbatim.
         */
        @Override
        public String toString() {
            return "GoToDisqus(actionId=" + getActionId() + "){"
                    + "EXTRAURL=" + getExtraUrl() + ", "
                    + "EXTRATHREADID=" + getExtraThreadId() + ", "
                    + "EXTRANEWSTITLE=" + getExtraNewsTitle() + ", "
                    + "EXTRACOMMENTID=" + getExtraCommentId() + ", "
                    + "EXTRAEXTERNALID=" + getExtraExternalId() + ", "
                    + "EXTRAANALYTICSDATA=" + getExtraAnalyticsData() + ", "
                    + "EXTRACOMMENTSALLOWED=" + getExtraCommentsAllowed()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_small_cover_from_menu. It carries required TAB_ID and KEY_TITLE
     * strings, a nullable parent title, an int PRESELECTED_TAB, a nullable SubSectionVO array and
     * two nullable URL strings. GoToSmallCoverDirections has the same seven keys.
     */
    public static final class GoToSmallCoverFromMenuDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * The parameter order puts tabId before keyTitle, the reverse of the section directions,
         * so swapping two string arguments still compiles. Only the two required strings are
         * checked. The other five values are stored as given, including null references and any
         * int for preselectedTab, with no range check.
         */
        public GoToSmallCoverFromMenuDirections(@NonNull String tabId, @NonNull String keyTitle, @Nullable String parentTitle, int preselectedTab, @Nullable SubSectionVO[] tabs, @Nullable String contextUrl, @Nullable String calendarUrl) {
            if (tabId == null) {
                throw new IllegalArgumentException("Argument \"TAB_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TAB_ID", tabId);
            if (keyTitle == null) {
                throw new IllegalArgumentException("Argument \"KEY_TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("PARENT_TITLE", parentTitle);
            // The int is autoboxed to an Integer so it fits the Object-valued map. getArguments
            // and the getter unbox it.
            this.arguments.put("PRESELECTED_TAB", preselectedTab);
            // Stores the caller's array reference itself, so later changes to that array's
            // elements are visible through this object and its bundle output.
            this.arguments.put("TABS", tabs);
            this.arguments.put("CONTEXT_URL", contextUrl);
            this.arguments.put("CALENDAR_URL", calendarUrl);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies all seven keys, which are always present after construction. Nullable strings
            // and a null array become null entries.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("PARENT_TITLE")) {
                String parentTitle = (String) arguments.get("PARENT_TITLE");
                __outBundle.putString("PARENT_TITLE", parentTitle);
            }
            if (arguments.containsKey("PRESELECTED_TAB")) {
                // Unboxing cast from the stored Integer. The constructor always writes this key,
                // so no default exists for it.
                int preselectedTab = (int) arguments.get("PRESELECTED_TAB");
                __outBundle.putInt("PRESELECTED_TAB", preselectedTab);
            }
            // putParcelableArray takes a Parcelable array, so SubSectionVO must implement
            // Parcelable for this line to compile. Unlike the single-object keys, no Serializable
            // fallback exists here.
            if (arguments.containsKey("TABS")) {
                SubSectionVO[] tabs = (SubSectionVO[]) arguments.get("TABS");
                __outBundle.putParcelableArray("TABS", tabs);
            }
            if (arguments.containsKey("CONTEXT_URL")) {
                String contextUrl = (String) arguments.get("CONTEXT_URL");
                __outBundle.putString("CONTEXT_URL", contextUrl);
            }
            if (arguments.containsKey("CALENDAR_URL")) {
                String calendarUrl = (String) arguments.get("CALENDAR_URL");
                __outBundle.putString("CALENDAR_URL", calendarUrl);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_small_cover_from_menu, the only behavioural difference from
            // GoToSmallCoverDirections.
            return R.id.go_to_small_cover_from_menu;
        }

        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        @NonNull
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getParentTitle() {
            return (String) arguments.get("PARENT_TITLE");
        }

        /**
         * Returns the stored int unchanged. Negative or out-of-range values pass through, because
         * nothing here compares it with the tabs array.
         */
        public int getPreselectedTab() {
            return (int) arguments.get("PRESELECTED_TAB");
        }

        /**
         * Returns the array reference held in the map, not a copy, so edits to its elements change
         * what later bundles and hash codes see.
         */
        @Nullable
        public SubSectionVO[] getTabs() {
            return (SubSectionVO[]) arguments.get("TABS");
        }

        @Nullable
        public String getContextUrl() {
            return (String) arguments.get("CONTEXT_URL");
        }

        @Nullable
        public String getCalendarUrl() {
            return (String) arguments.get("CALENDAR_URL");
        }

        /**
         * Walks the seven keys in constructor order. The int is compared with != after unboxing,
         * and the strings with String.equals.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToSmallCoverFromMenuDirections that = (GoToSmallCoverFromMenuDirections) object;
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("PARENT_TITLE") != that.arguments.containsKey("PARENT_TITLE")) {
                return false;
            }
            if (getParentTitle() != null ? !getParentTitle().equals(that.getParentTitle()) : that.getParentTitle() != null) {
                return false;
            }
            if (arguments.containsKey("PRESELECTED_TAB") != that.arguments.containsKey("PRESELECTED_TAB")) {
                return false;
            }
            // Primitive comparison of the preselected tab index. Equal values such as 0 and 0
            // pass.
            if (getPreselectedTab() != that.getPreselectedTab()) {
                return false;
            }
            if (arguments.containsKey("TABS") != that.arguments.containsKey("TABS")) {
                return false;
            }
            if (getTabs() != null ? !getTabs().equals(that.getTabs()) : that.getTabs() != null) {
                return false;
            }
            if (arguments.containsKey("CONTEXT_URL") != that.arguments.containsKey("CONTEXT_URL")) {
                return false;
            }
            if (getContextUrl() != null ? !getContextUrl().equals(that.getContextUrl()) : that.getContextUrl() != null) {
                return false;
            }
            if (arguments.containsKey("CALENDAR_URL") != that.arguments.containsKey("CALENDAR_URL")) {
                return false;
            }
            if (getCalendarUrl() != null ? !getCalendarUrl().equals(that.getCalendarUrl()) : that.getCalendarUrl() != null) {
                return false;
            }
            return true;
        }

        /**
         * The int enters the sum directly, and the array enters through Arrays.hashCode, which
         * gives 0 for null and otherwise combines its elements' own hashes. Worked start with
         * tabId "a" and keyTitle "b": 1, then 128, then 4066; a null parent title gives 4066*31 =
         * 126046; preselectedTab 2 then gives 126046*31+2 = 3907428.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getParentTitle() != null ? getParentTitle().hashCode() : 0);
            result = 31 * result + getPreselectedTab();
            result = 31 * result + java.util.Arrays.hashCode(getTabs());
            result = 31 * result + (getContextUrl() != null ? getContextUrl().hashCode() : 0);
            result = 31 * result + (getCalendarUrl() != null ? getCalendarUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The array is printed with Java's default array toString (type and identity hash), not
         * element by element.
         */
        @Override
        public String toString() {
            return "GoToSmallCoverFromMenu(actionId=" + getActionId() + "){"
                    + "TABID=" + getTabId() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "PARENTTITLE=" + getParentTitle() + ", "
                    + "PRESELECTEDTAB=" + getPreselectedTab() + ", "
                    + "TABS=" + getTabs() + ", "
                    + "CONTEXTURL=" + getContextUrl() + ", "
                    + "CALENDARURL=" + getCalendarUrl()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_dashboard with a required EXTRA_TEAMS_ID string and an optional
     * EXTRA_PLAYER_ID that no constructor parameter covers. The static factory goToDashboard
     * builds it.
     */
    public static final class GoToDashboardDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Rejects a null teams id, then stores it. EXTRA_PLAYER_ID stays absent until a caller
         * writes it through the public map.
         */
        public GoToDashboardDirections(@NonNull String extraTeamsId) {
            if (extraTeamsId == null) {
                throw new IllegalArgumentException("Argument \"EXTRA_TEAMS_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("EXTRA_TEAMS_ID", extraTeamsId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always produces both keys. The teams id comes from the constructor, and the player
            // id comes from the map or is null.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("EXTRA_TEAMS_ID")) {
                String extraTeamsId = (String) arguments.get("EXTRA_TEAMS_ID");
                __outBundle.putString("EXTRA_TEAMS_ID", extraTeamsId);
            }
            // EXTRA_PLAYER_ID enters the map only through the public field. When it is absent, the
            // bundle still gets the key with a null string, so every bundle from this class holds
            // both keys.
            if (arguments.containsKey("EXTRA_PLAYER_ID")) {
                String extraPlayerId = (String) arguments.get("EXTRA_PLAYER_ID");
                __outBundle.putString("EXTRA_PLAYER_ID", extraPlayerId);
            } else {
                // Explicit null default. The destination sees the key present with no value
                // instead of missing.
                __outBundle.putString("EXTRA_PLAYER_ID", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_dashboard;
        }

        /**
         * Non-null by the constructor check. It returns the string passed to the constructor or to
         * the factory method.
         */
        @NonNull
        public String getExtraTeamsId() {
            return (String) arguments.get("EXTRA_TEAMS_ID");
        }

        /**
         * Returns null when the key is absent, which is the same value the bundle would carry for
         * it.
         */
        @Nullable
        public String getExtraPlayerId() {
            return (String) arguments.get("EXTRA_PLAYER_ID");
        }

        /**
         * Teams id is compared first, then player id. Example: one object with EXTRA_PLAYER_ID
         * explicitly null and one without the key compare unequal, although both produce the same
         * bundle contents.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDashboardDirections that = (GoToDashboardDirections) object;
            if (arguments.containsKey("EXTRA_TEAMS_ID") != that.arguments.containsKey("EXTRA_TEAMS_ID")) {
                return false;
            }
            if (getExtraTeamsId() != null ? !getExtraTeamsId().equals(that.getExtraTeamsId()) : that.getExtraTeamsId() != null) {
                return false;
            }
            // This presence test is what separates an explicit null player id from a missing one.
            if (arguments.containsKey("EXTRA_PLAYER_ID") != that.arguments.containsKey("EXTRA_PLAYER_ID")) {
                return false;
            }
            if (getExtraPlayerId() != null ? !getExtraPlayerId().equals(that.getExtraPlayerId()) : that.getExtraPlayerId() != null) {
                return false;
            }
            return true;
        }

        /**
         * Missing and null player ids both hash as 0, so the two cases that equals separates share
         * a hash, as the equals/hashCode contract permits.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getExtraTeamsId() != null ? getExtraTeamsId().hashCode() : 0);
            result = 31 * result + (getExtraPlayerId() != null ? getExtraPlayerId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the player id as null both when it is absent and when it is explicitly null.
         */
        @Override
        public String toString() {
            return "GoToDashboard(actionId=" + getActionId() + "){"
                    + "EXTRATEAMSID=" + getExtraTeamsId() + ", "
                    + "EXTRAPLAYERID=" + getExtraPlayerId()
                    + "}";
        }
    }

    /**
     * Direction for R.id.main__go_to_home with no constructor arguments. Its only key, TAB_ID, is
     * optional, and the bundle falls back to the fixed string literal "0" when it is absent.
     */
    public static final class MainGoToHomeDirections implements NavDirections {
        /**
         * Starts empty. With the implicit no-argument constructor, TAB_ID appears here only if a
         * caller writes it through this public field.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Every bundle from this class has a TAB_ID entry: the caller's value when the map has
            // one, otherwise the default below.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            } else {
                // Fixed literal default used for a fresh instance.
                __outBundle.putString("TAB_ID", "0");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.main__go_to_home;
        }

        /**
         * Reads the map directly. With no TAB_ID entry it returns null, while the bundle carries
         * the default literal, so getter and bundle can disagree for a fresh instance.
         */
        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Two fresh instances are equal: both lack TAB_ID, so presence matches and both
            // getters give null.
            MainGoToHomeDirections that = (MainGoToHomeDirections) object;
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            return true;
        }

        /**
         * A fresh instance hashes to 31*31 + actionId = 961 + actionId, because the null tab id
         * adds 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the map value, so a fresh instance shows TABID=null rather than the bundle
         * default.
         */
        @Override
        public String toString() {
            return "MainGoToHome(actionId=" + getActionId() + "){"
                    + "TABID=" + getTabId()
                    + "}";
        }
    }

    /**
     * Direction for R.id.main__go_to_videos with no constructor arguments and two optional keys.
     * TAB_ID defaults in the bundle to the literal "3". KEY_TITLE holds a boolean, defaults to
     * false, and is read through getMakeTitle.
     */
    public static final class MainGoToVideosDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always writes both keys, each from the map when present and from its default
            // otherwise.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            } else {
                // Fixed literal default for TAB_ID when the map has none.
                __outBundle.putString("TAB_ID", "3");
            }
            if (arguments.containsKey("KEY_TITLE")) {
                // KEY_TITLE is read as a boolean in this class, unlike the detail and section
                // directions, where the same key holds a String. A String put under it through the
                // public map would fail this cast.
                boolean makeTitle = (boolean) arguments.get("KEY_TITLE");
                __outBundle.putBoolean("KEY_TITLE", makeTitle);
            } else {
                __outBundle.putBoolean("KEY_TITLE", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.main__go_to_videos;
        }

        /**
         * Returns null for a fresh instance, while the bundle gets the TAB_ID default.
         */
        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        /**
         * Applies the same false default as getArguments, so getter and bundle agree for this key.
         */
        public boolean getMakeTitle() {
            return arguments.containsKey("KEY_TITLE") ? (boolean) arguments.get("KEY_TITLE") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MainGoToVideosDirections that = (MainGoToVideosDirections) object;
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            // Presence check on KEY_TITLE: an explicit false and a missing flag give the same
            // getter value but make the objects unequal.
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getMakeTitle() != that.getMakeTitle()) {
                return false;
            }
            return true;
        }

        /**
         * Fresh instance: 1, then 31 for the null tab id, then 961 for the false flag, then 961*31
         * + actionId = 29791 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + (getMakeTitle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The label reads KEYTITLE, matching the map key, while the value shown comes from
         * getMakeTitle.
         */
        @Override
        public String toString() {
            return "MainGoToVideos(actionId=" + getActionId() + "){"
                    + "TABID=" + getTabId() + ", "
                    + "KEYTITLE=" + getMakeTitle()
                    + "}";
        }
    }

    /**
     * Direction for R.id.main__go_to_results with no constructor arguments and three optional
     * keys, each with a bundle default: COVER_SECTION_TITLE the literal "1", FROM_SPLASH false,
     * and SHOW_BACK false.
     */
    public static final class MainGoToResultsDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Every bundle from this class holds all three keys, whether or not the map has them.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("COVER_SECTION_TITLE")) {
                String coverSectionTitle = (String) arguments.get("COVER_SECTION_TITLE");
                __outBundle.putString("COVER_SECTION_TITLE", coverSectionTitle);
            } else {
                // Fixed literal default when no caller-supplied cover section title exists.
                __outBundle.putString("COVER_SECTION_TITLE", "1");
            }
            if (arguments.containsKey("FROM_SPLASH")) {
                boolean fromSplash = (boolean) arguments.get("FROM_SPLASH");
                __outBundle.putBoolean("FROM_SPLASH", fromSplash);
            } else {
                __outBundle.putBoolean("FROM_SPLASH", false);
            }
            if (arguments.containsKey("SHOW_BACK")) {
                boolean showBack = (boolean) arguments.get("SHOW_BACK");
                __outBundle.putBoolean("SHOW_BACK", showBack);
            } else {
                __outBundle.putBoolean("SHOW_BACK", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.main__go_to_results;
        }

        /**
         * Returns null for a fresh instance, unlike the bundle, which gets the literal default.
         */
        @NonNull
        public String getCoverSectionTitle() {
            return (String) arguments.get("COVER_SECTION_TITLE");
        }

        /**
         * Same false default as the bundle. A Boolean in the map overrides it.
         */
        public boolean getFromSplash() {
            return arguments.containsKey("FROM_SPLASH") ? (boolean) arguments.get("FROM_SPLASH") : false;
        }

        /**
         * Default false, matching getArguments. Example: a fresh instance returns false.
         */
        public boolean getShowBack() {
            return arguments.containsKey("SHOW_BACK") ? (boolean) arguments.get("SHOW_BACK") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MainGoToResultsDirections that = (MainGoToResultsDirections) object;
            if (arguments.containsKey("COVER_SECTION_TITLE") != that.arguments.containsKey("COVER_SECTION_TITLE")) {
                return false;
            }
            if (getCoverSectionTitle() != null ? !getCoverSectionTitle().equals(that.getCoverSectionTitle()) : that.getCoverSectionTitle() != null) {
                return false;
            }
            // Each boolean key is compared by presence before value, so an explicit false is not
            // equal to a missing flag.
            if (arguments.containsKey("FROM_SPLASH") != that.arguments.containsKey("FROM_SPLASH")) {
                return false;
            }
            if (getFromSplash() != that.getFromSplash()) {
                return false;
            }
            if (arguments.containsKey("SHOW_BACK") != that.arguments.containsKey("SHOW_BACK")) {
                return false;
            }
            if (getShowBack() != that.getShowBack()) {
                return false;
            }
            return true;
        }

        /**
         * A fresh instance contributes 0 for each of the three values, so it hashes to 31 to the
         * fourth power plus the action id: 923521 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCoverSectionTitle() != null ? getCoverSectionTitle().hashCode() : 0);
            result = 31 * result + (getFromSplash() ? 1 : 0);
            result = 31 * result + (getShowBack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the getter results: the map value for the title, and defaults applied for the two
         * flags.
         */
        @Override
        public String toString() {
            return "MainGoToResults(actionId=" + getActionId() + "){"
                    + "COVERSECTIONTITLE=" + getCoverSectionTitle() + ", "
                    + "FROMSPLASH=" + getFromSplash() + ", "
                    + "SHOWBACK=" + getShowBack()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_small_cover with the same seven keys, validation and bundle layout
     * as GoToSmallCoverFromMenuDirections.
     */
    public static final class GoToSmallCoverDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Checks tabId, then keyTitle, storing each after its check. The five optional values are
         * stored without checks, including any int for preselectedTab.
         */
        public GoToSmallCoverDirections(@NonNull String tabId, @NonNull String keyTitle, @Nullable String parentTitle, int preselectedTab, @Nullable SubSectionVO[] tabs, @Nullable String contextUrl, @Nullable String calendarUrl) {
            if (tabId == null) {
                throw new IllegalArgumentException("Argument \"TAB_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TAB_ID", tabId);
            if (keyTitle == null) {
                throw new IllegalArgumentException("Argument \"KEY_TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("PARENT_TITLE", parentTitle);
            this.arguments.put("PRESELECTED_TAB", preselectedTab);
            this.arguments.put("TABS", tabs);
            this.arguments.put("CONTEXT_URL", contextUrl);
            this.arguments.put("CALENDAR_URL", calendarUrl);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies all seven keys. Both URL strings and the parent title may become null
            // entries.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("TAB_ID")) {
                String tabId = (String) arguments.get("TAB_ID");
                __outBundle.putString("TAB_ID", tabId);
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("PARENT_TITLE")) {
                String parentTitle = (String) arguments.get("PARENT_TITLE");
                __outBundle.putString("PARENT_TITLE", parentTitle);
            }
            // The int key is always present, because the constructor autoboxes and stores it on
            // every call.
            if (arguments.containsKey("PRESELECTED_TAB")) {
                int preselectedTab = (int) arguments.get("PRESELECTED_TAB");
                __outBundle.putInt("PRESELECTED_TAB", preselectedTab);
            }
            if (arguments.containsKey("TABS")) {
                SubSectionVO[] tabs = (SubSectionVO[]) arguments.get("TABS");
                // Requires SubSectionVO to be Parcelable, as putParcelableArray takes a Parcelable
                // array. A null tabs value is stored as a null entry.
                __outBundle.putParcelableArray("TABS", tabs);
            }
            if (arguments.containsKey("CONTEXT_URL")) {
                String contextUrl = (String) arguments.get("CONTEXT_URL");
                __outBundle.putString("CONTEXT_URL", contextUrl);
            }
            if (arguments.containsKey("CALENDAR_URL")) {
                String calendarUrl = (String) arguments.get("CALENDAR_URL");
                __outBundle.putString("CALENDAR_URL", calendarUrl);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_small_cover. With equals comparing classes, this variant and
            // the menu variant never compare equal.
            return R.id.go_to_small_cover;
        }

        @NonNull
        public String getTabId() {
            return (String) arguments.get("TAB_ID");
        }

        @NonNull
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getParentTitle() {
            return (String) arguments.get("PARENT_TITLE");
        }

        /**
         * Unboxes the Integer written by the constructor. No default branch exists, because the
         * key is always set.
         */
        public int getPreselectedTab() {
            return (int) arguments.get("PRESELECTED_TAB");
        }

        @Nullable
        public SubSectionVO[] getTabs() {
            // Hands back the map's array reference itself, so callers share it with this object.
            return (SubSectionVO[]) arguments.get("TABS");
        }

        @Nullable
        public String getContextUrl() {
            return (String) arguments.get("CONTEXT_URL");
        }

        @Nullable
        public String getCalendarUrl() {
            return (String) arguments.get("CALENDAR_URL");
        }

        /**
         * Compares the seven keys in constructor order. The first key that differs ends the
         * comparison.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToSmallCoverDirections that = (GoToSmallCoverDirections) object;
            if (arguments.containsKey("TAB_ID") != that.arguments.containsKey("TAB_ID")) {
                return false;
            }
            if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("PARENT_TITLE") != that.arguments.containsKey("PARENT_TITLE")) {
                return false;
            }
            if (getParentTitle() != null ? !getParentTitle().equals(that.getParentTitle()) : that.getParentTitle() != null) {
                return false;
            }
            if (arguments.containsKey("PRESELECTED_TAB") != that.arguments.containsKey("PRESELECTED_TAB")) {
                return false;
            }
            // Plain int comparison after unboxing both values.
            if (getPreselectedTab() != that.getPreselectedTab()) {
                return false;
            }
            if (arguments.containsKey("TABS") != that.arguments.containsKey("TABS")) {
                return false;
            }
            if (getTabs() != null ? !getTabs().equals(that.getTabs()) : that.getTabs() != null) {
                return false;
            }
            if (arguments.containsKey("CONTEXT_URL") != that.arguments.containsKey("CONTEXT_URL")) {
                return false;
            }
            if (getContextUrl() != null ? !getContextUrl().equals(that.getContextUrl()) : that.getContextUrl() != null) {
                return false;
            }
            if (arguments.containsKey("CALENDAR_URL") != that.arguments.containsKey("CALENDAR_URL")) {
                return false;
            }
            if (getCalendarUrl() != null ? !getCalendarUrl().equals(that.getCalendarUrl()) : that.getCalendarUrl() != null) {
                return false;
            }
            return true;
        }

        /**
         * Same fold as the menu variant. Example: a null tabs array adds 0 through
         * Arrays.hashCode, and a one-element array whose element hashes to 5 adds 31*1+5 = 36.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getParentTitle() != null ? getParentTitle().hashCode() : 0);
            result = 31 * result + getPreselectedTab();
            result = 31 * result + java.util.Arrays.hashCode(getTabs());
            result = 31 * result + (getContextUrl() != null ? getContextUrl().hashCode() : 0);
            result = 31 * result + (getCalendarUrl() != null ? getCalendarUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The tabs array appears in its default Java array form, not as its elements.
         */
        @Override
        public String toString() {
            return "GoToSmallCover(actionId=" + getActionId() + "){"
                    + "TABID=" + getTabId() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "PARENTTITLE=" + getParentTitle() + ", "
                    + "PRESELECTEDTAB=" + getPreselectedTab() + ", "
                    + "TABS=" + getTabs() + ", "
                    + "CONTEXTURL=" + getContextUrl() + ", "
                    + "CALENDARURL=" + getCalendarUrl()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_calendar with two required id strings and an int MATCH_DAY.
     */
    public static final class GoToCalendarDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Checks and stores the championship id, then the stage id. A null stage id throws after
         * the first key is already stored, but the object is never returned.
         */
        public GoToCalendarDirections(@NonNull String championshipId, @NonNull String stageId, int matchDay) {
            if (championshipId == null) {
                throw new IllegalArgumentException("Argument \"CHAMPIONSHIP_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CHAMPIONSHIP_ID", championshipId);
            if (stageId == null) {
                throw new IllegalArgumentException("Argument \"STAGE_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("STAGE_ID", stageId);
            // The match day is autoboxed without a range check, so zero and negative values are
            // stored as given.
            this.arguments.put("MATCH_DAY", matchDay);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always three entries after construction: two strings and one int.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("CHAMPIONSHIP_ID")) {
                String championshipId = (String) arguments.get("CHAMPIONSHIP_ID");
                __outBundle.putString("CHAMPIONSHIP_ID", championshipId);
            }
            if (arguments.containsKey("STAGE_ID")) {
                String stageId = (String) arguments.get("STAGE_ID");
                __outBundle.putString("STAGE_ID", stageId);
            }
            if (arguments.containsKey("MATCH_DAY")) {
                // Unboxes the Integer stored by the constructor and writes it with putInt.
                int matchDay = (int) arguments.get("MATCH_DAY");
                __outBundle.putInt("MATCH_DAY", matchDay);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_calendar, folded last into hashCode.
            return R.id.go_to_calendar;
        }

        @NonNull
        public String getChampionshipId() {
            return (String) arguments.get("CHAMPIONSHIP_ID");
        }

        @NonNull
        public String getStageId() {
            return (String) arguments.get("STAGE_ID");
        }

        /**
         * Returns the int passed to the constructor. No default is needed.
         */
        public int getMatchDay() {
            return (int) arguments.get("MATCH_DAY");
        }

        /**
         * Compares championship id, stage id and match day in that order, each by presence then
         * value.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToCalendarDirections that = (GoToCalendarDirections) object;
            if (arguments.containsKey("CHAMPIONSHIP_ID") != that.arguments.containsKey("CHAMPIONSHIP_ID")) {
                return false;
            }
            if (getChampionshipId() != null ? !getChampionshipId().equals(that.getChampionshipId()) : that.getChampionshipId() != null) {
                return false;
            }
            if (arguments.containsKey("STAGE_ID") != that.arguments.containsKey("STAGE_ID")) {
                return false;
            }
            if (getStageId() != null ? !getStageId().equals(that.getStageId()) : that.getStageId() != null) {
                return false;
            }
            if (arguments.containsKey("MATCH_DAY") != that.arguments.containsKey("MATCH_DAY")) {
                return false;
            }
            // Int comparison. Match days 3 and 4 make the objects unequal even when both ids
            // match.
            if (getMatchDay() != that.getMatchDay()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with ids "a" (97) and "b" (98) and match day 3: 1, then 128, then 4066,
         * then 4066*31+3 = 126049, then 126049*31 + actionId = 3907519 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getChampionshipId() != null ? getChampionshipId().hashCode() : 0);
            result = 31 * result + (getStageId() != null ? getStageId().hashCode() : 0);
            result = 31 * result + getMatchDay();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints both ids and the match day after the action id.
         */
        @Override
        public String toString() {
            return "GoToCalendar(actionId=" + getActionId() + "){"
                    + "CHAMPIONSHIPID=" + getChampionshipId() + ", "
                    + "STAGEID=" + getStageId() + ", "
                    + "MATCHDAY=" + getMatchDay()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_gallery with a required String array IMAGES and an int POSITION.
     */
    public static final class GoToGalleryDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Only the array reference is checked for null. Its elements and length are not checked,
         * and position is stored without comparing it with the array length, so an empty array
         * with position 0 is accepted.
         */
        public GoToGalleryDirections(@NonNull String[] images, int position) {
            if (images == null) {
                throw new IllegalArgumentException("Argument \"IMAGES\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IMAGES", images);
            // Autoboxes the position. Any int value, including negatives, is stored.
            this.arguments.put("POSITION", position);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Two entries after construction: the string array and the position.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("IMAGES")) {
                String[] images = (String[]) arguments.get("IMAGES");
                // Stores the array through putStringArray. Null elements inside it are not checked
                // here.
                __outBundle.putStringArray("IMAGES", images);
            }
            if (arguments.containsKey("POSITION")) {
                int position = (int) arguments.get("POSITION");
                __outBundle.putInt("POSITION", position);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_gallery, the final term of hashCode.
            return R.id.go_to_gallery;
        }

        @NonNull
        public String[] getImages() {
            // Returns the map's array reference, the same one the caller passed in.
            return (String[]) arguments.get("IMAGES");
        }

        /**
         * Unboxes the stored Integer. The constructor always writes this key.
         */
        public int getPosition() {
            return (int) arguments.get("POSITION");
        }

        /**
         * Compares IMAGES by presence and value, then POSITION.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToGalleryDirections that = (GoToGalleryDirections) object;
            if (arguments.containsKey("IMAGES") != that.arguments.containsKey("IMAGES")) {
                return false;
            }
            if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
                return false;
            }
            if (arguments.containsKey("POSITION") != that.arguments.containsKey("POSITION")) {
                return false;
            }
            // Int comparison. Different start positions make otherwise identical directions
            // unequal.
            if (getPosition() != that.getPosition()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with images {"a"} and position 2: Arrays.hashCode gives 31*1+97 = 128;
         * then 1 becomes 31+128 = 159; then 159*31+2 = 4931; then 4931*31 + actionId = 152861 +
         * actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + Arrays.hashCode(getImages());
            result = 31 * result + getPosition();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The images array is printed in Java's default array form (type and identity hash), not
         * as its element strings.
         */
        @Override
        public String toString() {
            return "GoToGallery(actionId=" + getActionId() + "){"
                    + "IMAGES=" + getImages() + ", "
                    + "POSITION=" + getPosition()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_classificationFragment with one required CLASSIFICATION_ID string.
     */
    public static final class GoToClassificationFragmentDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Rejects null and stores the id, so the single key is always present.
         */
        public GoToClassificationFragmentDirections(@NonNull String classificationId) {
            if (classificationId == null) {
                throw new IllegalArgumentException("Argument \"CLASSIFICATION_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CLASSIFICATION_ID", classificationId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // One-entry bundle holding the classification id string.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("CLASSIFICATION_ID")) {
                String classificationId = (String) arguments.get("CLASSIFICATION_ID");
                __outBundle.putString("CLASSIFICATION_ID", classificationId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_classificationFragment. Unlike most ids in this file, its
            // resource name uses camel case.
            return R.id.go_to_classificationFragment;
        }

        /**
         * Non-null by the constructor check.
         */
        @NonNull
        public String getClassificationId() {
            return (String) arguments.get("CLASSIFICATION_ID");
        }

        /**
         * Equal exactly when both objects hold equal classification id strings.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToClassificationFragmentDirections that = (GoToClassificationFragmentDirections) object;
            if (arguments.containsKey("CLASSIFICATION_ID") != that.arguments.containsKey("CLASSIFICATION_ID")) {
                return false;
            }
            if (getClassificationId() != null ? !getClassificationId().equals(that.getClassificationId()) : that.getClassificationId() != null) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with id "a": 1, then 128, then 128*31 + actionId = 3968 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getClassificationId() != null ? getClassificationId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the id under the CLASSIFICATIONID label.
         */
        @Override
        public String toString() {
            return "GoToClassificationFragment(actionId=" + getActionId() + "){"
                    + "CLASSIFICATIONID=" + getClassificationId()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_live with a boolean HAS_SCOREBOARD first and six required strings:
     * LIVE_ID, SPORT, MATCH_ID, SECTION, CONTEXT and TITLE.
     */
    public static final class GoToLiveDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Stores the flag before any check, then checks each string in parameter order. The first
         * null throws with that key's name, leaving earlier entries in the map of an object that
         * is never returned.
         */
        public GoToLiveDirections(boolean hasScoreboard, @NonNull String liveId, @NonNull String sport, @NonNull String matchId, @NonNull String section, @NonNull String context, @NonNull String title) {
            // A primitive needs no null check, which is why this put comes before the string
            // checks.
            this.arguments.put("HAS_SCOREBOARD", hasScoreboard);
            if (liveId == null) {
                throw new IllegalArgumentException("Argument \"LIVE_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("LIVE_ID", liveId);
            if (sport == null) {
                throw new IllegalArgumentException("Argument \"SPORT\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("SPORT", sport);
            if (matchId == null) {
                throw new IllegalArgumentException("Argument \"MATCH_ID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("MATCH_ID", matchId);
            if (section == null) {
                throw new IllegalArgumentException("Argument \"SECTION\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("SECTION", section);
            if (context == null) {
                throw new IllegalArgumentException("Argument \"CONTEXT\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CONTEXT", context);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TITLE", title);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Seven entries after construction: the flag plus six strings, all present because
            // each was checked or is primitive.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("HAS_SCOREBOARD")) {
                // Unboxes the Boolean stored at the start of the constructor.
                boolean hasScoreboard = (boolean) arguments.get("HAS_SCOREBOARD");
                __outBundle.putBoolean("HAS_SCOREBOARD", hasScoreboard);
            }
            if (arguments.containsKey("LIVE_ID")) {
                String liveId = (String) arguments.get("LIVE_ID");
                __outBundle.putString("LIVE_ID", liveId);
            }
            if (arguments.containsKey("SPORT")) {
                String sport = (String) arguments.get("SPORT");
                __outBundle.putString("SPORT", sport);
            }
            if (arguments.containsKey("MATCH_ID")) {
                String matchId = (String) arguments.get("MATCH_ID");
                __outBundle.putString("MATCH_ID", matchId);
            }
            if (arguments.containsKey("SECTION")) {
                String section = (String) arguments.get("SECTION");
                __outBundle.putString("SECTION", section);
            }
            if (arguments.containsKey("CONTEXT")) {
                String context = (String) arguments.get("CONTEXT");
                __outBundle.putString("CONTEXT", context);
            }
            if (arguments.containsKey("TITLE")) {
                String title = (String) arguments.get("TITLE");
                __outBundle.putString("TITLE", title);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_live, folded into hashCode after all seven values.
            return R.id.go_to_live;
        }

        /**
         * No default is applied, since the constructor always writes HAS_SCOREBOARD.
         */
        public boolean getHasScoreboard() {
            return (boolean) arguments.get("HAS_SCOREBOARD");
        }

        @NonNull
        public String getLiveId() {
            return (String) arguments.get("LIVE_ID");
        }

        @NonNull
        public String getSport() {
            return (String) arguments.get("SPORT");
        }

        @NonNull
        public String getMatchId() {
            return (String) arguments.get("MATCH_ID");
        }

        @NonNull
        public String getSection() {
            return (String) arguments.get("SECTION");
        }

        /**
         * Returns the CONTEXT string argument. The method name is unrelated to
         * android.content.Context; the class holds no such object.
         */
        @NonNull
        public String getContext() {
            return (String) arguments.get("CONTEXT");
        }

        @NonNull
        public String getTitle() {
            return (String) arguments.get("TITLE");
        }

        /**
         * Checks the flag first, then the six strings in constructor order.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToLiveDirections that = (GoToLiveDirections) object;
            if (arguments.containsKey("HAS_SCOREBOARD") != that.arguments.containsKey("HAS_SCOREBOARD")) {
                return false;
            }
            // Boolean comparison. Directions that differ only in scoreboard presence are unequal.
            if (getHasScoreboard() != that.getHasScoreboard()) {
                return false;
            }
            if (arguments.containsKey("LIVE_ID") != that.arguments.containsKey("LIVE_ID")) {
                return false;
            }
            if (getLiveId() != null ? !getLiveId().equals(that.getLiveId()) : that.getLiveId() != null) {
                return false;
            }
            if (arguments.containsKey("SPORT") != that.arguments.containsKey("SPORT")) {
                return false;
            }
            if (getSport() != null ? !getSport().equals(that.getSport()) : that.getSport() != null) {
                return false;
            }
            if (arguments.containsKey("MATCH_ID") != that.arguments.containsKey("MATCH_ID")) {
                return false;
            }
            if (getMatchId() != null ? !getMatchId().equals(that.getMatchId()) : that.getMatchId() != null) {
                return false;
            }
            if (arguments.containsKey("SECTION") != that.arguments.containsKey("SECTION")) {
                return false;
            }
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            if (arguments.containsKey("CONTEXT") != that.arguments.containsKey("CONTEXT")) {
                return false;
            }
            if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
                return false;
            }
            if (arguments.containsKey("TITLE") != that.arguments.containsKey("TITLE")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            return true;
        }

        /**
         * The flag is folded first, as 1 or 0. Two objects differing only in the flag have hashes
         * that differ by 31 to the seventh power, modulo 2 to the 32nd, because seven more
         * multiply-by-31 steps follow it.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getHasScoreboard() ? 1 : 0);
            result = 31 * result + (getLiveId() != null ? getLiveId().hashCode() : 0);
            result = 31 * result + (getSport() != null ? getSport().hashCode() : 0);
            result = 31 * result + (getMatchId() != null ? getMatchId().hashCode() : 0);
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the flag and the six strings after the GoToLive label.
         */
        @Override
        public String toString() {
            return "GoToLive(actionId=" + getActionId() + "){"
                    + "HASSCOREBOARD=" + getHasScoreboard() + ", "
                    + "LIVEID=" + getLiveId() + ", "
                    + "SPORT=" + getSport() + ", "
                    + "MATCHID=" + getMatchId() + ", "
                    + "SECTION=" + getSection() + ", "
                    + "CONTEXT=" + getContext() + ", "
                    + "TITLE=" + getTitle()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_live_fragment with a required OnliveConfigVO, two nullable strings,
     * and an optional SCORES_URL string that no constructor parameter sets.
     */
    public static final class GoToLiveFragmentDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Only matchData is checked. The survey id and tab name are stored even when null, so
         * their keys always exist.
         */
        public GoToLiveFragmentDirections(@NonNull OnliveConfigVO matchData, @Nullable String currentSurveyId, @Nullable String tabToOpen) {
            if (matchData == null) {
                throw new IllegalArgumentException("Argument \"MATCH_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("MATCH_DATA", matchData);
            // This key is lowercase, unlike every other key in the class. The map, the bundle and
            // the getter all use the same lowercase string, so any reader of the bundle must too.
            this.arguments.put("current_survey_id", currentSurveyId);
            this.arguments.put("TAB_TO_OPEN", tabToOpen);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always writes four keys: three from the constructor and SCORES_URL from the map or
            // its default.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("MATCH_DATA")) {
                OnliveConfigVO matchData = (OnliveConfigVO) arguments.get("MATCH_DATA");
                // The declared OnliveConfigVO type decides between putParcelable and
                // putSerializable. A type implementing neither ends in the exception below.
                if (Parcelable.class.isAssignableFrom(OnliveConfigVO.class) || matchData == null) {
                    __outBundle.putParcelable("MATCH_DATA", (Parcelable) Parcelable.class.cast(matchData));
                } else if (Serializable.class.isAssignableFrom(OnliveConfigVO.class)) {
                    __outBundle.putSerializable("MATCH_DATA", (Serializable) Serializable.class.cast(matchData));
                } else {
                    throw new UnsupportedOperationException(OnliveConfigVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("current_survey_id")) {
                String currentSurveyId = (String) arguments.get("current_survey_id");
                __outBundle.putString("current_survey_id", currentSurveyId);
            }
            if (arguments.containsKey("TAB_TO_OPEN")) {
                String tabToOpen = (String) arguments.get("TAB_TO_OPEN");
                __outBundle.putString("TAB_TO_OPEN", tabToOpen);
            }
            // SCORES_URL is written on every call, with the caller's value if the map has one and
            // otherwise a fixed literal default.
            if (arguments.containsKey("SCORES_URL")) {
                String scoresUrl = (String) arguments.get("SCORES_URL");
                __outBundle.putString("SCORES_URL", scoresUrl);
            } else {
                __outBundle.putString("SCORES_URL", "");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_live_fragment, used by the factory method goToLiveFragment's
            // result.
            return R.id.go_to_live_fragment;
        }

        /**
         * Non-null because the constructor refuses a null matchData.
         */
        @NonNull
        public OnliveConfigVO getMatchData() {
            return (OnliveConfigVO) arguments.get("MATCH_DATA");
        }

        @Nullable
        public String getCurrentSurveyId() {
            return (String) arguments.get("current_survey_id");
        }

        @Nullable
        public String getTabToOpen() {
            return (String) arguments.get("TAB_TO_OPEN");
        }

        /**
         * Reads the map directly, so with no SCORES_URL entry it returns null while the bundle
         * gets the literal default.
         */
        @Nullable
        public String getScoresUrl() {
            return (String) arguments.get("SCORES_URL");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares the four keys, including SCORES_URL, by presence and then value.
            GoToLiveFragmentDirections that = (GoToLiveFragmentDirections) object;
            if (arguments.containsKey("MATCH_DATA") != that.arguments.containsKey("MATCH_DATA")) {
                return false;
            }
            if (getMatchData() != null ? !getMatchData().equals(that.getMatchData()) : that.getMatchData() != null) {
                return false;
            }
            if (arguments.containsKey("current_survey_id") != that.arguments.containsKey("current_survey_id")) {
                return false;
            }
            if (getCurrentSurveyId() != null ? !getCurrentSurveyId().equals(that.getCurrentSurveyId()) : that.getCurrentSurveyId() != null) {
                return false;
            }
            if (arguments.containsKey("TAB_TO_OPEN") != that.arguments.containsKey("TAB_TO_OPEN")) {
                return false;
            }
            if (getTabToOpen() != null ? !getTabToOpen().equals(that.getTabToOpen()) : that.getTabToOpen() != null) {
                return false;
            }
            // Presence of SCORES_URL counts: an instance with the key set to the default literal
            // is not equal to a fresh one, although their bundles match.
            if (arguments.containsKey("SCORES_URL") != that.arguments.containsKey("SCORES_URL")) {
                return false;
            }
            if (getScoresUrl() != null ? !getScoresUrl().equals(that.getScoresUrl()) : that.getScoresUrl() != null) {
                return false;
            }
            return true;
        }

        /**
         * Folds match data, survey id, tab name and scores URL, then the action id. A fresh
         * SCORES_URL contributes 0, because the getter returns null.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMatchData() != null ? getMatchData().hashCode() : 0);
            result = 31 * result + (getCurrentSurveyId() != null ? getCurrentSurveyId().hashCode() : 0);
            result = 31 * result + (getTabToOpen() != null ? getTabToOpen().hashCode() : 0);
            result = 31 * result + (getScoresUrl() != null ? getScoresUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The survey id appears under the camel-case label currentSurveyId rather than an
         * upper-case one.
         */
        @Override
        public String toString() {
            return "GoToLiveFragment(actionId=" + getActionId() + "){"
                    + "MATCHDATA=" + getMatchData() + ", "
                    + "currentSurveyId=" + getCurrentSurveyId() + ", "
                    + "TABTOOPEN=" + getTabToOpen() + ", "
                    + "SCORESURL=" + getScoresUrl()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_detail_without_anim with the same seven detail arguments as
     * GoToDetailDirections and identical handling.
     */
    public static final class GoToDetailWithoutAnimDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Only analyticsData is validated. The nullable values become explicit null entries, and
         * the flag is autoboxed.
         */
        public GoToDetailWithoutAnimDirections(@NonNull DetailAnalyticsData analyticsData, @Nullable String keyTitle, @Nullable String keySection, @Nullable String keyToolbarColor, @Nullable NewsPagerListVO keyNewsDetail, boolean readFromPreferences, @Nullable String keyToolbarIcon) {
            if (analyticsData == null) {
                throw new IllegalArgumentException("Argument \"ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ANALYTICS_DATA", analyticsData);
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("KEY_SECTION", keySection);
            this.arguments.put("KEY_TOOLBAR_COLOR", keyToolbarColor);
            this.arguments.put("KEY_NEWS_DETAIL", keyNewsDetail);
            this.arguments.put("READ_FROM_PREFERENCES", readFromPreferences);
            this.arguments.put("KEY_TOOLBAR_ICON", keyToolbarIcon);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds the seven-entry detail bundle. The key set is identical to the other detail
            // directions.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ANALYTICS_DATA")) {
                DetailAnalyticsData analyticsData = (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
                if (Parcelable.class.isAssignableFrom(DetailAnalyticsData.class) || analyticsData == null) {
                    __outBundle.putParcelable("ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(analyticsData));
                } else if (Serializable.class.isAssignableFrom(DetailAnalyticsData.class)) {
                    __outBundle.putSerializable("ANALYTICS_DATA", (Serializable) Serializable.class.cast(analyticsData));
                } else {
                    throw new UnsupportedOperationException(DetailAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("KEY_SECTION")) {
                String keySection = (String) arguments.get("KEY_SECTION");
                __outBundle.putString("KEY_SECTION", keySection);
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                String keyToolbarColor = (String) arguments.get("KEY_TOOLBAR_COLOR");
                __outBundle.putString("KEY_TOOLBAR_COLOR", keyToolbarColor);
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL")) {
                NewsPagerListVO keyNewsDetail = (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
                // Declared-type branch for the pager. A null pager becomes a null parcelable
                // entry.
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || keyNewsDetail == null) {
                    __outBundle.putParcelable("KEY_NEWS_DETAIL", (Parcelable) Parcelable.class.cast(keyNewsDetail));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("KEY_NEWS_DETAIL", (Serializable) Serializable.class.cast(keyNewsDetail));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES")) {
                // Copies the flag written by the constructor. false is written explicitly.
                boolean readFromPreferences = (boolean) arguments.get("READ_FROM_PREFERENCES");
                __outBundle.putBoolean("READ_FROM_PREFERENCES", readFromPreferences);
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON")) {
                String keyToolbarIcon = (String) arguments.get("KEY_TOOLBAR_ICON");
                __outBundle.putString("KEY_TOOLBAR_ICON", keyToolbarIcon);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_detail_without_anim. It is the only member whose behaviour
            // differs from the other detail directions.
            return R.id.go_to_detail_without_anim;
        }

        @NonNull
        public DetailAnalyticsData getAnalyticsData() {
            return (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
        }

        @Nullable
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getKeySection() {
            return (String) arguments.get("KEY_SECTION");
        }

        @Nullable
        public String getKeyToolbarColor() {
            return (String) arguments.get("KEY_TOOLBAR_COLOR");
        }

        @Nullable
        public NewsPagerListVO getKeyNewsDetail() {
            return (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
        }

        /**
         * Unboxes the stored Boolean. The constructor always writes it.
         */
        public boolean getReadFromPreferences() {
            return (boolean) arguments.get("READ_FROM_PREFERENCES");
        }

        @Nullable
        public String getKeyToolbarIcon() {
            return (String) arguments.get("KEY_TOOLBAR_ICON");
        }

        /**
         * Seven-key walk in constructor order. Objects of the other detail classes fail the
         * getClass test first.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDetailWithoutAnimDirections that = (GoToDetailWithoutAnimDirections) object;
            if (arguments.containsKey("ANALYTICS_DATA") != that.arguments.containsKey("ANALYTICS_DATA")) {
                return false;
            }
            if (getAnalyticsData() != null ? !getAnalyticsData().equals(that.getAnalyticsData()) : that.getAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_SECTION") != that.arguments.containsKey("KEY_SECTION")) {
                return false;
            }
            if (getKeySection() != null ? !getKeySection().equals(that.getKeySection()) : that.getKeySection() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR") != that.arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                return false;
            }
            if (getKeyToolbarColor() != null ? !getKeyToolbarColor().equals(that.getKeyToolbarColor()) : that.getKeyToolbarColor() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL") != that.arguments.containsKey("KEY_NEWS_DETAIL")) {
                return false;
            }
            if (getKeyNewsDetail() != null ? !getKeyNewsDetail().equals(that.getKeyNewsDetail()) : that.getKeyNewsDetail() != null) {
                return false;
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES") != that.arguments.containsKey("READ_FROM_PREFERENCES")) {
                return false;
            }
            if (getReadFromPreferences() != that.getReadFromPreferences()) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON") != that.arguments.containsKey("KEY_TOOLBAR_ICON")) {
                return false;
            }
            if (getKeyToolbarIcon() != null ? !getKeyToolbarIcon().equals(that.getKeyToolbarIcon()) : that.getKeyToolbarIcon() != null) {
                return false;
            }
            return true;
        }

        /**
         * Same fold as GoToDetailDirections. The differing action id keeps hashes apart across
         * classes for identical arguments.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnalyticsData() != null ? getAnalyticsData().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getKeySection() != null ? getKeySection().hashCode() : 0);
            result = 31 * result + (getKeyToolbarColor() != null ? getKeyToolbarColor().hashCode() : 0);
            result = 31 * result + (getKeyNewsDetail() != null ? getKeyNewsDetail().hashCode() : 0);
            result = 31 * result + (getReadFromPreferences() ? 1 : 0);
            result = 31 * result + (getKeyToolbarIcon() != null ? getKeyToolbarIcon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text labelled GoToDetailWithoutAnim, listing all seven arguments.
         */
        @Override
        public String toString() {
            return "GoToDetailWithoutAnim(actionId=" + getActionId() + "){"
                    + "ANALYTICSDATA=" + getAnalyticsData() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "KEYSECTION=" + getKeySection() + ", "
                    + "KEYTOOLBARCOLOR=" + getKeyToolbarColor() + ", "
                    + "KEYNEWSDETAIL=" + getKeyNewsDetail() + ", "
                    + "READFROMPREFERENCES=" + getReadFromPreferences() + ", "
                    + "KEYTOOLBARICON=" + getKeyToolbarIcon()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_detail_back_pop_up_to_inclusive with the same seven detail
     * arguments and handling as GoToDetailBackDirections.
     */
    public static final class GoToDetailBackPopUpToInclusiveDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Throws before any put when analyticsData is null. Otherwise all seven keys are stored,
         * nulls included.
         */
        public GoToDetailBackPopUpToInclusiveDirections(@NonNull DetailAnalyticsData analyticsData, @Nullable String keyTitle, @Nullable String keySection, @Nullable String keyToolbarColor, @Nullable NewsPagerListVO keyNewsDetail, boolean readFromPreferences, @Nullable String keyToolbarIcon) {
            if (analyticsData == null) {
                throw new IllegalArgumentException("Argument \"ANALYTICS_DATA\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ANALYTICS_DATA", analyticsData);
            this.arguments.put("KEY_TITLE", keyTitle);
            this.arguments.put("KEY_SECTION", keySection);
            this.arguments.put("KEY_TOOLBAR_COLOR", keyToolbarColor);
            this.arguments.put("KEY_NEWS_DETAIL", keyNewsDetail);
            this.arguments.put("READ_FROM_PREFERENCES", readFromPreferences);
            this.arguments.put("KEY_TOOLBAR_ICON", keyToolbarIcon);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Same seven-entry bundle as every detail direction in this file.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ANALYTICS_DATA")) {
                DetailAnalyticsData analyticsData = (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
                if (Parcelable.class.isAssignableFrom(DetailAnalyticsData.class) || analyticsData == null) {
                    __outBundle.putParcelable("ANALYTICS_DATA", (Parcelable) Parcelable.class.cast(analyticsData));
                } else if (Serializable.class.isAssignableFrom(DetailAnalyticsData.class)) {
                    __outBundle.putSerializable("ANALYTICS_DATA", (Serializable) Serializable.class.cast(analyticsData));
                } else {
                    throw new UnsupportedOperationException(DetailAnalyticsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("KEY_TITLE")) {
                String keyTitle = (String) arguments.get("KEY_TITLE");
                __outBundle.putString("KEY_TITLE", keyTitle);
            }
            if (arguments.containsKey("KEY_SECTION")) {
                String keySection = (String) arguments.get("KEY_SECTION");
                __outBundle.putString("KEY_SECTION", keySection);
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                String keyToolbarColor = (String) arguments.get("KEY_TOOLBAR_COLOR");
                __outBundle.putString("KEY_TOOLBAR_COLOR", keyToolbarColor);
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL")) {
                NewsPagerListVO keyNewsDetail = (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
                // The null test sends a missing pager through putParcelable regardless of the
                // declared type.
                if (Parcelable.class.isAssignableFrom(NewsPagerListVO.class) || keyNewsDetail == null) {
                    __outBundle.putParcelable("KEY_NEWS_DETAIL", (Parcelable) Parcelable.class.cast(keyNewsDetail));
                } else if (Serializable.class.isAssignableFrom(NewsPagerListVO.class)) {
                    __outBundle.putSerializable("KEY_NEWS_DETAIL", (Serializable) Serializable.class.cast(keyNewsDetail));
                } else {
                    throw new UnsupportedOperationException(NewsPagerListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES")) {
                // Unboxes and copies the flag. It cannot be null after normal construction.
                boolean readFromPreferences = (boolean) arguments.get("READ_FROM_PREFERENCES");
                __outBundle.putBoolean("READ_FROM_PREFERENCES", readFromPreferences);
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON")) {
                String keyToolbarIcon = (String) arguments.get("KEY_TOOLBAR_ICON");
                __outBundle.putString("KEY_TOOLBAR_ICON", keyToolbarIcon);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_detail_back_pop_up_to_inclusive. Any difference in navigation
            // from the plain back variant comes from this id alone.
            return R.id.go_to_detail_back_pop_up_to_inclusive;
        }

        @NonNull
        public DetailAnalyticsData getAnalyticsData() {
            return (DetailAnalyticsData) arguments.get("ANALYTICS_DATA");
        }

        @Nullable
        public String getKeyTitle() {
            return (String) arguments.get("KEY_TITLE");
        }

        @Nullable
        public String getKeySection() {
            return (String) arguments.get("KEY_SECTION");
        }

        @Nullable
        public String getKeyToolbarColor() {
            return (String) arguments.get("KEY_TOOLBAR_COLOR");
        }

        @Nullable
        public NewsPagerListVO getKeyNewsDetail() {
            return (NewsPagerListVO) arguments.get("KEY_NEWS_DETAIL");
        }

        /**
         * No default here, because READ_FROM_PREFERENCES is always written by the constructor.
         */
        public boolean getReadFromPreferences() {
            return (boolean) arguments.get("READ_FROM_PREFERENCES");
        }

        @Nullable
        public String getKeyToolbarIcon() {
            return (String) arguments.get("KEY_TOOLBAR_ICON");
        }

        /**
         * Compares the seven arguments by presence and value, returning false at the first
         * mismatch.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToDetailBackPopUpToInclusiveDirections that = (GoToDetailBackPopUpToInclusiveDirections) object;
            if (arguments.containsKey("ANALYTICS_DATA") != that.arguments.containsKey("ANALYTICS_DATA")) {
                return false;
            }
            if (getAnalyticsData() != null ? !getAnalyticsData().equals(that.getAnalyticsData()) : that.getAnalyticsData() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TITLE") != that.arguments.containsKey("KEY_TITLE")) {
                return false;
            }
            if (getKeyTitle() != null ? !getKeyTitle().equals(that.getKeyTitle()) : that.getKeyTitle() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_SECTION") != that.arguments.containsKey("KEY_SECTION")) {
                return false;
            }
            if (getKeySection() != null ? !getKeySection().equals(that.getKeySection()) : that.getKeySection() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_COLOR") != that.arguments.containsKey("KEY_TOOLBAR_COLOR")) {
                return false;
            }
            if (getKeyToolbarColor() != null ? !getKeyToolbarColor().equals(that.getKeyToolbarColor()) : that.getKeyToolbarColor() != null) {
                return false;
            }
            if (arguments.containsKey("KEY_NEWS_DETAIL") != that.arguments.containsKey("KEY_NEWS_DETAIL")) {
                return false;
            }
            if (getKeyNewsDetail() != null ? !getKeyNewsDetail().equals(that.getKeyNewsDetail()) : that.getKeyNewsDetail() != null) {
                return false;
            }
            if (arguments.containsKey("READ_FROM_PREFERENCES") != that.arguments.containsKey("READ_FROM_PREFERENCES")) {
                return false;
            }
            if (getReadFromPreferences() != that.getReadFromPreferences()) {
                return false;
            }
            if (arguments.containsKey("KEY_TOOLBAR_ICON") != that.arguments.containsKey("KEY_TOOLBAR_ICON")) {
                return false;
            }
            if (getKeyToolbarIcon() != null ? !getKeyToolbarIcon().equals(that.getKeyToolbarIcon()) : that.getKeyToolbarIcon() != null) {
                return false;
            }
            return true;
        }

        /**
         * Identical fold to the other detail directions. Only the final action id term changes
         * between them.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnalyticsData() != null ? getAnalyticsData().hashCode() : 0);
            result = 31 * result + (getKeyTitle() != null ? getKeyTitle().hashCode() : 0);
            result = 31 * result + (getKeySection() != null ? getKeySection().hashCode() : 0);
            result = 31 * result + (getKeyToolbarColor() != null ? getKeyToolbarColor().hashCode() : 0);
            result = 31 * result + (getKeyNewsDetail() != null ? getKeyNewsDetail().hashCode() : 0);
            result = 31 * result + (getReadFromPreferences() ? 1 : 0);
            result = 31 * result + (getKeyToolbarIcon() != null ? getKeyToolbarIcon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text labelled GoToDetailBackPopUpToInclusive, listing every argument.
         */
        @Override
        public String toString() {
            return "GoToDetailBackPopUpToInclusive(actionId=" + getActionId() + "){"
                    + "ANALYTICSDATA=" + getAnalyticsData() + ", "
                    + "KEYTITLE=" + getKeyTitle() + ", "
                    + "KEYSECTION=" + getKeySection() + ", "
                    + "KEYTOOLBARCOLOR=" + getKeyToolbarColor() + ", "
                    + "KEYNEWSDETAIL=" + getKeyNewsDetail() + ", "
                    + "READFROMPREFERENCES=" + getReadFromPreferences() + ", "
                    + "KEYTOOLBARICON=" + getKeyToolbarIcon()
                    + "}";
        }
    }

    /**
     * Direction for R.id.go_to_competition with one nullable ID string. Its constructor is the
     * only one declared in this file that performs no null check.
     */
    public static final class GoToCompetitionDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Stores ID even when null, so the key is always present and the bundle carries an
         * explicit null entry in that case.
         */
        public GoToCompetitionDirections(@Nullable String id) {
            this.arguments.put("ID", id);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // One-entry bundle. A null id is written as a null string under ID rather than
            // omitted.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ID")) {
                String id = (String) arguments.get("ID");
                __outBundle.putString("ID", id);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Action id R.id.go_to_competition, the last term in hashCode.
            return R.id.go_to_competition;
        }

        /**
         * May return null, exactly when the constructor was given null.
         */
        @Nullable
        public String getId() {
            return (String) arguments.get("ID");
        }

        /**
         * The constructor always writes ID, so presence matches unless the map was edited. The
         * outcome then rests on String.equals, and two null ids count as equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToCompetitionDirections that = (GoToCompetitionDirections) object;
            if (arguments.containsKey("ID") != that.arguments.containsKey("ID")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with id "a" (hash 97): 1, then 128, then 128*31 + actionId = 3968 +
         * actionId. A null id gives 31*31 + actionId = 961 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the id, or null, after the GoToCompetition label.
         */
        @Override
        public String toString() {
            return "GoToCompetition(actionId=" + getActionId() + "){"
                    + "ID=" + getId()
                    + "}";
        }
    }
}
