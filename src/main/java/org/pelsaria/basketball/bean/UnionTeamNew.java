/*
 * Wide, flat record of one team's ranking row. It covers identity (two team id fields, name, logo,
 * three area fields), standing values, and many stat fields, most of them paired with an
 * avg-prefixed counterpart. Every field is a String with a plain setter and getter. Nothing is
 * computed, parsed or checked, and unset fields read null. Whoever fills the object must supply
 * both members of each pair, because neither is derived from the other here.
 */
package org.pelsaria.basketball.bean;

public class UnionTeamNew {

    private String ranking;
    /**
     * team_id and teamid are two independent fields. Setting one does not fill the other, so a
     * reader must know which one was populated.
     */
    private String team_id;
    private String team_logo;
    private String team_name;
    /**
     * Three separate strings with no order or relation enforced between them.
     */
    private String area1;
    private String area2;
    private String area3;
    private String integral;
    private String teamid;
    private String fighting;
    /**
     * Each plain field and its avg-prefixed partner are stored separately. Updating score alone
     * leaves avgscore holding whatever was set before.
     */
    private String score;
    private String avgscore;
    /**
     * Under the JavaBeans rule in java.beans.Introspector, a name whose first two letters are
     * uppercase keeps its case. So getMZ, getMZ2, getMZ3 and getFM form the properties "MZ",
     * "MZ2", "MZ3" and "FM".
     */
    private String MZ;
    private String MZ2;
    private String MZ3;
    private String FM;
    private String QL;
    private String avgQL;
    private String HL;
    private String avgHL;
    private String LB;
    private String avgLB;
    /**
     * By the same rule, a single-letter name is lower-cased. getZ and setZ therefore form the
     * property "z" while the field is named Z, and the same holds for Q, M, S and P. Tools that
     * work from property names will see the lower-case form.
     */
    private String Z;
    private String avgZ;
    private String Q;
    private String avgQ;
    private String M;
    private String avgM;
    private String S;
    private String avgS;
    private String P;
    private String avgP;
    /**
     * When the second character is a digit, the first letter is lower-cased. T2 becomes the
     * property "t2" and M2 becomes "m2", while PM2 starts with two capitals and stays "PM2". T3,
     * M3 and PM3 follow the same pattern.
     */
    private String T2;
    private String avgT2;
    private String M2;
    private String avgM2;
    private String PM2;
    private String avgPM2;
    private String T3;
    private String avgT3;
    private String M3;
    private String avgM3;
    private String PM3;
    private String avgPM3;
    private String FT;
    private String avgFT;
    /**
     * F11 is followed by a digit, so its property is "f11". FT and FGM start with two capitals and
     * keep their case.
     */
    private String F11;
    private String avgF11;
    private String FGM;
    private String avgFGM;
    /**
     * Free text with no format checked here.
     */
    private String total;
    private String wininfo;

    /**
     * Every setter only assigns and has no listeners or checks, so setters can be called in any
     * order and a later call overwrites an earlier one.
     */
    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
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

    public void setIntegral(String integral) {
        this.integral = integral;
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

    public void setWininfo(String wininfo) {
        this.wininfo = wininfo;
    }

    public String getRanking() {
        return ranking;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_logo() {
        return team_logo;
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

    public String getIntegral() {
        return integral;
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

    public String getWininfo() {
        return wininfo;
    }
}
