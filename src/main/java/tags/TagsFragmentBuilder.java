/*
 * Carries the owning TagsComponent plus mutable fragment, tag id, name and type slots; the
 * constructor sets only the component, leaving the other four null until assigned.
 */
package tags;

import es.braratra.tags.ui.fragment.TagsFragment;

public final class TagsFragmentBuilder {
    public TagsFragment tagsFragment;
    public String tagId;
    public String tagName;
    public String tagType;
    public final TagsComponent tagsComponent;

    public TagsFragmentBuilder(TagsComponent tagsComponent) {
        this.tagsComponent = tagsComponent;
    }
}
