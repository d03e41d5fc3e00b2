/*
 * Tests a JSON value against a stored expected value. Without ignoreCase the test is exact
 * equality. With ignoreCase, strings compare without case and arrays and maps are compared element
 * by element through the same method. The static valuesMatch does all the work for matches and can
 * be called on its own. toValue writes the expected value under "equals", and equals and hashCode
 * depend only on that value.
 */
package app.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import json.ClassificationUseCase;
import json.CmsRenderViewModel;
import json.JsonValue;
import json.TagSelector;

import java.util.Map;

/**
 * A {@link ClassificationUseCase} that checks if a {@link JsonValue} equals a compared value exactly.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class EqualsFilter extends ClassificationUseCase {

    /**
     * The comparison value.
     */
    public final JsonValue expected;

    /**
     * Creates an Equals Filter.
     *
     * @param value The comparison value.
     */
    public EqualsFilter(@NonNull JsonValue value) {
        this.expected = value;
    }

    @Override
    public boolean matches(@NonNull JsonValue value, boolean ignoreCase) {
        return valuesMatch(expected, value, ignoreCase);
    }

    @Override
    @NonNull
    public JsonValue toValue() {
        CmsRenderViewModel.Builder builder = new CmsRenderViewModel.Builder();
        builder.put(expected, "equals");
        return JsonValue.wrap(builder.build());
    }

    public static boolean valuesMatch(@Nullable JsonValue expected, @Nullable JsonValue actual, boolean ignoreCase) {
        // Null arguments become JsonValue.NULL, so none of the comparisons below dereference null.
        expected = expected == null ? JsonValue.NULL : expected;
        actual = actual == null ? JsonValue.NULL : actual;

        if (!ignoreCase) {
            // In case-sensitive mode the whole test is JsonValue equality, with no recursion.
            return expected.equals(actual);
        }

        if (expected.value instanceof String) {
            if (!(actual.value instanceof String)) {
                return false;
            }
            // A string matches only another string. "ABC" and "abc" match here but not when
            // ignoreCase is false.
            return expected.requireString().equalsIgnoreCase(actual.getString());
        }

        if (expected.value instanceof TagSelector) {
            if (!(actual.value instanceof TagSelector)) {
                return false;
            }
            TagSelector expectedArray = expected.getList();
            TagSelector compareToArray = actual.getList();

            // Arrays must have the same length and then match position by position. ["a","B"]
            // matches ["A","b"] but not ["b","a"].
            if (expectedArray.list.size() != compareToArray.list.size()) {
                return false;
            }

            for (int i = 0; i < expectedArray.list.size(); i++) {
                if (!valuesMatch(expectedArray.list.get(i), compareToArray.list.get(i), ignoreCase)) {
                    return false;
                }
            }
            return true;
        }

        if (expected.value instanceof CmsRenderViewModel) {
            if (!(actual.value instanceof CmsRenderViewModel)) {
                return false;
            }
            CmsRenderViewModel expectedMap = expected.getMap();
            CmsRenderViewModel compareToMap = actual.getMap();

            // Equal sizes, plus every expected key being found in the compared map, mean both maps
            // have the same key set, so extra keys need no separate check.
            if (expectedMap.map.size() != compareToMap.map.size()) {
                return false;
            }

            for (Map.Entry<String, JsonValue> entry : expectedMap) {
                if (!compareToMap.map.containsKey(entry.getKey())) {
                    return false;
                }
                if (!valuesMatch(compareToMap.get(entry.getKey()), entry.getValue(), ignoreCase)) {
                    return false;
                }
            }
            return true;
        }

        // Numbers, booleans and other payloads fall back to exact equality even when ignoreCase is
        // set.
        return expected.equals(actual);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EqualsFilter that = (EqualsFilter) o;

        return expected.equals(that.expected);
    }

    @Override
    public int hashCode() {
        return expected.hashCode();
    }
}
