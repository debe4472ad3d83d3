/*
 * Groups one match's detail into a stats summary object for each of two teams, a list of
 * per-player stat rows for each team, and a list of per-team score rows. The outer class only
 * holds references: each setter stores exactly the object or list it is given, with no copy and no
 * check. Each getter hands that same reference back, or null if it was never set. Every nested
 * type is a static class with an implicit no-argument constructor, so each can be built on its own
 * without an outer HistoryDetail. Stat values stay as text throughout, so every parse, sum or rate
 * is up to the code that reads them.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class HistoryDetail {
    /**
     * The two sides use separate types that are identical field for field, so adding or renaming a
     * stat means changing both Team01InforEntity and Team02InforEntity, or one side will lack it.
     */
    private Team01InforEntity team01Infor;
    private Team02InforEntity team02Infor;
    /**
     * The member lists start null rather than empty; a caller that loops over getTeam01Member()
     * without a null check fails with NullPointerException when no list was set.
     */
    private List<Team01MemberEntity> team01Member;
    private List<Team02MemberEntity> team02Member;
    /**
     * Each row carries its own team_id, so a row is tied to a side by id rather than by its
     * position; nothing here fixes how many rows the list has or their order.
     */
    private List<MatchScoreEntity> matchScore;

    public void setTeam01Infor(Team01InforEntity team01Infor) {
        this.team01Infor = team01Infor;
    }

    public void setTeam02Infor(Team02InforEntity team02Infor) {
        this.team02Infor = team02Infor;
    }

    /**
     * Keeps the caller's own list, since no copy is made, so adding to or removing from that list
     * later changes what getTeam01Member returns.
     */
    public void setTeam01Member(List<Team01MemberEntity> team01Member) {
        this.team01Member = team01Member;
    }

    public void setTeam02Member(List<Team02MemberEntity> team02Member) {
        this.team02Member = team02Member;
    }

    public void setMatchScore(List<MatchScoreEntity> matchScore) {
        this.matchScore = matchScore;
    }


    /**
     * Returns the stored summary object itself, so setting a field on the result also changes this
     * detail's data.
     */
    public Team01InforEntity getTeam01Infor() {
        return team01Infor;
    }

    public Team02InforEntity getTeam02Infor() {
        return team02Infor;
    }

    public List<Team01MemberEntity> getTeam01Member() {
        return team01Member;
    }

    public List<Team02MemberEntity> getTeam02Member() {
        return team02Member;
    }

    /**
     * Returns null until setMatchScore has been called.
     */
    public List<MatchScoreEntity> getMatchScore() {
        return matchScore;
    }


    /**
     * Team-level stat line for the first side. Its id, match_id and team_id are primitive ints,
     * which read 0 when never set, while every stat is a String that reads null. So depending on
     * the field, either 0 or null means missing.
     */
    public static class Team01InforEntity {
        private int id;
        private int match_id;
        private int team_id;
        /**
         * score and fighting are text; totalling or comparing them needs an explicit parse such as
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        private String score;
        private String fighting;
        private String LB;//篮板
        private String Z;//助攻
        private String Q;//抢断
        private String M;//盖帽
        private String S;//失误
        private String T3;//3分次数
        private String T20;//近2分投中
        private String T30;//近3分投中
        private String T2;//近2分次数
        private String MZ3;//进攻篮板3
        private String MZ2;//进攻篮板2
        private String P;//犯规
        private String F11;//罚球1
        private String F10;//罚球0
        private String FM;//罚球进
        private String FT;//罚球投
        private String QL;//强冷
        private String HL;//弹力
        /**
         * Kept as one made/attempted string: for 6/12, splitting on the slash gives 6 made of 12
         * tried, a 50% rate. Neither the split nor the division happens here, and a 0/0 value has
         * no rate at all.
         */
        private String hitMiss;//2分命中率新   样式：6/12
        private String hitMiss3;//3分命中率新

        /**
         * Never returns null: an unset id reads 0 because the field is a primitive int.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getFighting() {
            return fighting;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public String getLB() {
            return LB;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, and Java
         * names are case-sensitive, so LB = lB writes the field without a this. prefix.
         */
        public void setLB(String lB) {
            LB = lB;
        }

        public String getZ() {
            return Z;
        }

        public void setZ(String z) {
            Z = z;
        }

        public String getQ() {
            return Q;
        }

        public void setQ(String q) {
            Q = q;
        }

        public String getM() {
            return M;
        }

        public void setM(String m) {
            M = m;
        }

        public String getS() {
            return S;
        }

        public void setS(String s) {
            S = s;
        }

        public String getT3() {
            return T3;
        }

        public void setT3(String t3) {
            T3 = t3;
        }

        public String getT20() {
            return T20;
        }

        public void setT20(String t20) {
            T20 = t20;
        }

        public String getT30() {
            return T30;
        }

        public void setT30(String t30) {
            T30 = t30;
        }

        public String getT2() {
            return T2;
        }

        public void setT2(String t2) {
            T2 = t2;
        }

        public String getMZ3() {
            return MZ3;
        }

        public void setMZ3(String mZ3) {
            MZ3 = mZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public void setMZ2(String mZ2) {
            MZ2 = mZ2;
        }

        public String getP() {
            return P;
        }

        public void setP(String p) {
            P = p;
        }

        public String getF11() {
            return F11;
        }

        public void setF11(String f11) {
            F11 = f11;
        }

        public String getF10() {
            return F10;
        }

        public void setF10(String f10) {
            F10 = f10;
        }

        public String getFM() {
            return FM;
        }

        public void setFM(String fM) {
            FM = fM;
        }

        public String getFT() {
            return FT;
        }

        public void setFT(String fT) {
            FT = fT;
        }

        public String getQL() {
            return QL;
        }

        public void setQL(String qL) {
            QL = qL;
        }

        public String getHL() {
            return HL;
        }

        public void setHL(String hL) {
            HL = hL;
        }

        /**
         * Returns the raw text, with no split or division applied.
         */
        public String getHitMiss() {
            return hitMiss;
        }

        public void setHitMiss(String hitMiss) {
            this.hitMiss = hitMiss;
        }

        public String getHitMiss3() {
            return hitMiss3;
        }

        public void setHitMiss3(String hitMiss3) {
            this.hitMiss3 = hitMiss3;
        }
    }
    
    
    /**
     * Per-player stat row for the first side. Unlike the team classes, all its ids, match_id and
     * team_id included, are Strings. It has no hitMiss or hitMiss3 fields, and it adds user_no and
     * realname for the player.
     */
    public static class Team01MemberEntity {
        private String id;
        private String match_id;
        private String team_id;
        private String user_id;
        private String user_no;
        private String score;
        private String fighting;
        private String LB;//篮板
        private String Z;//助攻
        private String Q;//抢断
        private String M;//盖帽
        private String S;//失误
        private String T3;//3分次数
        private String T20;//近2分投中
        private String T30;//近3分投中
        private String T2;//近2分次数
        private String MZ3;//进攻篮板3
        private String MZ2;//进攻篮板2
        private String P;//犯规
        private String F11;//罚球1
        private String F10;//罚球0
        private String FM;//罚球进
        private String FT;//罚球投
        private String QL;//强冷
        private String HL;//弹力
        private String realname;
        public String getUser_no() {
			return user_no;
		}

		public void setUser_no(String user_no) {
			this.user_no = user_no;
		}

		/**
		 * Each parameter here has the same name as its field, so the this. prefix is what reaches
		 * the field; without it the line would assign the parameter to itself and the field would
		 * stay null.
		 */
		public void setId(String id) {
            this.id = id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Stores the text unchanged; an empty string and null stay distinct and come back from
         * getScore exactly as given.
         */
        public void setScore(String score) {
            this.score = score;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public void setLB(String LB) {
            this.LB = LB;
        }

        public void setZ(String Z) {
            this.Z = Z;
        }

        public void setQ(String Q) {
            this.Q = Q;
        }

        public void setM(String M) {
            this.M = M;
        }

        public void setS(String S) {
            this.S = S;
        }

        public void setT3(String T3) {
            this.T3 = T3;
        }

        public void setT20(String T20) {
            this.T20 = T20;
        }

        public void setT30(String T30) {
            this.T30 = T30;
        }

        public void setT2(String T2) {
            this.T2 = T2;
        }

        public void setMZ3(String MZ3) {
            this.MZ3 = MZ3;
        }

        public void setMZ2(String MZ2) {
            this.MZ2 = MZ2;
        }

        public void setP(String P) {
            this.P = P;
        }

        public void setF11(String F11) {
            this.F11 = F11;
        }

        public void setF10(String F10) {
            this.F10 = F10;
        }

        public void setFM(String FM) {
            this.FM = FM;
        }

        public void setFT(String FT) {
            this.FT = FT;
        }

        public void setQL(String QL) {
            this.QL = QL;
        }

        public void setHL(String HL) {
            this.HL = HL;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Getters return the stored Strings directly, so a row whose setters were never called
         * reads null in every field.
         */
        public String getId() {
            return id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getScore() {
            return score;
        }

        public String getFighting() {
            return fighting;
        }

        public String getLB() {
            return LB;
        }

        public String getZ() {
            return Z;
        }

        public String getQ() {
            return Q;
        }

        public String getM() {
            return M;
        }

        public String getS() {
            return S;
        }

        public String getT3() {
            return T3;
        }

        public String getT20() {
            return T20;
        }

        public String getT30() {
            return T30;
        }

        public String getT2() {
            return T2;
        }

        public String getMZ3() {
            return MZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public String getP() {
            return P;
        }

        public String getF11() {
            return F11;
        }

        public String getF10() {
            return F10;
        }

        public String getFM() {
            return FM;
        }

        public String getFT() {
            return FT;
        }

        public String getQL() {
            return QL;
        }

        public String getHL() {
            return HL;
        }

        public String getRealname() {
            return realname;
        }
    }
    
    
    /**
     * Mirrors Team01InforEntity field for field, int ids and hitMiss texts included. The two types
     * share no base class or interface, so one cannot stand in for the other, and copying between
     * them means copying each field.
     */
    public static class Team02InforEntity {
        private int id;
        private int match_id;
        private int team_id;
        private String score;
        private String fighting;
        private String LB;//篮板
        private String Z;//助攻
        private String Q;//抢断
        private String M;//盖帽
        private String S;//失误
        private String T3;//3分次数
        private String T20;//近2分投中
        private String T30;//近3分投中
        private String T2;//近2分次数
        private String MZ3;//进攻篮板3
        private String MZ2;//进攻篮板2
        private String P;//犯规
        private String F11;//罚球1
        private String F10;//罚球0
        private String FM;//罚球进
        private String FT;//罚球投
        private String QL;//强冷
        private String HL;//弹力
        /**
         * Same made/attempted text form as the first side's hitMiss, e.g. 3/9 for 3 made of 9
         * tried.
         */
        private String hitMiss;//2分命中率新   样式：6/12
        private String hitMiss3;//3分命中率新

        public int getId() {
            return id;
        }

        /**
         * Takes an int, while member rows hold their ids as Strings, so matching them needs a
         * conversion. For a team_id of 7, "7".equals(7) is false, but
         * String.valueOf(getTeam_id()).equals(member.getTeam_id()) is true when the member holds
         * "7".
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getFighting() {
            return fighting;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public String getLB() {
            return LB;
        }

        /**
         * Writes the field through the case-differing parameter, the same pattern as the first
         * side's setters.
         */
        public void setLB(String lB) {
            LB = lB;
        }

        public String getZ() {
            return Z;
        }

        public void setZ(String z) {
            Z = z;
        }

        public String getQ() {
            return Q;
        }

        public void setQ(String q) {
            Q = q;
        }

        public String getM() {
            return M;
        }

        public void setM(String m) {
            M = m;
        }

        public String getS() {
            return S;
        }

        public void setS(String s) {
            S = s;
        }

        public String getT3() {
            return T3;
        }

        public void setT3(String t3) {
            T3 = t3;
        }

        public String getT20() {
            return T20;
        }

        public void setT20(String t20) {
            T20 = t20;
        }

        public String getT30() {
            return T30;
        }

        public void setT30(String t30) {
            T30 = t30;
        }

        public String getT2() {
            return T2;
        }

        public void setT2(String t2) {
            T2 = t2;
        }

        public String getMZ3() {
            return MZ3;
        }

        public void setMZ3(String mZ3) {
            MZ3 = mZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public void setMZ2(String mZ2) {
            MZ2 = mZ2;
        }

        public String getP() {
            return P;
        }

        public void setP(String p) {
            P = p;
        }

        public String getF11() {
            return F11;
        }

        public void setF11(String f11) {
            F11 = f11;
        }

        public String getF10() {
            return F10;
        }

        public void setF10(String f10) {
            F10 = f10;
        }

        public String getFM() {
            return FM;
        }

        public void setFM(String fM) {
            FM = fM;
        }

        public String getFT() {
            return FT;
        }

        public void setFT(String fT) {
            FT = fT;
        }

        public String getQL() {
            return QL;
        }

        public void setQL(String qL) {
            QL = qL;
        }

        public String getHL() {
            return HL;
        }

        public void setHL(String hL) {
            HL = hL;
        }

        public String getHitMiss() {
            return hitMiss;
        }

        public void setHitMiss(String hitMiss) {
            this.hitMiss = hitMiss;
        }

        public String getHitMiss3() {
            return hitMiss3;
        }

        public void setHitMiss3(String hitMiss3) {
            this.hitMiss3 = hitMiss3;
        }
    }
    
    /**
     * Per-player row for the second side, with the same String fields as Team01MemberEntity.
     * Because the two are distinct types, a List<Team01MemberEntity> cannot be passed to
     * setTeam02Member, nor the other way round.
     */
    public static class Team02MemberEntity {
        private String id;
        private String match_id;
        private String team_id;
        private String user_id;
        private String user_no;
        private String score;
        private String fighting;
        private String LB;//篮板
        private String Z;//助攻
        private String Q;//抢断
        private String M;//盖帽
        private String S;//失误
        private String T3;//3分次数
        private String T20;//近2分投中
        private String T30;//近3分投中
        private String T2;//近2分次数
        private String MZ3;//进攻篮板3
        private String MZ2;//进攻篮板2
        private String P;//犯规
        private String F11;//罚球1
        private String F10;//罚球0
        private String FM;//罚球进
        private String FT;//罚球投
        private String QL;//强冷
        private String HL;//弹力
        private String realname;
        public String getUser_no() {
			return user_no;
		}

		public void setUser_no(String user_no) {
			this.user_no = user_no;
		}

		public void setId(String id) {
            this.id = id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Like every setter here, stores the value without trimming, parsing or a range check.
         */
        public void setScore(String score) {
            this.score = score;
        }

        public void setFighting(String fighting) {
            this.fighting = fighting;
        }

        public void setLB(String LB) {
            this.LB = LB;
        }

        public void setZ(String Z) {
            this.Z = Z;
        }

        public void setQ(String Q) {
            this.Q = Q;
        }

        public void setM(String M) {
            this.M = M;
        }

        public void setS(String S) {
            this.S = S;
        }

        public void setT3(String T3) {
            this.T3 = T3;
        }

        public void setT20(String T20) {
            this.T20 = T20;
        }

        public void setT30(String T30) {
            this.T30 = T30;
        }

        public void setT2(String T2) {
            this.T2 = T2;
        }

        public void setMZ3(String MZ3) {
            this.MZ3 = MZ3;
        }

        public void setMZ2(String MZ2) {
            this.MZ2 = MZ2;
        }

        public void setP(String P) {
            this.P = P;
        }

        public void setF11(String F11) {
            this.F11 = F11;
        }

        public void setF10(String F10) {
            this.F10 = F10;
        }

        public void setFM(String FM) {
            this.FM = FM;
        }

        public void setFT(String FT) {
            this.FT = FT;
        }

        public void setQL(String QL) {
            this.QL = QL;
        }

        public void setHL(String HL) {
            this.HL = HL;
        }

        /**
         * The name is stored as given, with no trimming or length limit.
         */
        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Returns the id as text, not an int, in contrast to Team02InforEntity.getId.
         */
        public String getId() {
            return id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getScore() {
            return score;
        }

        public String getFighting() {
            return fighting;
        }

        public String getLB() {
            return LB;
        }

        public String getZ() {
            return Z;
        }

        public String getQ() {
            return Q;
        }

        public String getM() {
            return M;
        }

        public String getS() {
            return S;
        }

        public String getT3() {
            return T3;
        }

        public String getT20() {
            return T20;
        }

        public String getT30() {
            return T30;
        }

        public String getT2() {
            return T2;
        }

        public String getMZ3() {
            return MZ3;
        }

        public String getMZ2() {
            return MZ2;
        }

        public String getP() {
            return P;
        }

        public String getF11() {
            return F11;
        }

        public String getF10() {
            return F10;
        }

        public String getFM() {
            return FM;
        }

        public String getFT() {
            return FT;
        }

        public String getQL() {
            return QL;
        }

        public String getHL() {
            return HL;
        }

        public String getRealname() {
            return realname;
        }
    }
    

    /**
     * Score row for one team: team_id and team_name name the team, and one through five hold its
     * segment values as text. total is its own field rather than a sum computed from them.
     */
    public static class MatchScoreEntity {
        private String team_id;
        private String team_name;
        private String one;
        private String two;
        private String three;
        private String four;
        private String five;
        /**
         * Stored independently of the segments: with one to four set to 20, 18, 22 and 25 and five
         * unset, getTotal still returns whatever setTotal stored, which a consistent writer would
         * make 85.
         */
        private String total;

        /**
         * team_id is text here, matching the member rows but not the int team_id of the team
         * summary classes.
         */
        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public void setTwo(String two) {
            this.two = two;
        }

        public void setThree(String three) {
            this.three = three;
        }

        public void setFour(String four) {
            this.four = four;
        }

        /**
         * five may be left unset, in which case getFive returns null rather than an empty string.
         */
        public void setFive(String five) {
            this.five = five;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }

        public String getFour() {
            return four;
        }

        public String getFive() {
            return five;
        }

        /**
         * Returns the stored text; the segments are not added up here.
         */
        public String getTotal() {
            return total;
        }
    }
}
