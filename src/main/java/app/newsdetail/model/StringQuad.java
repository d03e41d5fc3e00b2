/*
 * Mutable holder for four unnamed strings, read by position as first through fourth.
 */
package app.newsdetail.model;

public final class StringQuad {

    public String first;
    public String second;
    public String third;
    public String fourth;

}
