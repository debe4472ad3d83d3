/*
 * Holds one person's entry in a team as plain String fields: user and team ids, user_no, place,
 * jointime, name, contact details, avatar, four role flags and isfirst. It has no logic: each
 * getter returns what its setter last stored, or null. Unlike MatchPlan and MatchDetailInfo, it is
 * not Serializable.
 */
package org.pelsaria.basketball.bean;

public class MatchMember {
    private String user_id;
    private String team_id;
    /**
     * user_no and user_id are separate Strings, and nothing here ties one to the other.
     */
    private String user_no;
    private String place;
    private String jointime;
    private String realname;
    private String telephone;
    private String mobile;
    private String address;
    /**
     * These role flags are Strings, but in HomeData.UsersPictureEntity they are ints. Compare with
     * the constant on the left, as in X.equals(getIs_boss()), so an unset null flag gives false
     * instead of a NullPointerException.
     */
    private String is_boss;
    private String is_manager;
    private String is_member;
    private String is_trainer;
    private String avatar;

    public String getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(String isfirst) {
        this.isfirst = isfirst;
    }

    /**
     * Declared after its accessors and apart from the other fields, but it behaves like them: it
     * is null until setIsfirst runs.
     */
    private String isfirst;




    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }
    public void setPlace(String place) {
        this.place = place;
    }
    public void setJointime(String jointime) {
        this.jointime = jointime;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }
    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }
    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }
    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getTeam_id() {
        return team_id;
    }
    public String getUser_no() {
        return user_no;
    }
    public String getPlace() {
        return place;
    }
    public String getJointime() {
        return jointime;
    }
    public String getRealname() {
        return realname;
    }
    public String getTelephone() {
        return telephone;
    }
    public String getMobile() {
        return mobile;
    }
    public String getAddress() {
        return address;
    }
    public String getIs_boss() {
        return is_boss;
    }
    public String getIs_manager() {
        return is_manager;
    }
    public String getIs_member() {
        return is_member;
    }
    public String getIs_trainer() {
        return is_trainer;
    }
    public String getAvatar() {
        return avatar;
    }

}
