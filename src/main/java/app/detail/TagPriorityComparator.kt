package app.detail

class TagPriorityComparator(private val viewModel: DetailViewModel) : java.util.Comparator<Pair<*, *>> {
    // Orders entries by the priority of the related-news type stored in their first value
    override fun compare(left: Pair<*, *>, right: Pair<*, *>): Int {
        // The first value must be a non-null Number holding a valid RelatedNewsType ordinal, or
        // comparison throws.
        val leftType = app.sports.model.RelatedNewsType.values()[(left.first as Number).toInt()]
        val leftPriority = viewModel.priorityOf(leftType)
        val rightPriority = viewModel.priorityOf(app.sports.model.RelatedNewsType.values()[(right.first as Number).toInt()])
        return com.cyratra.android.utils.c.i(leftPriority, rightPriority)
    }
}
