/*
 * Flat profile of one user, covering identity, role flags, personal and contact details, team
 * membership and account values. Every field except age is a String that defaults to null. Age is
 * a primitive int that defaults to 0, so an unset age reads the same as zero. Accessors only
 * assign and return. There is no validation or formatting, and no field is derived from another.
 */
package org.pelsaria.basketball.bean;

public class UsersProfile {

    /**
     * uid, id and user_id are three separate fields. Nothing here keeps them equal or fills one
     * from another.
     */
    private String uid;
    private String username;
    private String realname;
    private String type;
    /**
     * The five is_ flags are independent strings, not booleans, so a profile can have any mix of
     * them set. Callers compare their text.
     */
    private String is_manager;
    private String is_trainer;
    private String is_referee;
    private String is_scorer;
    private String is_boss;
    private String sex;
    /**
     * Contact and card details are held as free text. No format or length is checked here.
     */
    private String telephone;
    private String mobile;
    private String cardid;
    private String email;
    private String address;
    private String qq;
    /**
     * Height, weight and birthday are text, so callers must parse them before doing arithmetic or
     * comparisons.
     */
    private String height;
    private String weight;
    private String be_good_at;
    private String birthday;
    private String job;
    private String id;
    /**
     * team_id and team_name are set separately, and changing one does not update the other.
     */
    private String team_id;
    private String user_id;
    private String user_no;
    private String place;
    private String is_member;
    private String jointime;
    /**
     * Money, energy and level are Strings, so any arithmetic on them needs parsing first.
     */
    private String money;
    private String energy;
    private String level;
    /**
     * Age is the only primitive field. It reads 0 until setAge is called, accepts any int
     * including negatives, and is not computed from birthday.
     */
    private int age;
    private String team_name;


    /**
     * deputy_place is independent of place. Setting one leaves the other unchanged.
     */
    private String deputy_place;

    public String getDeputy_place() {
        return deputy_place;
    }

    public void setDeputy_place(String deputy_place) {
        this.deputy_place = deputy_place;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public void setIs_referee(String is_referee) {
        this.is_referee = is_referee;
    }

    public void setIs_scorer(String is_scorer) {
        this.is_scorer = is_scorer;
    }

    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBe_good_at(String be_good_at) {
        this.be_good_at = be_good_at;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Callers that hold age as text must convert it to an int before calling, so any parse failure
     * happens on their side.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getType() {
        return type;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_trainer() {
        return is_trainer;
    }

    public String getIs_referee() {
        return is_referee;
    }

    public String getIs_scorer() {
        return is_scorer;
    }

    public String getIs_boss() {
        return is_boss;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCardid() {
        return cardid;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getQq() {
        return qq;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBe_good_at() {
        return be_good_at;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getJob() {
        return job;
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

    public String getUser_no() {
        return user_no;
    }

    public String getPlace() {
        return place;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getJointime() {
        return jointime;
    }

    public String getMoney() {
        return money;
    }

    public String getEnergy() {
        return energy;
    }

    public String getLevel() {
        return level;
    }

    public int getAge() {
        return age;
    }

    public String getTeam_name() {
        return team_name;
    }
}
