/*
 * Holds the data for one page as a single object: records that pair a user id with a team id, team
 * details and role flags; a list of money, integral and energy readings; season score lists for
 * single scores and for team attributes; and one season summary for a user. The outer class only
 * stores and returns references to these parts. Each nested static class holds one record type and
 * has no logic, so every value is what its setter last received, or null or 0 if it was never set.
 * Numbers such as scores, averages and team money are kept as text.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

/**
 * 主页数据
 * 
 */
public class HomeData {

    /**
     * 用户图像
     */
    private List<UsersPictureEntity> UsersPicture;
    /**
     * This field is capitalised like UsersPicture. A tool that binds by field name sees
     * "Integral", while JavaBeans introspection of getIntegral and setIntegral yields the property
     * "integral", so renaming the field or its accessors changes which spelling matches.
     */
    private List<IntegralEntity> Integral;
    /**
     * 赛季数据
     */
    private List<AllScoresEntity> allScores;
    /**
     * 赛季团队数据
     */
    private List<AllTeamScoresEntity> allTeamScores;
    /**
     * 用户赛季数据
     */
    private UserScoresEntity userScores;

    public void setUserScores(UserScoresEntity userScores) {
        this.userScores = userScores;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits the caller makes to that list
     * show through getUsersPicture. The other list setters work the same way.
     */
    public void setUsersPicture(List<UsersPictureEntity> UsersPicture) {
        this.UsersPicture = UsersPicture;
    }

    public void setIntegral(List<IntegralEntity> Integral) {
        this.Integral = Integral;
    }

    public void setAllScores(List<AllScoresEntity> allScores) {
        this.allScores = allScores;
    }

    public void setAllTeamScores(List<AllTeamScoresEntity> allTeamScores) {
        this.allTeamScores = allTeamScores;
    }

    public UserScoresEntity getUserScores() {
        return userScores;
    }

    /**
     * Returns the stored reference, or null if setUsersPicture never ran. Nothing here substitutes
     * an empty list, so callers that iterate must check for null.
     */
    public List<UsersPictureEntity> getUsersPicture() {
        return UsersPicture;
    }

    public List<IntegralEntity> getIntegral() {
        return Integral;
    }

    public List<AllScoresEntity> getAllScores() {
        return allScores;
    }

    public List<AllTeamScoresEntity> getAllTeamScores() {
        return allTeamScores;
    }

    /**
     * One record tying a uid to a team_id, with that team's name, logos, energy and coin money and
     * six role flags. The flags are ints here, while MatchMember and MsgMemberInfo keep the same
     * is_* flags as Strings, so comparing a flag across these classes needs a conversion.
     */
    public static class UsersPictureEntity {

        /**
         * id and uid are separate ints that default to 0 when never set, so a 0 cannot be told
         * apart from an absent value.
         */
        private int id;
        private int uid;
        private String team_id;
        private String app_picture;
        private int is_boss;
        private int is_member;
        private int is_trainer;
        private int is_manager;
        private int is_referee;
        private int is_scorer;
        private String addtime;
        private String team_name;
        /**
         * team_energy and team_coin_money are text, so arithmetic needs parsing first. A String
         * comparison orders them lexically, which puts "9" after "10".
         */
        private String team_energy;
        private String team_logo;
        private String team_coin_money;

        public String getBig_team_logo() {
            return big_team_logo;
        }

        public void setBig_team_logo(String big_team_logo) {
            this.big_team_logo = big_team_logo;
        }

        private String big_team_logo;

        public String getTeam_logo() {
            return team_logo;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public String getTeam_coin_money() {
            return team_coin_money;
        }

        public void setTeam_coin_money(String team_coin_money) {
            this.team_coin_money = team_coin_money;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setApp_picture(String app_picture) {
            this.app_picture = app_picture;
        }

        public void setIs_boss(int is_boss) {
            this.is_boss = is_boss;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public void setIs_trainer(int is_trainer) {
            this.is_trainer = is_trainer;
        }

        public void setIs_manager(int is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_referee(int is_referee) {
            this.is_referee = is_referee;
        }

        public void setIs_scorer(int is_scorer) {
            this.is_scorer = is_scorer;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getApp_picture() {
            return app_picture;
        }

        public int getIs_boss() {
            return is_boss;
        }

        public int getIs_member() {
            return is_member;
        }

        public int getIs_trainer() {
            return is_trainer;
        }

        public int getIs_manager() {
            return is_manager;
        }

        public int getIs_referee() {
            return is_referee;
        }

        public int getIs_scorer() {
            return is_scorer;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_energy() {
            return team_energy;
        }

        public void setTeam_energy(String team_energy) {
            this.team_energy = team_energy;
        }
    }

    /**
     * Three readings kept as Strings. setIntegral here sets a single String and has nothing to do
     * with HomeData.setIntegral, which replaces the whole list of these entities.
     */
    public static class IntegralEntity {
        public void setMoney(String money) {
            this.money = money;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        private String money;
        private String integral;
        private String energy;

        public String getMoney() {
            return money;
        }

        public String getIntegral() {
            return integral;
        }

        public String getEnergy() {
            return energy;
        }
    }

    public static class AllScoresEntity {

        public void setScore(String score) {
            this.score = score;
        }

        private String score;

        public String getScore() {
            return score;
        }
    }

    /**
     * Pairs an attribute name and its alias with a score, the same attr_name/attr_name_alias pair
     * that MatchDetailInfo carries next to attr_val. Matching the two by attr_name needs the
     * Strings to be exactly equal, because nothing here normalises them.
     */
    public static class AllTeamScoresEntity {

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public void setAttr_name_alias(String attr_name_alias) {
            this.attr_name_alias = attr_name_alias;
        }

        public void setScore(String score) {
            this.score = score;
        }

        private String attr_name;
        private String attr_name_alias;
        private String score;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_name_alias() {
            return attr_name_alias;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * Season figures for one user: total, rebounds and assists, plus their averages. Each average
     * is stored as passed to its setter and is never computed from the totals here, so the two can
     * disagree.
     */
    public static class UserScoresEntity {

        private String realname;
        private String user_id;
        private String team_id;
        private String total;
        private String rebounds;
        private String assists;
        private String avgtotal;
        private String avgrebounds;
        private String avgassists;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setAvgtotal(String avgtotal) {
            this.avgtotal = avgtotal;
        }

        public void setAvgrebounds(String avgrebounds) {
            this.avgrebounds = avgrebounds;
        }

        public void setAvgassists(String avgassists) {
            this.avgassists = avgassists;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setRebounds(String rebounds) {
            this.rebounds = rebounds;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAvgtotal() {
            return avgtotal;
        }

        public String getAvgrebounds() {
            return avgrebounds;
        }

        public String getAvgassists() {
            return avgassists;
        }

        public String getTotal() {
            return total;
        }

        public String getRebounds() {
            return rebounds;
        }

        public String getAssists() {
            return assists;
        }
    }

}
