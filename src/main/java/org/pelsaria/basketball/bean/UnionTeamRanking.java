/*
 * Holds a team's own ranking entry together with a list of team ranking entries. Each nested type
 * carries the same six String fields: team id, score, alliance id, name, logo and ranking. The
 * outer class stores references as given, so the list passed to setRankingInfor is the same list
 * that getRankingInfor returns. Unset values read null.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class UnionTeamRanking {

    /**
     * Nothing here checks that this entry matches any element of rankingInfor.
     */
    private InforEntity infor;

    private List<RankingInforEntity> rankingInfor;

    public InforEntity getInfor() {
        return infor;
    }

    public void setInfor(InforEntity infor) {
        this.infor = infor;
    }

    public void setRankingInfor(List<RankingInforEntity> rankingInfor) {
        this.rankingInfor = rankingInfor;
    }

    public List<RankingInforEntity> getRankingInfor() {
        return rankingInfor;
    }

    /**
     * InforEntity and RankingInforEntity match field for field but are distinct types. Converting
     * one to the other means copying each field.
     */
    public static class InforEntity {
        private String team_id;
        private String score;
        private String alliance_id;
        private String team_name;
        private String team_logo;
        /**
         * Stored as text, so a String comparison orders "10" before "9". Parse it before sorting.
         */
        private String ranking;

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

    /**
     * The list element type. Each element is its own object, and the list is null until it is set.
     */
    public static class RankingInforEntity {
        private String team_id;
        private String score;
        private String alliance_id;
        private String team_name;
        private String team_logo;
        private String ranking;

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
}
