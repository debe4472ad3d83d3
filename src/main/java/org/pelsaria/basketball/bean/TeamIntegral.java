/*
 * Pairs one team account record with a list of per-user ranking rows, both held in plain mutable
 * beans whose values are all Strings. A caller fills the object through the setters and reads it
 * back through the getters. Nothing here sorts, totals or checks the list.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class TeamIntegral {
    private RealmoneryEntity realmonery;
    /**
     * Null until setRanking is called, which is different from an empty list; callers iterating it
     * must check for null first.
     */
    private List<RankingEntity> ranking;

    public void setRealmonery(RealmoneryEntity realmonery) {
        this.realmonery = realmonery;
    }

    /**
     * Stores the caller's list itself, so elements added or removed later through either reference
     * are seen through both.
     */
    public void setRanking(List<RankingEntity> ranking) {
        this.ranking = ranking;
    }

    public RealmoneryEntity getRealmonery() {
        return realmonery;
    }

    /**
     * Returns that same list, so a caller can change the bean's contents in place without going
     * through the setter.
     */
    public List<RankingEntity> getRanking() {
        return ranking;
    }

    /**
     * Holds realmoney, coin_money and frozen_money as separate Strings; nothing relates them, and
     * any arithmetic on them needs parsing first.
     */
    public static class RealmoneryEntity {
        private String team_id;
        private String user_id;
        private String realmoney;
        private String team_no;
        private String team_name;
        private String team_logo;
        /**
         * Stored next to team_logo as a separate value; neither falls back to the other.
         */
        private String big_team_logo;
        private String coin_money;
        private String frozen_money;
        private String team_energy;
        private String team_integral;

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }


        public void setRealmoney(String realmoney) {
            this.realmoney = realmoney;
        }

        public void setTeam_no(String team_no) {
            this.team_no = team_no;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public void setBig_team_logo(String big_team_logo) {
            this.big_team_logo = big_team_logo;
        }

        public void setCoin_money(String coin_money) {
            this.coin_money = coin_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public void setTeam_energy(String team_energy) {
            this.team_energy = team_energy;
        }

        public void setTeam_integral(String team_integral) {
            this.team_integral = team_integral;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getRealmoney() {
            return realmoney;
        }

        public String getTeam_no() {
            return team_no;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getBig_team_logo() {
            return big_team_logo;
        }

        public String getCoin_money() {
            return coin_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public String getTeam_energy() {
            return team_energy;
        }

        public String getTeam_integral() {
            return team_integral;
        }
    }


    /**
     * One row per user. Row order is whatever order the list had when it was set, and totalmoney
     * is text, so sorting by it lexically puts "100" before "99".
     */
    public static class RankingEntity {

        private String user_id;
        private String totalmoney;
        private String realname;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getRealname() {
            return realname;
        }
    }
}
