/*
 * Holds one match record: scalar fields as text plus two nested team objects, team01 and team02,
 * each with an id, name and logo. Setters store values and getters return them with no validation,
 * and no field is derived from another, so the team01_id field and team01.getTeam_id() can
 * disagree unless callers keep them in step. The class and both nested classes implement
 * Serializable with a fixed serialVersionUID, so a whole instance, including its team objects, can
 * go through Java serialization.
 */
package org.pelsaria.basketball.bean;

import java.io.Serializable;

public class ScoreMatch implements Serializable{

    /**
     * Fixed at 1L so serialized instances stay readable as long as the field layout stays
     * compatible; changing the value makes previously serialized data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private  String match_id;
    private  String starttime;
    private  String address;
    private  String match_typeid;
    private  String match_modeid;
    private  String is_match;
    private  String is_pact;
    private  String team_id;
    private  String score_status;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public String getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    /**
     * Java does not care where a field is declared, so this field, placed below its accessors,
     * behaves like the others.
     */
    private  String upload_status;

    private  String c_id;
    private  String addtime;
    private  String match_no;
    private  String intro;
    private  String team01_id;
    private  String team02_id;
    private  String team01_score;
    private  String team02_score;
    private  String status_is;
    private  String alliance_id;


    /**
     * The nested team objects start null and are never filled from team01_id, team02_id or the
     * score fields; a caller must set them separately.
     */
    private Team01Entity team01;

    private Team02Entity team02;

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMatch_typeid(String match_typeid) {
        this.match_typeid = match_typeid;
    }

    public void setMatch_modeid(String match_modeid) {
        this.match_modeid = match_modeid;
    }


    public void setIs_match(String is_match) {
        this.is_match = is_match;
    }

    public void setIs_pact(String is_pact) {
        this.is_pact = is_pact;
    }


    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setMatch_no(String match_no) {
        this.match_no = match_no;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTeam01_id(String team01_id) {
        this.team01_id = team01_id;
    }

    public void setTeam02_id(String team02_id) {
        this.team02_id = team02_id;
    }

    public void setTeam01_score(String team01_score) {
        this.team01_score = team01_score;
    }

    public void setTeam02_score(String team02_score) {
        this.team02_score = team02_score;
    }

    public void setStatus_is(String status_is) {
        this.status_is = status_is;
    }

    public void setAlliance_id(String alliance_id) {
        this.alliance_id = alliance_id;
    }



    public void setTeam01(Team01Entity team01) {
        this.team01 = team01;
    }

    public void setTeam02(Team02Entity team02) {
        this.team02 = team02;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getAddress() {
        return address;
    }

    public String getMatch_typeid() {
        return match_typeid;
    }

    /**
     * Declared to return Object while the field is a String, so callers get the value through the
     * Object type and need a cast to use String methods; getTeam01_score, getTeam02_score and
     * getAlliance_id are declared the same way.
     */
    public Object getMatch_modeid() {
        return match_modeid;
    }

    public String getIs_match() {
        return is_match;
    }

    public String getIs_pact() {
        return is_pact;
    }


    public String getC_id() {
        return c_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getMatch_no() {
        return match_no;
    }

    public String getIntro() {
        return intro;
    }

    public String getTeam01_id() {
        return team01_id;
    }

    public String getTeam02_id() {
        return team02_id;
    }

    /**
     * Scores are stored as text, so ordering or summing them needs the caller to parse the String
     * and handle null first.
     */
    public Object getTeam01_score() {
        return team01_score;
    }

    public Object getTeam02_score() {
        return team02_score;
    }

    public String getStatus_is() {
        return status_is;
    }

    public Object getAlliance_id() {
        return alliance_id;
    }


    public Team01Entity getTeam01() {
        return team01;
    }

    public Team02Entity getTeam02() {
        return team02;
    }

    /**
     * It must implement Serializable itself: without that, serializing a ScoreMatch whose team01
     * is non-null would throw NotSerializableException.
     */
    public static class Team01Entity implements Serializable{

        private static final long serialVersionUID = 1L;

        private String team_id;
        private String team_name;
        private String team_logo;

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }
    }

    /**
     * It has the same fields as Team01Entity but is a distinct type, so a Team01Entity cannot be
     * passed to setTeam02 and values have to be copied field by field to move between the two.
     */
    public static class Team02Entity implements Serializable{

        private static final long serialVersionUID = 1L;

        private String team_id;
        private String team_name;
        private String team_logo;

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }
    }
}
