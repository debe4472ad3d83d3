/*
 * Carries one member's score totals for one team as seven String fields with plain accessors and
 * no checks or conversion. The five totals and the two ids have the same names as the fields of
 * TeamMemberDetail.TotalEntity, so values can be carried across by matching names, though nothing
 * in this class does so.
 */
package org.pelsaria.basketball.bean;

public class TeamMemberScore {

    private String total;
    private String ltotal;
    private String ztotal;
    private String qtotal;
    private String gtotal;
    /**
     * The ids are Strings, so compare them with equals rather than ==. Two equal ids parsed from
     * separate sources are usually different objects.
     */
    private String user_id;
    private String team_id;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLtotal() {
        return ltotal;
    }

    public void setLtotal(String ltotal) {
        this.ltotal = ltotal;
    }

    public String getZtotal() {
        return ztotal;
    }

    public void setZtotal(String ztotal) {
        this.ztotal = ztotal;
    }

    public String getQtotal() {
        return qtotal;
    }

    public void setQtotal(String qtotal) {
        this.qtotal = qtotal;
    }

    public String getGtotal() {
        return gtotal;
    }

    public void setGtotal(String gtotal) {
        this.gtotal = gtotal;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
