/*
 * Groups one team money summary with a list of per-entry rows, both held as plain mutable state
 * with no checks. TeamMoneyEntity carries the team's totals and identity, while the nested
 * MyMoneyInforEntity rows carry per-user amounts together with a realname. Nothing here sums the
 * rows or compares them to the summary, so total_money and the list can disagree unless whatever
 * fills them keeps them in step.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class TeamBalance {



    private TeamMoneyEntity teamMoney;

    /**
     * Refers to TeamBalance's own nested MyMoneyInforEntity, not the one in MyContributeInfo; the
     * two are distinct types, so a list of one cannot be assigned to a field of the other.
     */
    private List<MyMoneyInforEntity> myMoneyInfor;

    /**
     * Returns the stored list reference itself, or null if it was never set, so changes a caller
     * makes to the list change this object's list.
     */
    public List<MyMoneyInforEntity> getMyMoneyInfor() {
        return myMoneyInfor;
    }

    public void setMyMoneyInfor(List<MyMoneyInforEntity> myMoneyInfor) {
        this.myMoneyInfor = myMoneyInfor;
    }

    public TeamMoneyEntity getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(TeamMoneyEntity teamMoney) {
        this.teamMoney = teamMoney;
    }

    /**
     * All the money-related values (total_money, coin_money, frozen_money and coin_energy) are
     * text; none is checked or derived from another, so any arithmetic between them is up to the
     * caller after parsing.
     */
    public static class TeamMoneyEntity {

        private String team_id;
        private String user_id;
        private String total_money;
        private String team_logo;
        private String team_name;
        private String coin_money;
        private String frozen_money;
        private String coin_energy;

        public String getCoin_energy() {
            return coin_energy;
        }

        public void setCoin_energy(String coin_energy) {
            this.coin_energy = coin_energy;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setCoin_money(String coin_money) {
            this.coin_money = coin_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getCoin_money() {
            return coin_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }
    }

    /**
     * It has the same fields as MyContributeInfo.MyMoneyInforEntity plus realname; because the two
     * are separate types, moving data between them has to be done field by field.
     */
    public static class MyMoneyInforEntity {
        private String id;
        private String team_id;
        private String user_id;
        private String money;
        private String energy;
        private String integral;
        private String addtime;
        private String acttitle;
        private String realname;

        public void setId(String id) {
            this.id = id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setActtitle(String acttitle) {
            this.acttitle = acttitle;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getId() {
            return id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMoney() {
            return money;
        }

        public String getEnergy() {
            return energy;
        }

        public String getIntegral() {
            return integral;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getActtitle() {
            return acttitle;
        }

        public String getRealname() {
            return realname;
        }
    }
}
