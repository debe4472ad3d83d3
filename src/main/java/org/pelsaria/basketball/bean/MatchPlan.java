/*
 * Describes one scheduled match. It holds ids, start time, address, type and mode ids, flags,
 * match number, intro, the two team ids and scores, a status, an alliance id, and a nested record
 * for each team. Every value is a String set through a setter, and the plan together with both
 * team records can be written with Java serialization. Four getters declare Object instead of
 * String, which limits what callers can do with the result without a cast.
 */
package org.pelsaria.basketball.bean;

import java.io.Serializable;

public class MatchPlan implements Serializable {

    /**
     * The UID is fixed at 1L; changing it makes previously serialized plans fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 赛程id
     */
    private String match_id;

    private String starttime;

    private String address;

    private String match_typeid;

    private String match_modeid;

    private String is_match;

    private String is_pact;

    private String c_id;

    private String addtime;

    private String match_no;

    private String intro;

    /**
     * team01_id and team02_id are kept apart from team01 and team02. Nothing here keeps team01_id
     * equal to team01.getTeam_id(), so each must be set on its own.
     */
    private String team01_id;

    private String team02_id;

    /**
     * Scores are text, and a String comparison orders "9" above "10", so parse them before
     * comparing.
     */
    private String team01_score;

    private String team02_score;

    private String status_is;

    private String alliance_id;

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
     * Declared to return Object although the field and setter use String, so callers must cast or
     * call toString() to get text. getTeam01_score, getTeam02_score and getAlliance_id work the
     * same way; for an unset field, toString() throws a NullPointerException.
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
     * Implements Serializable because the plan's team01 field is written along with it. A
     * non-Serializable type here would make writing a plan with a non-null team01 throw
     * NotSerializableException.
     */
    public static class Team01Entity implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 团队ID
         */
        private String team_id;
        /**
         * 团队名称
         */
        private String team_name;
        /**
         * 团队logo
         */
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
     * Has the same three fields as Team01Entity but is a separate type: setTeam02 accepts only
     * this class, so code handling both sides must treat the two types apart.
     */
    public static class Team02Entity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 团队ID
         */
        private String team_id;
        /**
         * 团队名称
         */
        private String team_name;
        /**
         * 团队logo
         */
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
