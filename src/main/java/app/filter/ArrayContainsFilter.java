/*
 * Checks a JSON array against one element matcher. Input that is not an array fails. With an index
 * set, only that position is tested; without one, elements are tried in order until one passes.
 * toValue writes the matcher under "array_contains" and the index under "index". equals and
 * hashCode both use the index and the matcher, so equal filters hash alike.
 */
package app.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import json.AlertsViewModel;
import json.ClassificationUseCase;
import json.CmsRenderViewModel;
import json.JsonValue;
import json.TagSelector;

/**
 * A {@link ClassificationUseCase} that checks if any element of an array, or the element at the
 * given index, matches the given predicate.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ArrayContainsFilter extends ClassificationUseCase {

    /**
     * The matcher.
     */
    public final AlertsViewModel matcher;

    /**
     * The index.
     */
    public final Integer index;

    /**
     * Creates an Array Contains Filter.
     *
     * @param index The index.
     * @param matcher The matcher.
     */
    public ArrayContainsFilter(@NonNull AlertsViewModel matcher, @Nullable Integer index) {
        this.matcher = matcher;
        this.index = index;
    }

    @Override
    public boolean matches(@NonNull JsonValue value, boolean ignoreCase) {
        // Any value whose payload is not a TagSelector fails at once, so getList below is reached
        // only for arrays.
        if (!(value.value instanceof TagSelector)) {
            return false;
        }

        TagSelector values = value.getList();

        if (this.index != null) {
            // The bound checks run before get, so an out-of-range index returns false instead of
            // throwing. With three elements, index 3 or -1 fails a check and get is never called.
            return this.index >= 0 && this.index < values.list.size() && this.matcher.apply(values.list.get(this.index));
        } else {
            // Returns on the first match. An empty list skips the loop and yields false.
            for (JsonValue jsonVal : values.list) {
                if (this.matcher.apply(jsonVal)) {
                    return true;
                }
            }
            return false;
        }
    }

    @NonNull
    @Override
    public JsonValue toValue() {
        CmsRenderViewModel.Builder builder = new CmsRenderViewModel.Builder();
        builder.put(this.matcher, "array_contains");
        builder.put(this.index, "index");
        return JsonValue.wrap(builder.build());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArrayContainsFilter that = (ArrayContainsFilter) o;

        // A null index equals only another null index, so an indexed filter and an unindexed one
        // with the same matcher are not equal.
        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        return matcher.equals(that.matcher);
    }

    @Override
    public int hashCode() {
        // A null index hashes as 0, which agrees with how equals treats null.
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + matcher.hashCode();
        return result;
    }
}
