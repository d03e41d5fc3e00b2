/*
 * Declares a pairwise equivalence test for ComparableEntry values and a key-level ItemRule. The
 * shared defaults constant is taken once from DefaultComparator's holder.
 */
package comparison;

import entries.ClassDescriptorKey;
import entries.ComparableEntry;

public interface EquivalenceRules {
    EqualityComparator defaults = createDefaults();

    boolean areEquivalent(ComparableEntry first, ComparableEntry second);

    static EqualityComparator createDefaults() {
        return DefaultComparator.Holder.INSTANCE;
    }

    interface ItemRule {
        boolean areSame(ClassDescriptorKey k1, ClassDescriptorKey k2);
    }
}
