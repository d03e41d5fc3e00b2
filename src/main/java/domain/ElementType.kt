package domain

/** The kind of a content element, as NewsDetailMapper maps capi.ElementTypeDTO. */
enum class ElementType { ASSET, RELATED, STORY, GALLERY, VIDEO, IMAGE, AUDIO, INFOGRAPHIC, UNKNOWN }
