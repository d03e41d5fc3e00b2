package app.newsdetail.model

/** A section marker row that NewsMapper places among a tab's news: the section's name and the marker's number. */
class SectionMarker(val sectionName: String?, val position: Int)
