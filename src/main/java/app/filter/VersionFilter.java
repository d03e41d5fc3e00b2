package app.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import json.ClassificationUseCase;
import json.CmsRenderViewModel;
import json.JsonValue;

import version.AppComponent;

/**
 * A {@link ClassificationUseCase} that checks if a {@link JsonValue} is a string and matches a version
 * matcher.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class VersionFilter extends ClassificationUseCase {

    /**
     * The Version matcher.
     */
    public final AppComponent matcher;

    /**
     * Creates a version filter.
     *
     * @param matcher The version matcher.
     */
    public VersionFilter(@NonNull AppComponent matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(@NonNull JsonValue value, boolean ignoreCase) {
        // Only strings reach the matcher. Numbers and other types return false without calling it.
        // ignoreCase is not used.
        return value.value instanceof String && matcher.apply(value.getString());
    }

    @NonNull
    @Override
    public JsonValue toValue() {
        CmsRenderViewModel.Builder builder = new CmsRenderViewModel.Builder();
        // The matcher is written under "version_matches", the key this filter serializes to.
        builder.put(this.matcher, "version_matches");
        return JsonValue.wrap(builder.build());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VersionFilter that = (VersionFilter) o;

        return matcher.equals(that.matcher);
    }

    @Override
    public int hashCode() {
        return matcher.hashCode();
    }
}
