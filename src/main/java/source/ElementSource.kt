package source

/**
 * Where a tag or search cover's articles come from, which picks their rows (NewsCoverViewModel2.buildItems):
 * a video feed (REST), a news section (NEW), an opinion section (OPINION), a front page (COVER), or a
 * feed with no layout of its own (NORMAL).
 */
enum class ElementSource { REST, NEW, OPINION, COVER, NORMAL }
