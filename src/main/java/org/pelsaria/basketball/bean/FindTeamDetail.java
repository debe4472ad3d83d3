/*
 * Groups six independent sub-records for one team detail view: a user's physical figures, two sets
 * of game statistics, the team's identity, a join application, and a win, loss and draw tally.
 * Each sub-record is a static nested class with only fields, setters and getters, and the outer
 * class simply holds one reference to each. There is no link or consistency check between the
 * parts, and each getter returns null until its setter has run. Most values are Strings, with
 * WininforEntity.total the only int, so numeric use needs parsing by the caller.
 */
package org.pelsaria.basketball.bean;

public class FindTeamDetail {

    /**
     * Each of these six references is separate; one being set says nothing about the others, so
     * every one needs its own null check.
     */
    private UsertotalEntity usertotal;//球员
    private TeamInforEntity teamInfor;
    private TeamEntity team;//球队
    private TeamApplyEntity teamApply;//申请入队
    /**
     * Holds the win, loss and draw counts as its own object, separate from the statistic totals in
     * teamInfor and teamAllInfor.
     */
    private WininforEntity wininfor;
    /**
     * Has the same field set as teamInfor but is a distinct class, so values copied between the
     * two must be moved field by field.
     */
    private TeamAllInforEntity teamAllInfor;

    public void setUsertotal(UsertotalEntity usertotal) {
        this.usertotal = usertotal;
    }

    public void setTeamInfor(TeamInforEntity teamInfor) {
        this.teamInfor = teamInfor;
    }

    public void setTeam(TeamEntity team) {
        this.team = team;
    }

    public void setTeamApply(TeamApplyEntity teamApply) {
        this.teamApply = teamApply;
    }

    public void setWininfor(WininforEntity wininfor) {
        this.wininfor = wininfor;
    }

    public void setTeamAllInfor(TeamAllInforEntity teamAllInfor) {
        this.teamAllInfor = teamAllInfor;
    }

    public UsertotalEntity getUsertotal() {
        return usertotal;
    }

