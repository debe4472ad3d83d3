/*
 * Holds one notice record as eleven independent fields, each written by its setter and read by its
 * getter with no checks or side effects. It shares the notice_* fields and addtime with
 * MsgTeamTrain but adds user_id and admin_id and has no nested data or flag.
 */
package org.pelsaria.basketball.bean;

public class NoticeSystem {
    /**
     * A primitive int, so a record built without setId reports 0, while every other field here
     * reports null when unset.
     */
    private int id;
    private String notice_title;
    private String notice_subject;
    private String notice_body;
    private String notice_type;
    private String notice_url;
    private String notice_pic;
    private String addtime;
    /**
     * user_id, team_id and admin_id are text and are not checked against each other; any mix of
     * them may be set or left null.
     */
    private String user_id;
    private String team_id;
    private String admin_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setNotice_subject(String notice_subject) {
        this.notice_subject = notice_subject;
    }

    public void setNotice_body(String notice_body) {
        this.notice_body = notice_body;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    public void setNotice_pic(String notice_pic) {
        this.notice_pic = notice_pic;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public int getId() {
        return id;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public String getNotice_subject() {
        return notice_subject;
    }

    public String getNotice_body() {
        return notice_body;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public String getNotice_pic() {
        return notice_pic;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }
}
