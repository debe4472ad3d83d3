/*
 * Groups a single MyMoneyEntity summary with a list of MyMoneyInforEntity rows, both held as plain
 * mutable state with no checks. The list accessors are named for myMoneyInfor but read and write
 * the datalist field, so accessor-based binding sees a property called myMoneyInfor while
 * field-based binding sees datalist. Amounts and ids in both nested classes are text, so any
 * arithmetic needs the caller to parse them first.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

/**
 * 球队的累计贡献...
 */
public class MyContributeInfo {


    private MyMoneyEntity myMoney;


    /**
     * Stays null until the setter is called; the list reference passed in is stored as is, so
     * later changes made through that reference show up through getMyMoneyInfor.
     */
    private List<MyMoneyInforEntity> datalist;

    public void setMyMoney(MyMoneyEntity myMoney) {
        this.myMoney = myMoney;
    }

    public MyMoneyEntity getMyMoney() {
        return myMoney;
    }

    /**
     * Writes the datalist field despite its name; this setter and getMyMoneyInfor are the only way
     * code outside the class reaches that field.
     */
    public void setMyMoneyInfor(List<MyMoneyInforEntity> myMoneyInfor) {
        this.datalist = myMoneyInfor;
    }

    public List<MyMoneyInforEntity> getMyMoneyInfor() {
        return datalist;
    }

    /**
     * A static nested class, so it can be created without an enclosing MyContributeInfo;
     * total_money is kept as a String and nothing here checks that it holds a number.
     */
    public static class MyMoneyEntity {
        private String team_id;
        private String user_id;
        private String total_money;
        private String realname;

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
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

        public String getTotal_money() {
            return total_money;
        }

        public String getRealname() {
            return realname;
        }
    }

    /**
     * Each row carries its own team_id and user_id, and nothing ties them to the ids in
     * MyMoneyEntity; TeamBalance.MyMoneyInforEntity has the same fields plus realname but is a
     * separate type.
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
    }
}