    public TeamInforEntity getTeamInfor() {
        return teamInfor;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public TeamApplyEntity getTeamApply() {
        return teamApply;
    }

    public WininforEntity getWininfor() {
        return wininfor;
    }

    public TeamAllInforEntity getTeamAllInfor() {
        return teamAllInfor;
    }

    /**
     * Holds five physical measurements, all as Strings, so comparing two players, for example by
     * height, needs parsing before a numeric comparison.
     */
    public static class UsertotalEntity {
        /**
         * age : 30 height : 175 weight : 75 jumping : 85 arm_length : 175
         */

        private String age;
        /**
         * Kept as text, so ordering the strings by text would put "99" after "175", because the
         * character 9 sorts above 1; parse the values before comparing them.
         */
        private String height;
        private String weight;
        private String jumping;
        private String arm_length;

        public void setAge(String age) {
            this.age = age;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setJumping(String jumping) {
            this.jumping = jumping;
        }

        public void setArm_length(String arm_length) {
            this.arm_length = arm_length;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getJumping() {
            return jumping;
        }

        public String getArm_length() {
            return arm_length;
        }
    }

    /**
     * Holds one set of game statistics as twenty-two String fields with no derived values: any
     * percentage or average arrives already filled in, and this class computes nothing from its
     * counts.
     */
    public static class TeamInforEntity {
        private String total;  //总数
        /**
         * Although its comment names a rate, nothing here computes it from the made and attempted
         * fields; it keeps whatever string was set.
         */
        private String fighting;  //投篮命中率
        private String rebounds;  // 篮板
        private String QL;  //前场篮板
        private String HL;  //后场篮板
        private String PM2;  //2平均
        /**
         * Several fields share a label in their comments, such as M2 and MZ2, or MZ, FGM and FMZ;
         * they are still separate fields set independently, so a caller must read the exact one it
         * filled.
         */
        private String M2;  //2命中
        private String MZ;  //投篮命中
        private String PM3;  //3平均
        private String M3;  //3命中
        private String FGM;  //投篮命中
        private String assists;  //助攻
        private String steals;  //抢断
        private String blocks;  //盖帽
        private String error;  //失误
        private String fq;  //犯规
        /**
         * The attempt counts t2 and t3 are Strings too, so any ratio against the made counts must
         * first parse both values and guard a zero divisor.
         */
        private String t2;  //2投
        private String t3;  //3投
        private String MZ3;  //3命中
        private String MZ2;  //2命中
        private String FMZ;  //投篮命中
        /**
         * Has no explanatory comment here; it is set and read like the other String fields.
         */
        private String P;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public void setRebounds(String rebounds) {
            this.rebounds = rebounds;
        }

        public void setQL(String QL) {
            this.QL = QL;
        }

        public void setHL(String HL) {
            this.HL = HL;
        }

        public void setPM2(String PM2) {
            this.PM2 = PM2;
        }

        public void setM2(String M2) {
            this.M2 = M2;
        }

        public void setMZ(String MZ) {
            this.MZ = MZ;
        }

        public void setPM3(String PM3) {
            this.PM3 = PM3;
        }

        public void setM3(String M3) {
            this.M3 = M3;
        }

        public void setFGM(String FGM) {
            this.FGM = FGM;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public void setSteals(String steals) {
            this.steals = steals;
        }

        public void setBlocks(String blocks) {
            this.blocks = blocks;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setFq(String fq) {
            this.fq = fq;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public void setMZ3(String MZ3) {
            this.MZ3 = MZ3;
        }

        public void setMZ2(String MZ2) {
            this.MZ2 = MZ2;
        }

        public void setFMZ(String FMZ) {
            this.FMZ = FMZ;
        }

        /**
         * Like every setter in this class, it stores the value without checking it, so an empty or
         * non-numeric string passes straight through.
         */
        public void setP(String P) {
            this.P = P;
        }

        public String getTotal() {
            return total;
        }

        public String getFighting() {
            return fighting;
        }

        public String getRebounds() {
            return rebounds;
        }

        public String getQL() {
            return QL;
        }

        public String getHL() {
            return HL;
        }

        public String getPM2() {
            return PM2;
        }

        public String getM2() {
            return M2;
        }

        public String getMZ() {
            return MZ;
        }

        public String getPM3() {
            return PM3;
        }

        public String getM3() {
            return M3;
        }

        public String getFGM() {
            return FGM;
        }

        public String getAssists() {
            return assists;
        }

        public String getSteals() {
            return steals;
        }

        public String getBlocks() {
            return blocks;
        }

        public String getError() {
            return error;
        }

        public String getFq() {
            return fq;
        }

        public String getT2() {
            return t2;
        }

        public String getT3() {
            return t3;
        }

        public String getMZ3() {
            return MZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public String getFMZ() {
            return FMZ;
        }

        public String getP() {
            return P;
        }
    }

    /**
     * Holds a team's identity and location fields as Strings, with two separate logo fields that
     * are set independently.
     */
    public static class TeamEntity {

        private String team_id;
        private String team_logo;
        /**
         * Separate from team_logo; setting one does not fill the other, so code showing either
         * logo must check that specific field.
         */
        private String big_team_logo;
        private String team_no;
        private String team_name;
        private String area1;
        private String area2;
        private String area3;

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public void setBig_team_logo(String big_team_logo) {
            this.big_team_logo = big_team_logo;
        }

        public void setTeam_no(String team_no) {
            this.team_no = team_no;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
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

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getBig_team_logo() {
            return big_team_logo;
        }

        public String getTeam_no() {
            return team_no;
        }

        public String getTeam_name() {
            return team_name;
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
    }

    /**
     * Holds one join application row, with ids, time, status, type, remark and role all kept as
     * Strings.
     */
    public static class TeamApplyEntity {

        /**
         * id : 1
         * team_id : 3
         * user_id : 1
         * addtime : 1470128720
         * status : 0
         * types : 0
         * remark : 坏坏
         * role : 1
         */

        private String id;
        private String team_id;
        private String user_id;
        /**
         * Stored as text, so any time handling needs the caller to parse it into a number first.
         */
        private String addtime;
        /**
         * Status, types and role are plain Strings, so branching on them means string comparison,
         * and null is possible when unset.
         */
        private String status;
        private String types;
        private String remark;
        private String role;

        public void setId(String id) {
            this.id = id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRole(String role) {
            this.role = role;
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

        public String getAddtime() {
            return addtime;
        }

        public String getStatus() {
            return status;
        }

        public String getTypes() {
            return types;
        }

        public String getRemark() {
            return remark;
        }

        public String getRole() {
            return role;
        }
    }

    /**
     * Keeps the win, loss and draw counts as Strings but the total as an int, so arithmetic across
     * them mixes parsed and primitive values.
     */
    public static class WininforEntity {

        /**
         * win : 2
         * lose : 2
         * eque : 2
         * total : 2
         */

        private String win;
        private String lose;
        private String eque;
        /**
         * A primitive that reads 0 when never set; a caller dividing a parsed win count by it must
         * check for zero, since integer division by 0 throws ArithmeticException, while with
         * doubles 3 / 4 gives 0.75 and 3 / 0 gives Infinity.
         */
        private int total;

        public void setWin(String win) {
            this.win = win;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setEque(String eque) {
            this.eque = eque;
        }

        /**
         * The only setter in this file that takes an int, so a caller holding the total as text
         * must parse it before calling here.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public String getWin() {
            return win;
        }

        public String getLose() {
            return lose;
        }

        public String getEque() {
            return eque;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Carries the same twenty-two statistic fields as TeamInforEntity, but as an unrelated class
     * with no shared supertype, so a field added to one is not present in the other.
     */
    public static class TeamAllInforEntity {

        /**
         * total : 100
         * fighting : 73.23
         * rebounds : 73.23
         * QL : 73.23
         * HL : 73.23
         * PM2 : 73.23
         * M2 : 73.23
         * MZ : 73.23
         * PM3 : 73.23
         * M3 : 73.23
         * FGM : 73.23
         * assists : 73.23
         * steals : 73.23
         * blocks : 73.23
         * error : 73.23
         * fq : 73.23
         * t2 : 73.23
         * t3 : 73.23
         * MZ3 : 73.23
         * MZ2 : 73.23
         * FMZ : 73.23
         * P : 73.23
         */

        private String total;
        private String fighting;
        private String rebounds;
        private String QL;
        private String HL;
        private String PM2;
        private String M2;
        private String MZ;
        private String PM3;
        private String M3;
        private String FGM;
        private String assists;
        private String steals;
        private String blocks;
        private String error;
        private String fq;
        private String t2;
        private String t3;
        private String MZ3;
        private String MZ2;
        private String FMZ;
        private String P;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public void setRebounds(String rebounds) {
            this.rebounds = rebounds;
        }

        public void setQL(String QL) {
            this.QL = QL;
        }

        public void setHL(String HL) {
            this.HL = HL;
        }

        /**
         * Its setters and getters come in a different order from TeamInforEntity, but because each
         * one touches only its own field, that order has no effect.
         */
        public void setMZ(String MZ) {
            this.MZ = MZ;
        }

        public void setPM2(String PM2) {
            this.PM2 = PM2;
        }

        public void setM2(String M2) {
            this.M2 = M2;
        }

        public void setPM3(String PM3) {
            this.PM3 = PM3;
        }

        public void setM3(String M3) {
            this.M3 = M3;
        }

        public void setFGM(String FGM) {
            this.FGM = FGM;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public void setSteals(String steals) {
            this.steals = steals;
        }

        public void setBlocks(String blocks) {
            this.blocks = blocks;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setFq(String fq) {
            this.fq = fq;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public void setMZ3(String MZ3) {
            this.MZ3 = MZ3;
        }

        public void setMZ2(String MZ2) {
            this.MZ2 = MZ2;
        }

        public void setFMZ(String FMZ) {
            this.FMZ = FMZ;
        }

        /**
         * Stores the value unchecked, the same as every other setter here, so validating the
         * numbers is left to callers.
         */
        public void setP(String P) {
            this.P = P;
        }

        public String getTotal() {
            return total;
        }

        public String getFighting() {
            return fighting;
        }

        public String getRebounds() {
            return rebounds;
        }

        public String getQL() {
            return QL;
        }

        public String getHL() {
            return HL;
        }

        public String getMZ() {
            return MZ;
        }

        public String getPM2() {
            return PM2;
        }

        public String getM2() {
            return M2;
        }

        public String getPM3() {
            return PM3;
        }

        public String getM3() {
            return M3;
        }

        public String getFGM() {
            return FGM;
        }

        public String getAssists() {
            return assists;
        }

        public String getSteals() {
            return steals;
        }

        public String getBlocks() {
            return blocks;
        }

        public String getError() {
            return error;
        }

        public String getFq() {
            return fq;
        }

        public String getT2() {
            return t2;
        }

        public String getT3() {
            return t3;
        }

        public String getMZ3() {
            return MZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public String getFMZ() {
            return FMZ;
        }

        /**
         * Returns the raw string or null; like the other getters it applies no parsing or default.
         */
        public String getP() {
            return P;
        }
    }
}
