/*
 * Holds one MatchInfo reference in a final field set once by the constructor.
 */
package app.interop;

import app.model2.MatchInfo;

public final class DataHolder {
    public final MatchInfo data;
    public DataHolder(MatchInfo data) {
        this.data = data;
    }
}
