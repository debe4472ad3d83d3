/*
 * Holds one member's own ranking entry together with a list of ranking entries, as two nested
 * value types that match field for field. Every value is a String, so numbers such as score or
 * ranking are kept as text and must be parsed by whoever reads them, and an unset field reads back
 * as null. The outer class only stores references. The list passed to setRankingInfor is kept as
 * given and getRankingInfor returns that same list, so a change made through either side is seen
 * by both.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class UnionMemberRanking {

    /**
     * Kept apart from rankingInfor. Nothing here ties this entry to an element of the list or
     * checks that it appears there.
     */
    private InforEntity infor;

    /**
     * Stays null until setRankingInfor is called, and the getter then returns null, so callers
     * need a null check before iterating.
     */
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
     * InforEntity and RankingInforEntity declare the same fields and accessors but are distinct
     * types. An instance of one cannot be put where the other is expected, and moving data between
     * them means copying each field.
     */
    public static class InforEntity {
        private String user_id;
        private String team_id;
        private String score;
        private String realname;
        /**
         * The is_ values are strings rather than booleans, so callers compare their text. No value
         * is checked or normalised here.
         */
        private String is_manager;
        private String is_boss;
        private String is_scorer;
        private String is_trainer;
        /**
         * Ranking is text, so comparing it as a String puts "10" before "9". Parse it to a number
         * before sorting or comparing.
         */
        private String ranking;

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

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        /**
         * These fields are declared after their accessors, which Java allows. Like the fields
         * above, they start as null.
         */
        private String power;
        private String rebounds;
        private String assists;
        private String steals;
        private String blocks;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_boss(String is_boss) {
            this.is_boss = is_boss;
        }

        public void setIs_scorer(String is_scorer) {
            this.is_scorer = is_scorer;
        }

        public void setIs_trainer(String is_trainer) {
            this.is_trainer = is_trainer;
        }

        public String getRanking() {
            return ranking;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getScore() {
            return score;
        }

        public String getRealname() {
            return realname;
        }

        public String getIs_manager() {
            return is_manager;
        }

        public String getIs_boss() {
            return is_boss;
        }

        public String getIs_scorer() {
            return is_scorer;
        }

        public String getIs_trainer() {
            return is_trainer;
        }
    }

    /**
     * The element type of rankingInfor. Each element is a separate object, so editing one entry
     * leaves the others and the outer infor entry unchanged.
     */
    public static class RankingInforEntity {
        private String user_id;
        private String team_id;
        private String score;
        private String realname;
        private String is_manager;
        private String is_boss;
        private String is_scorer;
        private String is_trainer;
        private String ranking;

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

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        private String power;
        private String rebounds;
        private String assists;
        private String steals;
        private String blocks;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_boss(String is_boss) {
            this.is_boss = is_boss;
        }

        public void setIs_scorer(String is_scorer) {
            this.is_scorer = is_scorer;
        }

        public void setIs_trainer(String is_trainer) {
            this.is_trainer = is_trainer;
        }

        public String getRanking() {
            return ranking;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getScore() {
            return score;
        }

        public String getRealname() {
            return realname;
        }

        public String getIs_manager() {
            return is_manager;
        }

        public String getIs_boss() {
            return is_boss;
        }

        public String getIs_scorer() {
            return is_scorer;
        }

        public String getIs_trainer() {
            return is_trainer;
        }
    }
}
