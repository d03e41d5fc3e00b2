/*
 * Holds one match entry as a NewsVO: an order, a status, up to twenty-four detail strings, counts,
 * a part-time record and two tag lists. writeToParcel and the parcel constructor form a matched
 * pair that must list the same fields in the same order, after the superclass part. equals and
 * hashCode cover one shared field set, and compareTo sorts entries by numeric order and then by a
 * fixed status ranking. Not every field takes part in each: detailEight, detailEleven, enabled and
 * rawText sit outside equality and parcels, and a few compared fields are left out of parcels.
 */
package app.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.results.PartTimeDTO;

import java.util.List;

import app.newsdetail.model.NewsVO;
import logging.Logger;

public class MatchItem extends NewsVO implements Comparable {
    /**
     * Subclasses declare their own CREATOR; this one rebuilds only the base fields, so a parcel
     * written by a subclass must be read through that subclass's creator.
     */
    public static final Parcelable.Creator<MatchItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new MatchItem(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new MatchItem[i];
        }
    };
    /**
     * Both tag lists travel with writeStringList and come back through createStringArrayList, and
     * both take part in equality by list contents.
     */
    public List<String> alternateTags;
    /**
     * Outside equals, hashCode and the parcel, so it never changes equality and reads back from a
     * parcel as false.
     */
    public boolean enabled;
    /**
     * Detail strings start empty rather than null, so two fresh items match on them; the null
     * branches in equals and hashCode matter only once a caller assigns null. detailEight and
     * detailEleven are never compared, hashed or parcelled.
     */
    public String detailEight = "";
    public String detailEighteen = "";
    public String detailEleven = "";
    /**
     * detailThirteen and detailFifteen are compared and hashed but not parcelled, so after reading
     * from a parcel they hold their empty initial value.
     */
    public String detailFifteen = "";
    public String detailFive = "";
    public String detailFour = "";
    public String detailFourteen = "";
    public String detailNine = "";
    public String detailNineteen = "";
    public String detailOne = "";
    public String detailSeven = "";
    public String detailSeventeen = "";
    public String detailSix = "";
    public String detailSixteen = "";
    public String detailTen = "";
    public String detailThirteen = "";
    public String detailThree = "";
    public String detailTwelve = "";
    public String detailTwenty = "";
    public String detailTwentyFour = "";
    public String detailTwentyOne = "";
    public String detailTwentyThree = "";
    public String detailTwentyTwo = "";
    public String detailTwo = "";
    /**
     * Boxed so it can be null; equals treats two nulls as a match, and the parcel carries it with
     * writeValue so null passes through.
     */
    public Integer numberOfItems;
    /**
     * Holds a number as text; compareTo parses it with Integer.valueOf, and text that is not a
     * plain decimal integer, or null, makes compareTo log the error and return 0.
     */
    public String order = "";
    /**
     * Compared through PartTimeDTO.equals and parcelled with writeParcelable, which requires it to
     * stay Parcelable.
     */
    public PartTimeDTO partTime;
    /**
     * Like enabled, rawText plays no part in equality, hashing or parcels, and reads back from a
     * parcel as null.
     */
    public String rawText;
    /**
     * Compared and hashed but not parcelled, so it comes back null after reading; compareTo does
     * not use it.
     */
    public Integer sortWeight;
    /**
     * compareTo ranks "terminado", "enjuego" and "siguiente" by exact, case-sensitive match; any
     * other text, including this empty default, falls between "enjuego" and "siguiente".
     */
    public String status = "";
    /**
     * List.equals compares element by element in order, so the same tags in another order make two
     * items unequal.
     */
    public List<String> tagList;

    @Override
    public int describeContents() {
        return 0;
    }

    public MatchItem(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }

    /**
     * Two items are equal only when they share the exact runtime class, the superclass agrees, and
     * every compared field matches, with null matching only null. Because the method is final,
     * fields added by subclasses such as ExtendedMatchItem never enter the comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof keeps equality symmetric, so a MatchItem never equals an
        // ExtendedMatchItem with the same base fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Superclass fields are checked first; the field checks below run only when it agrees.
        if (!super.equals(obj)) {
            return false;
        }
        MatchItem matchItem = (MatchItem) obj;
        // Each block below has the same shape: a non-null field must equal the other's, and a null
        // field matches only a null.
        if (this.order != null) {
            if (!this.order.equals(matchItem.order)) {
                return false;
            }
        } else if (matchItem.order != null) {
            return false;
        }
        if (this.detailOne != null) {
            if (!this.detailOne.equals(matchItem.detailOne)) {
                return false;
            }
        } else if (matchItem.detailOne != null) {
            return false;
        }
        if (this.detailTwo != null) {
            if (!this.detailTwo.equals(matchItem.detailTwo)) {
                return false;
            }
        } else if (matchItem.detailTwo != null) {
            return false;
        }
        if (this.detailThree != null) {
            if (!this.detailThree.equals(matchItem.detailThree)) {
                return false;
            }
        } else if (matchItem.detailThree != null) {
            return false;
        }
        if (this.detailFour != null) {
            if (!this.detailFour.equals(matchItem.detailFour)) {
                return false;
            }
        } else if (matchItem.detailFour != null) {
            return false;
        }
        if (this.detailFive != null) {
            if (!this.detailFive.equals(matchItem.detailFive)) {
                return false;
            }
        } else if (matchItem.detailFive != null) {
            return false;
        }
        if (this.detailSix != null) {
            if (!this.detailSix.equals(matchItem.detailSix)) {
                return false;
            }
        } else if (matchItem.detailSix != null) {
            return false;
        }
        if (this.detailSeven != null) {
            if (!this.detailSeven.equals(matchItem.detailSeven)) {
                return false;
            }
        } else if (matchItem.detailSeven != null) {
            return false;
        }
        // detailEight is skipped here and in hashCode, so two items differing only in it are
        // equal.
        if (this.detailNine != null) {
            if (!this.detailNine.equals(matchItem.detailNine)) {
                return false;
            }
        } else if (matchItem.detailNine != null) {
            return false;
        }
        if (this.detailTen != null) {
            if (!this.detailTen.equals(matchItem.detailTen)) {
                return false;
            }
        } else if (matchItem.detailTen != null) {
            return false;
        }
        // detailEleven is skipped in the same way.
        if (this.detailTwelve != null) {
            if (!this.detailTwelve.equals(matchItem.detailTwelve)) {
                return false;
            }
        } else if (matchItem.detailTwelve != null) {
            return false;
        }
        if (this.detailThirteen != null) {
            if (!this.detailThirteen.equals(matchItem.detailThirteen)) {
                return false;
            }
        } else if (matchItem.detailThirteen != null) {
            return false;
        }
        if (this.detailFourteen != null) {
            if (!this.detailFourteen.equals(matchItem.detailFourteen)) {
                return false;
            }
        } else if (matchItem.detailFourteen != null) {
            return false;
        }
        if (this.detailFifteen != null) {
            if (!this.detailFifteen.equals(matchItem.detailFifteen)) {
                return false;
            }
        } else if (matchItem.detailFifteen != null) {
            return false;
        }
        if (this.detailSixteen != null) {
            if (!this.detailSixteen.equals(matchItem.detailSixteen)) {
                return false;
            }
        } else if (matchItem.detailSixteen != null) {
            return false;
        }
        if (this.detailSeventeen != null) {
            if (!this.detailSeventeen.equals(matchItem.detailSeventeen)) {
                return false;
            }
        } else if (matchItem.detailSeventeen != null) {
            return false;
        }
        if (this.detailEighteen != null) {
            if (!this.detailEighteen.equals(matchItem.detailEighteen)) {
                return false;
            }
        } else if (matchItem.detailEighteen != null) {
            return false;
        }
        if (this.detailNineteen != null) {
            if (!this.detailNineteen.equals(matchItem.detailNineteen)) {
                return false;
            }
        } else if (matchItem.detailNineteen != null) {
            return false;
        }
        if (this.detailTwenty != null) {
            if (!this.detailTwenty.equals(matchItem.detailTwenty)) {
                return false;
            }
        } else if (matchItem.detailTwenty != null) {
            return false;
        }
        if (this.detailTwentyOne != null) {
            if (!this.detailTwentyOne.equals(matchItem.detailTwentyOne)) {
                return false;
            }
        } else if (matchItem.detailTwentyOne != null) {
            return false;
        }
        if (this.detailTwentyTwo != null) {
            if (!this.detailTwentyTwo.equals(matchItem.detailTwentyTwo)) {
                return false;
            }
        } else if (matchItem.detailTwentyTwo != null) {
            return false;
        }
        if (this.detailTwentyThree != null) {
            if (!this.detailTwentyThree.equals(matchItem.detailTwentyThree)) {
                return false;
            }
        } else if (matchItem.detailTwentyThree != null) {
            return false;
        }
        if (this.detailTwentyFour != null) {
            if (!this.detailTwentyFour.equals(matchItem.detailTwentyFour)) {
                return false;
            }
        } else if (matchItem.detailTwentyFour != null) {
            return false;
        }
        // Integer.equals compares values, so boxed 1000 and 1000 match even when they are distinct
        // objects.
        if (this.numberOfItems != null) {
            if (!this.numberOfItems.equals(matchItem.numberOfItems)) {
                return false;
            }
        } else if (matchItem.numberOfItems != null) {
            return false;
        }
        if (this.sortWeight != null) {
            if (!this.sortWeight.equals(matchItem.sortWeight)) {
                return false;
            }
        } else if (matchItem.sortWeight != null) {
            return false;
        }
        if (this.status != null) {
            if (!this.status.equals(matchItem.status)) {
                return false;
            }
        } else if (matchItem.status != null) {
            return false;
        }
        if (this.partTime != null) {
            if (!this.partTime.equals(matchItem.partTime)) {
                return false;
            }
        } else if (matchItem.partTime != null) {
            return false;
        }
        if (this.tagList != null) {
            if (!this.tagList.equals(matchItem.tagList)) {
                return false;
            }
        } else if (matchItem.tagList != null) {
            return false;
        }
        // The last field returns its own result directly instead of falling through to the final
        // true.
        if (this.alternateTags != null) {
            return this.alternateTags.equals(matchItem.alternateTags);
        }
        if (matchItem.alternateTags != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the superclass hash and the same fields equals compares, in the same order, with the
     * multiply-by-31 scheme: each step multiplies the running total by 31 and adds the next
     * field's hash, or 0 for null. Keeping this list in step with equals lets equal items hash
     * alike; a field added to one and not the other breaks HashMap and HashSet lookups. Overflow
     * wraps as int arithmetic does.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        int i13;
        int i14;
        int i15;
        int i16;
        int i17;
        int i18;
        int i19;
        int i20;
        int i21;
        int i22;
        int i23;
        int i24;
        int i25;
        int i26;
        // Example: a superclass hash of 2 and a null order give (2 * 31 + 0) * 31 = 1922 before
        // detailOne is added.
        int hashCode = ((super.hashCode() * 31) + (this.order != null ? this.order.hashCode() : 0)) * 31;
        if (this.detailOne != null) {
            i = this.detailOne.hashCode();
        } else {
            i = 0;
        }
        int i27 = (hashCode + i) * 31;
        if (this.detailTwo != null) {
            i2 = this.detailTwo.hashCode();
        } else {
            i2 = 0;
        }
        int i28 = (i27 + i2) * 31;
        if (this.detailThree != null) {
            i3 = this.detailThree.hashCode();
        } else {
            i3 = 0;
        }
        int i29 = (i28 + i3) * 31;
        if (this.detailFour != null) {
            i4 = this.detailFour.hashCode();
        } else {
            i4 = 0;
        }
        int i30 = (i29 + i4) * 31;
        if (this.detailFive != null) {
            i5 = this.detailFive.hashCode();
        } else {
            i5 = 0;
        }
        int i31 = (i30 + i5) * 31;
        if (this.detailSix != null) {
            i6 = this.detailSix.hashCode();
        } else {
            i6 = 0;
        }
        int i32 = (i31 + i6) * 31;
        if (this.detailSeven != null) {
            i7 = this.detailSeven.hashCode();
        } else {
            i7 = 0;
        }
        int i33 = (i32 + i7) * 31;
        // detailEight is absent here, just as in equals.
        if (this.detailNine != null) {
            i8 = this.detailNine.hashCode();
        } else {
            i8 = 0;
        }
        int i34 = (i33 + i8) * 31;
        if (this.detailTen != null) {
            i9 = this.detailTen.hashCode();
        } else {
            i9 = 0;
        }
        int i35 = (i34 + i9) * 31;
        // detailEleven is absent here too.
        if (this.detailTwelve != null) {
            i10 = this.detailTwelve.hashCode();
        } else {
            i10 = 0;
        }
        int i36 = (i35 + i10) * 31;
        if (this.detailThirteen != null) {
            i11 = this.detailThirteen.hashCode();
        } else {
            i11 = 0;
        }
        int i37 = (i36 + i11) * 31;
        if (this.detailFourteen != null) {
            i12 = this.detailFourteen.hashCode();
        } else {
            i12 = 0;
        }
        int i38 = (i37 + i12) * 31;
        if (this.detailFifteen != null) {
            i13 = this.detailFifteen.hashCode();
        } else {
            i13 = 0;
        }
        int i39 = (i38 + i13) * 31;
        if (this.detailSixteen != null) {
            i14 = this.detailSixteen.hashCode();
        } else {
            i14 = 0;
        }
        int i40 = (i39 + i14) * 31;
        if (this.detailSeventeen != null) {
            i15 = this.detailSeventeen.hashCode();
        } else {
            i15 = 0;
        }
        int i41 = (i40 + i15) * 31;
        if (this.detailEighteen != null) {
            i16 = this.detailEighteen.hashCode();
        } else {
            i16 = 0;
        }
        int i42 = (i41 + i16) * 31;
        if (this.detailNineteen != null) {
            i17 = this.detailNineteen.hashCode();
        } else {
            i17 = 0;
        }
        int i43 = (i42 + i17) * 31;
        if (this.detailTwenty != null) {
            i18 = this.detailTwenty.hashCode();
        } else {
            i18 = 0;
        }
        int i44 = (i43 + i18) * 31;
        if (this.detailTwentyOne != null) {
            i19 = this.detailTwentyOne.hashCode();
        } else {
            i19 = 0;
        }
        int i45 = (i44 + i19) * 31;
        if (this.detailTwentyTwo != null) {
            i20 = this.detailTwentyTwo.hashCode();
        } else {
            i20 = 0;
        }
        int i46 = (i45 + i20) * 31;
        if (this.detailTwentyThree != null) {
            i21 = this.detailTwentyThree.hashCode();
        } else {
            i21 = 0;
        }
        int i47 = (i46 + i21) * 31;
        if (this.detailTwentyFour != null) {
            i22 = this.detailTwentyFour.hashCode();
        } else {
            i22 = 0;
        }
        int i48 = (i47 + i22) * 31;
        // Integer.hashCode is the int value itself, so numberOfItems 5 adds 5 at this step.
        if (this.numberOfItems != null) {
            i23 = this.numberOfItems.hashCode();
        } else {
            i23 = 0;
        }
        int i49 = (i48 + i23) * 31;
        if (this.sortWeight != null) {
            i24 = this.sortWeight.hashCode();
        } else {
            i24 = 0;
        }
        int i50 = (i49 + i24) * 31;
        if (this.status != null) {
            i25 = this.status.hashCode();
        } else {
            i25 = 0;
        }
        int i51 = (i50 + i25) * 31;
        if (this.partTime != null) {
            i26 = this.partTime.hashCode();
        } else {
            i26 = 0;
        }
        int i52 = (i51 + i26) * 31;
        int i53;
        if (this.tagList != null) {
            i53 = this.tagList.hashCode();
        } else {
            i53 = 0;
        }
        int i54 = (i52 + i53) * 31;
        int i55;
        if (this.alternateTags != null) {
            i55 = this.alternateTags.hashCode();
        } else {
            i55 = 0;
        }
        // The last field is added without a further multiply, closing the chain.
        return i54 + i55;
    }

    /**
     * Writes the superclass part first, then the fields in exactly the order the parcel
     * constructor reads them. detailEight, detailEleven, detailThirteen, detailFifteen,
     * sortWeight, enabled and rawText are not written, so a copy read back holds empty strings for
     * those four details, null for sortWeight and rawText, and false for enabled.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.order);
        parcel.writeString(this.detailOne);
        parcel.writeString(this.detailTwo);
        parcel.writeString(this.detailThree);
        parcel.writeString(this.detailFour);
        parcel.writeString(this.detailFive);
        parcel.writeString(this.detailSix);
        parcel.writeString(this.detailSeven);
        parcel.writeString(this.detailNine);
        parcel.writeString(this.detailTen);
        parcel.writeString(this.detailTwelve);
        parcel.writeString(this.detailFourteen);
        parcel.writeString(this.detailSixteen);
        parcel.writeString(this.detailSeventeen);
        parcel.writeString(this.detailEighteen);
        parcel.writeString(this.detailNineteen);
        parcel.writeString(this.detailTwenty);
        parcel.writeString(this.detailTwentyOne);
        parcel.writeString(this.detailTwentyTwo);
        parcel.writeString(this.detailTwentyThree);
        parcel.writeString(this.detailTwentyFour);
        // writeValue, unlike writeInt, tags the value with its type and accepts null, which is why
        // the reader uses readValue and casts.
        parcel.writeValue(this.numberOfItems);
        parcel.writeString(this.status);
        // The flags argument passes through to PartTimeDTO's own writeToParcel.
        parcel.writeParcelable(this.partTime, i);
        parcel.writeStringList(this.tagList);
        parcel.writeStringList(this.alternateTags);
    }

    /**
     * Reads in the same order writeToParcel wrote; adding a field on one side only shifts every
     * later read onto the wrong data. Field initializers run before this body, which is where the
     * unwritten detail fields get their empty strings.
     */
    public MatchItem(Parcel parcel) {
        super(parcel);
        this.order = parcel.readString();
        this.detailOne = parcel.readString();
        this.detailTwo = parcel.readString();
        this.detailThree = parcel.readString();
        this.detailFour = parcel.readString();
        this.detailFive = parcel.readString();
        this.detailSix = parcel.readString();
        this.detailSeven = parcel.readString();
        this.detailNine = parcel.readString();
        this.detailTen = parcel.readString();
        this.detailTwelve = parcel.readString();
        this.detailFourteen = parcel.readString();
        this.detailSixteen = parcel.readString();
        this.detailSeventeen = parcel.readString();
        this.detailEighteen = parcel.readString();
        this.detailNineteen = parcel.readString();
        this.detailTwenty = parcel.readString();
        this.detailTwentyOne = parcel.readString();
        this.detailTwentyTwo = parcel.readString();
        this.detailTwentyThree = parcel.readString();
        this.detailTwentyFour = parcel.readString();
        // A null written by writeValue comes back as null here.
        this.numberOfItems = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.status = parcel.readString();
        // Supplying PartTimeDTO's class loader lets the parcel find its CREATOR.
        this.partTime = (PartTimeDTO) parcel.readParcelable(PartTimeDTO.class.getClassLoader());
        // Each call returns a new list built from the parcel, or null if a null list was written.
        this.tagList = parcel.createStringArrayList();
        this.alternateTags = parcel.createStringArrayList();
    }

    /**
     * Sorts by order parsed as an integer, so "2" comes before "10", which a string comparison
     * would reverse. On equal order, status decides: "terminado" comes first, then "enjuego", and
     * "siguiente" comes after any other status. Two statuses both outside these three give 0.
     */
    @Override
    public final int compareTo(Object obj) {
        // The cast sits outside the try, so passing a non-MatchItem throws ClassCastException to
        // the caller instead of being logged.
        MatchItem matchItem = (MatchItem) obj;
        // Starts at 0, which is also the result when parsing fails, so items with a non-numeric or
        // null order compare as equal.
        int i = 0;
        try {
            // Example: order "2" against "10" parses to 2 and 10, so the first comparison sets -1
            // before status is looked at.
            Integer valueOf = Integer.valueOf(this.order);
            Integer valueOf2 = Integer.valueOf(matchItem.order);
            String str = this.status;
            String str2 = matchItem.status;
            if (valueOf.intValue() > valueOf2.intValue()) {
                i = 1;
            } else if (valueOf.intValue() < valueOf2.intValue()) {
                i = -1;
            } else if ("terminado".equals(str)) {
                // Two "terminado" items leave 0.
                if (!"terminado".equals(str2)) {
                    i = -1;
                }
            } else if ("enjuego".equals(str)) {
                if (!"enjuego".equals(str2)) {
                    // A null status on the right counts as any other status.
                    if ("terminado".equals(str2)) {
                        i = 1;
                    } else {
                        i = -1;
                    }
                }
            } else if ("siguiente".equals(str) && !"siguiente".equals(str2)) {
                i = 1;
            } else if (!"siguiente".equals(str)) {
                if ("terminado".equals(str2) || "enjuego".equals(str2)) {
                    i = 1;
                } else if ("siguiente".equals(str2)) {
                    i = -1;
                }
            }
        } catch (Exception e) {
            // The exception is logged and i, still 0, is returned, since only the parsing above
            // can throw.
            Object[] objArr = new Object[0];
            Logger.instance.e(e, "compareTo", objArr);
        }
        return i;
    }
}
