package app.newsdetail.model;

import java.io.Serializable;

/**
 * Where a list gets an extra item (an ad, a section marker, a banner, a separator): at the item
 * numbered position, or after firstOffset items and then every frequency items, repetitions times.
 * count is the number of items seen since the last one that fired.
 */
public class NewsCounter implements Serializable {

    public int position;
    public int firstOffset;
    public int frequency;
    public int repetitions;
    public int count;

    public NewsCounter(int position, int firstOffset, int frequency, int repetitions) {
        this.position = position;
        this.firstOffset = firstOffset;
        this.frequency = frequency;
        this.repetitions = repetitions;
    }
}
