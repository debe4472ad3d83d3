/*
 * Holds one team's stored attributes as sixteen String fields with a plain setter and getter for
 * each. No method validates, parses or derives anything. A field stays null until its setter runs,
 * and a setter given null stores null.
 */
package org.pelsaria.basketball.bean;

public class Teams {

    /**
     * team_id and team_no are separate fields. Setting one does not fill in the other.
     */
    private String team_id;
    private String team_no;
    private String team_name;
    private String team_logo;
    private String team_slogan;
    private String team_type;
    private String introduce;
    /**
     * The three area fields are independent. Nothing checks that they agree with each other or
     * that they are filled in any order.
     */
    private String area1;
    private String area2;
    private String area3;
    private String level;
    /**
     * coin_money, integral and frozen_money are Strings, so arithmetic needs parsing first. For
     * example, new BigDecimal("10.50") gives 10.50, while a null or non-numeric value throws at
     * that point, not here.
     */
    private String coin_money;
    private String integral;
    private String frozen_money;
    /**
     * addtime is a String here but an int in TeamDetail's TeamApplyEntity, so moving a value
     * between them needs a conversion.
     */
    private String addtime;
    private String creater_id;

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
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

    public void setTeam_slogan(String team_slogan) {
        this.team_slogan = team_slogan;
    }

    public void setTeam_type(String team_type) {
        this.team_type = team_type;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public void setArea3(String area3) {
        this.area3 = area3;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCoin_money(String coin_money) {
        this.coin_money = coin_money;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public String getTeam_id() {
        return team_id;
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

    public String getTeam_slogan() {
        return team_slogan;
    }

    public String getTeam_type() {
        return team_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getArea1() {
        return area1;
    }

    public String getArea2() {
        return area2;
    }

    public String getArea3() {
        return area3;
    }

    public String getLevel() {
        return level;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public String getIntegral() {
        return integral;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCreater_id() {
        return creater_id;
    }
}
