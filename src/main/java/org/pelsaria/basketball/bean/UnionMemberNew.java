/*
 * Holds one member's statistics row: ids, names, positions, and many shooting and per-game
 * figures, all stored as Strings. Most figures come as a pair, a plain field and an avg-prefixed
 * field, and each is set and read on its own. Nothing in this class computes, checks or links any
 * value. Every field stays null until its setter runs, and each getter returns exactly what was
 * last stored.
 */
package org.pelsaria.basketball.bean;

public class UnionMemberNew {

    /**
     * ranking is text, so sorting it as a String orders "10" before "9". Parse it first when
     * ordering by number.
     */
    private String ranking;
    private String team_id;
    /**
     * user_id and userid are distinct fields, as are team_id and teamid. Setting one leaves the
     * other unchanged, and null if never set, so callers must read the same spelling that was
     * filled.
     */
    private String user_id;
    private String user_no;
    private String place;
    private String deputy_place;
    private String realname;
    private String team_name;//球队名字
    private String userid;
    private String teamid;
    /**
     * fighting and score carry the same comment but are independent fields. Either can be set
     * without the other, and they may hold different values.
     */
    private String fighting;//综合战斗力
    private String score;//综合战斗力
    private String avgscore;//场均综合战斗力
    /**
     * The percentage fields accept any text. "45.5" and "45.5%" are both stored as given, so code
     * that parses them must handle whichever form the supplier uses.
     */
    private String MZ;//投篮%
    private String MZ2;//两分球%
    private String MZ3;//三分球%
    private String FM;//罚球%
    /**
     * In each plain/avg pair, the average is never derived from the plain value. For example,
     * setQL("30") leaves avgQL null until setAvgQL is called.
     */
    private String QL;//场均得分
    private String avgQL;//场均得分
    private String HL;//场均盖帽
    private String avgHL;//场均盖帽
    private String LB;//场均篮板
    private String avgLB;//场均篮板
    private String Z;//场均助攻
    private String avgZ;//场均助攻
    private String Q;//场均抢断
    private String avgQ;//场均抢断
    private String M;//场均失误
    private String avgM;//场均失误
    private String S;//场均犯规
    private String avgS;//场均犯规
    private String P;//场均被帽
    private String avgP;//场均被帽
    /**
     * The made/attempt/ratio groups are not cross-checked. For example, T2 "10" and M2 "4" do not
     * set PM2 to 40, and PM2 keeps whatever was last given.
     */
    private String T2;//两分总数
    private String avgT2;//场均两分
    private String M2;//两分命中
    private String avgM2;//场均两分命中
    private String PM2;//两分命中占比
    private String avgPM2;//场均两分命中占比
    private String T3;//场均三分总数
    private String avgT3;//场均三分
    private String M3;//场均三分命中
    private String avgM3;//场均三分命中
    private String PM3;//场均三分命中占比
    private String avgPM3;//场均三分命中占比
    private String FT;//场均罚球总数
    private String avgFT;//场均罚球
    /**
     * F11 and avgF11, like FT and avgFT above, are stored separately and never reconciled.
     */
    private String F11;//罚球命中总数
    private String avgF11;//场均罚球命中 
    private String FGM;//总命中占比
    private String avgFGM;//场均命中占比
    private String total;//总计
    /**
     * The role flags are Strings, unlike the int flags in TeamMemberDetail.UserInforEntity, so
     * test them by text comparison.
     */
    private String is_manager;
    private String is_boss;
    private String is_trainer;

