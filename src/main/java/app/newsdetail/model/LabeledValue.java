/*
 * Mutable holder that pairs a label with a string value and a count that may be null.
 */
package app.newsdetail.model;

public final class LabeledValue {

    public String label;

    public String value;

    public Integer count;
}
