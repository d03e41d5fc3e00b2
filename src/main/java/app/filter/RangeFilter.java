package app.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import json.ClassificationUseCase;
import json.CmsRenderViewModel;
import json.JsonValue;

/**
 * A {@link ClassificationUseCase} that checks if a {@link JsonValue} is in a numeric range.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RangeFilter extends ClassificationUseCase {

    /**
     * The lower bound.
     */
    @Nullable
    public final Double atLeast;

    /**
     * The upper bound.
     */
    @Nullable
    public final Double atMost;

    /**
     * Creates a numeric range filter.
     *
     * @param atLeast The inclusive lower bound, or null.
     * @param atMost The inclusive upper bound, or null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public RangeFilter(@Nullable Double atLeast, @Nullable Double atMost) {
        this.atLeast = atLeast;
        this.atMost = atMost;
    }

    @Override
    public boolean matches(@NonNull JsonValue value, boolean ignoreCase) {
        // Any bound that is set requires a numeric value, so strings and null fail. Both bounds
        // are inclusive: with atLeast 2.0 and atMost 5.0, the values 2 and 5 match but 5.1 does
        // not.
        if (atLeast != null && (!(value.value instanceof Number) || value.getDouble() < atLeast)) {
            return false;
        }

        // Because this is written as "not greater than", a NaN value passes this check. NaN also
        // passes the lower check, since NaN < atLeast is false.
        if (atMost != null && !(value.value instanceof Number && !(value.getDouble() > atMost))) {
            return false;
        }

        // With both bounds null, every value matches, even non-numbers.
        return true;
    }

    @Override
    @NonNull
    public JsonValue toValue() {
        CmsRenderViewModel.Builder builder = new CmsRenderViewModel.Builder();
        builder.put(atLeast, "at_least");
        builder.put(atMost, "at_most");
        return JsonValue.wrap(builder.build());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RangeFilter that = (RangeFilter) o;

        if (atLeast != null ? !atLeast.equals(that.atLeast) : that.atLeast != null) return false;
        return atMost != null ? atMost.equals(that.atMost) : that.atMost == null;
    }

    @Override
    public int hashCode() {
        int result = atLeast != null ? atLeast.hashCode() : 0;
        result = 31 * result + (atMost != null ? atMost.hashCode() : 0);
        return result;
    }
}
