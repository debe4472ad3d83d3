/*
 * Holds one member's ranking entry: ids, name, role flags, score and per-category statistics, all
 * as Strings. Every setter stores the given value and every getter returns it, with no parsing or
 * checks. A value never set stays null.
 */
package org.pelsaria.basketball.bean;

public class UnionMember {

    /**
     * ranking is a String. Sorting on it as text puts "10" before "9", so parse it before ordering
     * numerically.
     */
    private String ranking;
    private String user_id;
    private String team_id;
    private String score;
    private String realname;
    /**
     * The role flags are Strings here, unlike the int flags in TeamMemberDetail.UserInforEntity.
     * Checks must therefore compare text, for example "1".equals(getIs_boss()).
     */
    private String is_manager;
    private String is_boss;
    private String is_scorer;
    private String is_trainer;
    
    /**
     * The statistic fields below are not parsed or summed here. Values like "3" and "3.0" are
     * stored exactly as given.
     */
    private String foul;//犯规
	private String freethrows;//罚球
	private String error;//失误
	private String rebounds;//篮板
	private String assists;//助攻
	private String steals;//抢断
	private String blocks;//盖帽
	private String threepoints;//三分
	private String twopoints;//两分
	/**
	 * FMZ, MZ2 and MZ3 are Strings like the rest, with no format or range checked.
	 */
	private String FMZ;
	private String MZ2;
	private String MZ3;
	private String fighting;//战斗力

	public String getFMZ() {
		return FMZ;
	}

	/**
	 * The parameter name differs from the field only by its first letter's case, so the bare FMZ
	 * refers to the field. If the parameter were renamed to FMZ, this line would assign the
	 * parameter to itself and leave the field null.
	 */
	public void setFMZ(String fMZ) {
		FMZ = fMZ;
	}

	public String getFoul() {
		return foul;
	}

	public void setFoul(String foul) {
		this.foul = foul;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getFreethrows() {
		return freethrows;
	}

	public void setFreethrows(String freethrows) {
		this.freethrows = freethrows;
	}

	public String getThreepoints() {
		return threepoints;
	}

	public void setThreepoints(String threepoints) {
		this.threepoints = threepoints;
	}

	public String getTwopoints() {
		return twopoints;
	}

	public void setTwopoints(String twopoints) {
		this.twopoints = twopoints;
	}

	public String getMZ2() {
		return MZ2;
	}

	/**
	 * Same pattern as setFMZ: the lower-case parameter keeps the bare name MZ2 pointing at the
	 * field.
	 */
	public void setMZ2(String mZ2) {
		MZ2 = mZ2;
	}

	public String getMZ3() {
		return MZ3;
	}

	public void setMZ3(String mZ3) {
		MZ3 = mZ3;
	}

	public String getFighting() {
		return fighting;
	}

	public void setFighting(String fighting) {
		this.fighting = fighting;
	}

	public String getRebounds() {
		return rebounds;
	}

	public void setRebounds(String rebounds) {
		this.rebounds = rebounds;
	}

	public String getAssists() {
		return assists;
	}

	public void setAssists(String assists) {
		this.assists = assists;
	}

	public String getSteals() {
		return steals;
	}

	public void setSteals(String steals) {
		this.steals = steals;
	}

	public String getBlocks() {
		return blocks;
	}

	public void setBlocks(String blocks) {
		this.blocks = blocks;
	}

	/**
	 * These setters overwrite without checks, so calling one twice keeps only the last value.
	 */
	public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_boss(String is_boss) {
        this.is_boss = is_boss;
    }

    public void setIs_scorer(String is_scorer) {
        this.is_scorer = is_scorer;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public String getRanking() {
        return ranking;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getScore() {
        return score;
    }

    public String getRealname() {
        return realname;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_boss() {
        return is_boss;
    }

    public String getIs_scorer() {
        return is_scorer;
    }

    public String getIs_trainer() {
        return is_trainer;
    }
}