    public String getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public String getIs_boss() {
        return is_boss;
    }

    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }

    public String getIs_trainer() {
        return is_trainer;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    public void setDeputy_place(String deputy_place) {
        this.deputy_place = deputy_place;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setFighting(String fighting) {
        this.fighting = fighting;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setAvgscore(String avgscore) {
        this.avgscore = avgscore;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment writes the parameter to itself and the field stays null. Every setter below
     * follows this pattern.
     */
    public void setMZ(String MZ) {
        this.MZ = MZ;
    }

    public void setMZ2(String MZ2) {
        this.MZ2 = MZ2;
    }

    public void setMZ3(String MZ3) {
        this.MZ3 = MZ3;
    }

    public void setFM(String FM) {
        this.FM = FM;
    }

    public void setQL(String QL) {
        this.QL = QL;
    }

    public void setAvgQL(String avgQL) {
        this.avgQL = avgQL;
    }

    public void setHL(String HL) {
        this.HL = HL;
    }

    public void setAvgHL(String avgHL) {
        this.avgHL = avgHL;
    }

    public void setLB(String LB) {
        this.LB = LB;
    }

    public void setAvgLB(String avgLB) {
        this.avgLB = avgLB;
    }

    public void setZ(String Z) {
        this.Z = Z;
    }

    public void setAvgZ(String avgZ) {
        this.avgZ = avgZ;
    }

    public void setQ(String Q) {
        this.Q = Q;
    }

    public void setAvgQ(String avgQ) {
        this.avgQ = avgQ;
    }

    public void setM(String M) {
        this.M = M;
    }

    public void setAvgM(String avgM) {
        this.avgM = avgM;
    }

    public void setS(String S) {
        this.S = S;
    }

    public void setAvgS(String avgS) {
        this.avgS = avgS;
    }

    public void setP(String P) {
        this.P = P;
    }

    public void setAvgP(String avgP) {
        this.avgP = avgP;
    }

    public void setT2(String T2) {
        this.T2 = T2;
    }

    public void setAvgT2(String avgT2) {
        this.avgT2 = avgT2;
    }

    public void setM2(String M2) {
        this.M2 = M2;
    }

    public void setAvgM2(String avgM2) {
        this.avgM2 = avgM2;
    }

    public void setPM2(String PM2) {
        this.PM2 = PM2;
    }

    public void setAvgPM2(String avgPM2) {
        this.avgPM2 = avgPM2;
    }

    public void setT3(String T3) {
        this.T3 = T3;
    }

    public void setAvgT3(String avgT3) {
        this.avgT3 = avgT3;
    }

    public void setM3(String M3) {
        this.M3 = M3;
    }

    public void setAvgM3(String avgM3) {
        this.avgM3 = avgM3;
    }

    public void setPM3(String PM3) {
        this.PM3 = PM3;
    }

    public void setAvgPM3(String avgPM3) {
        this.avgPM3 = avgPM3;
    }

    public void setFT(String FT) {
        this.FT = FT;
    }

    public void setAvgFT(String avgFT) {
        this.avgFT = avgFT;
    }

    public void setF11(String F11) {
        this.F11 = F11;
    }

    public void setAvgF11(String avgF11) {
        this.avgF11 = avgF11;
    }

    public void setFGM(String FGM) {
        this.FGM = FGM;
    }

    public void setAvgFGM(String avgFGM) {
        this.avgFGM = avgFGM;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Getters return the stored reference unchanged, so a caller sees null for any field that was
     * never set.
     */
    public String getRanking() {
        return ranking;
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

    public String getDeputy_place() {
        return deputy_place;
    }

    public String getRealname() {
        return realname;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getUserid() {
        return userid;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getFighting() {
        return fighting;
    }

    public String getScore() {
        return score;
    }

    public String getAvgscore() {
        return avgscore;
    }

    public String getMZ() {
        return MZ;
    }

    public String getMZ2() {
        return MZ2;
    }

    public String getMZ3() {
        return MZ3;
    }

    public String getFM() {
        return FM;
    }

    public String getQL() {
        return QL;
    }

    public String getAvgQL() {
        return avgQL;
    }

    public String getHL() {
        return HL;
    }

    public String getAvgHL() {
        return avgHL;
    }

    public String getLB() {
        return LB;
    }

    public String getAvgLB() {
        return avgLB;
    }

    public String getZ() {
        return Z;
    }

    public String getAvgZ() {
        return avgZ;
    }

    public String getQ() {
        return Q;
    }

    public String getAvgQ() {
        return avgQ;
    }

    public String getM() {
        return M;
    }

    public String getAvgM() {
        return avgM;
    }

    public String getS() {
        return S;
    }

    public String getAvgS() {
        return avgS;
    }

    public String getP() {
        return P;
    }

    public String getAvgP() {
        return avgP;
    }

    public String getT2() {
        return T2;
    }

    public String getAvgT2() {
        return avgT2;
    }

    public String getM2() {
        return M2;
    }

    public String getAvgM2() {
        return avgM2;
    }

    public String getPM2() {
        return PM2;
    }

    public String getAvgPM2() {
        return avgPM2;
    }

    public String getT3() {
        return T3;
    }

    public String getAvgT3() {
        return avgT3;
    }

    public String getM3() {
        return M3;
    }

    public String getAvgM3() {
        return avgM3;
    }

    public String getPM3() {
        return PM3;
    }

    public String getAvgPM3() {
        return avgPM3;
    }

    public String getFT() {
        return FT;
    }

    public String getAvgFT() {
        return avgFT;
    }

    public String getF11() {
        return F11;
    }

    public String getAvgF11() {
        return avgF11;
    }

    public String getFGM() {
        return FGM;
    }

    public String getAvgFGM() {
        return avgFGM;
    }

    public String getTotal() {
        return total;
    }
}
