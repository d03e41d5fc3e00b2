/*
 * Holds the segment limits read from the config's segment object.
 */
package app.identity;

public final class SegmentSettings {

	public int minSegmentDuration;
	public int maxSegmentStateItems;
	public int maxSegments;
}
