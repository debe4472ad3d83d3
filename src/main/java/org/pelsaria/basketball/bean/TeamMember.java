/*
 * Holds one team member's profile as a flat mutable bean of String fields: identity, role flags,
 * body measurements, birthplace data, team link, role pictures and a few statistic values. Every
 * field starts null and changes only through its own setter. No method derives one value from
 * another or checks what is stored.
 */
package org.pelsaria.basketball.bean;

public class TeamMember {
    private String avatar;
    private String realname;
    private String sex;
    private String user_no;
    /**
     * The four role flags are independent Strings, so a member may carry any combination of them;
     * nothing enforces a single role.
     */
    private String is_manager;
    private String is_boss;
    private String is_trainer;
    private String is_member;

    /**
     * weight and height are kept as text with no unit or range check; callers must parse them and
     * allow for null.
     */
    private String weight;
    private String height;
    /**
     * birthday and age are stored separately and age is never computed from birthday, so the two
     * can disagree if only one is updated.
     */
    private String birthday;
    private String place;
    /**
     * team_id and uid are plain copies set by the caller; nothing links them to any TeamDetail or
     * other record.
     */
    private String team_id;
    private String uid;

    /**
     * Each role picture is set on its own and is independent of the matching role flag, so a
     * picture can be present while its flag is unset, or the reverse.
     */
    private String boss_picture;
    private String manager_picture;
    private String trainer_picture;

    /**
     * assists, total and rebounds are statistic values held as text; nothing relates total to the
     * other two, and arithmetic on them needs parsing first.
     */
    private String assists;
    private String total;
    private String rebounds;

    private String age;

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getBoss_picture() {
        return boss_picture;
    }

    public void setBoss_picture(String boss_picture) {
        this.boss_picture = boss_picture;
    }

    public String getManager_picture() {
        return manager_picture;
    }

    public void setManager_picture(String manager_picture) {
        this.manager_picture = manager_picture;
    }

    public String getTrainer_picture() {
        return trainer_picture;
    }

    public void setTrainer_picture(String trainer_picture) {
        this.trainer_picture = trainer_picture;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRebounds(String rebounds) {
        this.rebounds = rebounds;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_boss() {
        return is_boss;
    }

    public String getIs_trainer() {
        return is_trainer;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPlace() {
        return place;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getUid() {
        return uid;
    }

    public String getAssists() {
        return assists;
    }

    public String getTotal() {
        return total;
    }

    public String getRebounds() {
        return rebounds;
    }

    public String getAvatar() {
        return avatar;
    }
}
