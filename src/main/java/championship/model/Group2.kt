package championship.model

/**
 * A stage's group as the stages mapper names it: the same model as Group.
 */
typealias Group2 = Group
