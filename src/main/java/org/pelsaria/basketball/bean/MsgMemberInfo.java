/*
 * Holds one member's team id, user id, four role flags, a status and a real name, all as Strings,
 * with plain getters and setters and no logic.
 */
package org.pelsaria.basketball.bean;

public class MsgMemberInfo {
    private String team_id;
    private String user_id;
    /**
     * Like MatchMember's flags these are Strings, while HomeData.UsersPictureEntity keeps them as
     * ints. Compare with the constant first so that an unset null flag yields false rather than a
     * NullPointerException.
     */
    private String is_manager;
    private String is_member;
    private String is_trainer;
    private String is_boss;
    /**
     * status is stored apart from the role flags, and nothing here updates one from the other.
     */
    private String status;
    private String realname;

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getUser_id() {
        return user_id;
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

    public String getIs_boss() {
        return is_boss;
    }

    public String getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }
}
