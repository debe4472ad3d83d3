/*
 * Flat record of one team's standing and stat totals. Every value is a String with a matching
 * getter and setter. Nothing is computed, parsed or validated, and no field is derived from
 * another. Unset fields read null, and numeric text has to be parsed by the caller.
 */
package org.pelsaria.basketball.bean;

public class UnionTeam {

    private String ranking;
    private String team_id;
    private String score;
    private String alliance_id;
    private String team_name;
    private String team_logo;

    private String foul;

    private String error;

    private String freethrows;

    private String threepoints;

    private String twopoints;

    /**
     * Under the JavaBeans naming rule in java.beans.Introspector, a name whose first two letters
     * are uppercase keeps its case. So getFMZ and setFMZ form the property "FMZ", unlike the
     * lower-case properties around it.
     */
    private String FMZ;

    public String getFMZ() {
        return FMZ;
    }

    public void setFMZ(String FMZ) {
        this.FMZ = FMZ;
    }

    public String getFoul() {
        return foul;
    }

    public void setFoul(String foul) {
        this.foul = foul;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFreethrows() {
        return freethrows;
    }

    public void setFreethrows(String freethrows) {
        this.freethrows = freethrows;
    }

    public String getThreepoints() {
        return threepoints;
    }

    public void setThreepoints(String threepoints) {
        this.threepoints = threepoints;
    }

    public String getTwopoints() {
        return twopoints;
    }

    public void setTwopoints(String twopoints) {
        this.twopoints = twopoints;
    }

    public String getMZ2() {
        return MZ2;
    }

    public void setMZ2(String MZ2) {
        this.MZ2 = MZ2;
    }

    public String getMZ3() {
        return MZ3;
    }

    public void setMZ3(String MZ3) {
        this.MZ3 = MZ3;
    }

    /**
     * MZ2 and MZ3 are declared after their accessors. By the same naming rule their properties
     * stay "MZ2" and "MZ3".
     */
    private String MZ2;

    private String MZ3;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Integral and score are separate fields. Setting one leaves the other as it was.
     */
    private String integral;

    public String getRebounds() {
        return rebounds;
    }

    public void setRebounds(String rebounds) {
        this.rebounds = rebounds;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getSteals() {
        return steals;
    }

    public void setSteals(String steals) {
        this.steals = steals;
    }

    public String getBlocks() {
        return blocks;
    }

    public void setBlocks(String blocks) {
        this.blocks = blocks;
    }

    /**
     * Like the other stat fields, these are null until their setters run.
     */
    private String rebounds;
    private String assists;
    private String steals;
    private String blocks;


    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setAlliance_id(String alliance_id) {
        this.alliance_id = alliance_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public String getRanking() {
        return ranking;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getScore() {
        return score;
    }

    public String getAlliance_id() {
        return alliance_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_logo() {
        return team_logo;
    }
}
