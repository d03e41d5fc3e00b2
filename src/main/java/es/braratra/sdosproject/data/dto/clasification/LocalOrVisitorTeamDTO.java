/*
 * Holds seven string values, each bound through a JsonKey annotation to a short JSON key, and
 * exposes them read-only. No constructor or setter here assigns the fields, so every getter
 * returns null until something outside this class fills them.
 */
package es.braratra.sdosproject.data.dto.clasification;

import json.JsonKey;

public class LocalOrVisitorTeamDTO {
    //region VARIABLES

    @JsonKey("gc")
    private String mGc;

    @JsonKey("gf")
    private String mGf;

    @JsonKey("pe")
    private String mPe;

    @JsonKey("pg")
    private String mPg;

    @JsonKey("pj")
    private String mPj;

    @JsonKey("pp")
    private String mPp;

    @JsonKey("pts")
    private String mPts;
    //endregion

    //region GETTERS
    public final String getGc(){
        return mGc;
    }
    public final String getGf(){
        return mGf;
    }
    public final String getPe(){
        return mPe;
    }
    public final String getPg(){
        return mPg;
    }
    public final String getPj(){
        return mPj;
    }
    public final String getPp(){
        return mPp;
    }
    public final String getPts(){
        return mPts;
    }
    //endregion
}
