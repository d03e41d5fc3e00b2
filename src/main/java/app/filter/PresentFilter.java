package app.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import json.ClassificationUseCase;
import json.CmsRenderViewModel;
import json.JsonValue;

/**
 * A {@link ClassificationUseCase} that checks whether a {@link JsonValue} is present or not.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PresentFilter extends ClassificationUseCase {

    /**
     * Whether the value is expected to be present rather than {@link JsonValue#NULL}.
     */
    public final boolean expectPresent;

    /**
     * Creates a presence filter.
     *
     * @param expectPresent Whether the value is expected to be present.
     */
    public PresentFilter(boolean expectPresent) {
        this.expectPresent = expectPresent;
    }

    @Override
    public boolean matches(@NonNull JsonValue value, boolean ignoreCase) {
        // Presence is decided only by isNull(), and ignoreCase has no effect. Either way exactly
        // one of null and non-null matches.
        return expectPresent ? !value.isNull() : value.isNull();
    }

    @NonNull
    @Override
    public JsonValue toValue() {
        CmsRenderViewModel.Builder builder = new CmsRenderViewModel.Builder();
        builder.put(expectPresent, "is_present");
        return JsonValue.wrap(builder.build());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresentFilter that = (PresentFilter) o;

        return expectPresent == that.expectPresent;
    }

    @Override
    public int hashCode() {
        // equals compares only the flag, so two hash values are enough and stay consistent with
        // it.
        return (expectPresent ? 1 : 0);
    }
}
