/*
 * Holds one team's detail record as a tree of mutable beans: the top-level object carries the
 * team's own string fields plus references to four nested types. The nested types hold a win
 * tally, a single match plan, a group of four records that share the same user fields, and one
 * application record. Every value is kept as a String, including counts and rankings, so callers
 * parse numbers themselves and must handle null, which every field holds until its setter runs.
 * The nested classes are static, so each can be built and filled on its own and then attached
 * through the outer setter. No method here checks, copies or derives anything.
 */
package org.pelsaria.basketball.bean;

/**
 * No constructor is declared, so the default no-argument one is used and every field starts null.
 * No equals, hashCode or toString is declared, so two instances with equal field values still
 * compare unequal with equals.
 */
public class TeamDetail {

    /**
     * The team's own identity fields are independent Strings; nothing keeps team_id in step with
     * the team_id fields held by the nested application or match plan records.
     */
    private String team_id;
    private String team_name;
    /**
     * integral, coin_money and energy are numeric-looking values stored as text, so any sum or
     * comparison needs parsing first, e.g. Integer.parseInt on "12" gives 12, while a non-numeric
     * or null value throws.
     */
    private String integral;
    private String team_logo;
    private String coin_money;
    private String energy;
    /**
     * Stays null until setWin is called, so a chained read such as getWin().getTotal() throws
     * NullPointerException when no tally was set.
     */
    private WinEntity win;
    /**
     * Kept apart from team_logo; each is set on its own, and neither getter falls back to the
     * other when its own value is null.
     */
    private String big_team_logo;

    /**
     * alliance_id and alliance_name are separate fields; nothing keeps them consistent, so
     * updating one leaves the other unchanged.
     */
    private String alliance_id;
    private String alliance_name;
    /**
     * 排名
     */
    private String ranking;
    /**
     * Holds a single match plan object, not a list, so only one plan can be attached at a time and
     * a second set replaces the first.
     */
    private FristMatchPlanEntity fristMatchPlan;
    /**
     * Groups the four parallel records held by HgDateEntity; any of the four slots inside may
     * still be null after this is set.
     */
    private HgDateEntity hgDate;
    /**
     * A single application record, null when none has been set.
     */
    private TeamApplyEntity teamApply;

    /**
     * Getters return exactly the stored reference or null, with no default value substituted.
     */
    public String getBig_team_logo() {
        return big_team_logo;
    }

    public void setBig_team_logo(String big_team_logo) {
        this.big_team_logo = big_team_logo;
    }

    /**
     * Each setter stores its argument as given, with no trimming, validation or null check, and a
     * later call replaces the earlier value.
     */
    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public void setCoin_money(String coin_money) {
        this.coin_money = coin_money;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    /**
     * Stores the same WinEntity object the caller passed in, so later changes made to that object
     * through the caller's reference show up through getWin as well.
     */
    public void setWin(WinEntity win) {
        this.win = win;
    }

    public void setAlliance_id(String alliance_id) {
        this.alliance_id = alliance_id;
    }

    public void setAlliance_name(String alliance_name) {
        this.alliance_name = alliance_name;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setFristMatchPlan(FristMatchPlanEntity fristMatchPlan) {
        this.fristMatchPlan = fristMatchPlan;
    }

    public void setHgDate(HgDateEntity hgDate) {
        this.hgDate = hgDate;
    }

    public void setTeamApply(TeamApplyEntity teamApply) {
        this.teamApply = teamApply;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public String getEnergy() {
        return energy;
    }

    public WinEntity getWin() {
        return win;
    }

    public String getAlliance_id() {
        return alliance_id;
    }

    public String getAlliance_name() {
        return alliance_name;
    }

    /**
     * Returned as the raw String; ordering rankings with String.compareTo is lexical, so "10"
     * sorts before "9", and numeric order needs parsing.
     */
    public String getRanking() {
        return ranking;
    }

    public FristMatchPlanEntity getFristMatchPlan() {
        return fristMatchPlan;
    }

    public HgDateEntity getHgDate() {
        return hgDate;
    }

    public TeamApplyEntity getTeamApply() {
        return teamApply;
    }

    /**
     * Four counts kept as Strings. Nothing ties total to win, lose and eque, so any relation
     * between them depends entirely on whoever fills the bean.
     */
    public static class WinEntity {
        private String win;

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        /**
         * Fields in this class are declared between their accessors; declaration order has no
         * effect on behaviour.
         */
        private String lose;

        public String getEque() {
            return eque;
        }

        public void setEque(String eque) {
            this.eque = eque;
        }

        private String eque;
        private String total;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getTotal() {
            return total;
        }

        public String getWin() {
            return win;
        }
    }

    /**
     * Describes one match between two sides through parallel team01_ and team02_ fields. The
     * pairing of id, name and logo for a side rests only on the shared prefix, and nothing checks
     * that either id matches the outer team.
     */
    public static class FristMatchPlanEntity {

        private String match_id;
        /**
         * starttime is held as text and never parsed here, so its format is whatever the caller
         * stored.
         */
        private String starttime;
        private String address;
        //球队1
        private String team01_id;
        //球队2
        private String team02_id;
        /**
         * Names and logos for each side are set separately from the ids, so a partly filled plan
         * can have an id without a name or logo.
         */
        private String team01_name;
        private String team02_name;

        private String team01_logo;
        private String team02_logo;

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTeam01_id(String team01_id) {
            this.team01_id = team01_id;
        }

        public void setTeam02_id(String team02_id) {
            this.team02_id = team02_id;
        }

        public void setTeam01_name(String team01_name) {
            this.team01_name = team01_name;
        }

        public void setTeam02_name(String team02_name) {
            this.team02_name = team02_name;
        }

        public void setTeam01_logo(String team01_logo) {
            this.team01_logo = team01_logo;
        }

        public void setTeam02_logo(String team02_logo) {
            this.team02_logo = team02_logo;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getAddress() {
            return address;
        }

        public String getTeam01_id() {
            return team01_id;
        }

        public String getTeam02_id() {
            return team02_id;
        }

        public String getTeam01_name() {
            return team01_name;
        }

        public String getTeam02_name() {
            return team02_name;
        }

        public String getTeam01_logo() {
            return team01_logo;
        }

        public String getTeam02_logo() {
            return team02_logo;
        }
    }

    /**
     * Four slots, each typed with its own nested class. The four classes have identical fields and
     * accessors but are distinct types, so a record from one slot cannot be stored in another
     * without copying its fields one by one.
     */
    public static class HgDateEntity {
        private DfwEntity dfw;
        private ZgwEntity zgw;
        private LbwEntity lbw;
        private QdwEntity qdw;

        public void setDfw(DfwEntity dfw) {
            this.dfw = dfw;
        }

        public void setZgw(ZgwEntity zgw) {
            this.zgw = zgw;
        }

        public void setLbw(LbwEntity lbw) {
            this.lbw = lbw;
        }

        public void setQdw(QdwEntity qdw) {
            this.qdw = qdw;
        }

        public DfwEntity getDfw() {
            return dfw;
        }

        public ZgwEntity getZgw() {
            return zgw;
        }

        public LbwEntity getLbw() {
            return lbw;
        }

        public QdwEntity getQdw() {
            return qdw;
        }

        /**
         * One of the four same-shaped person records. Each accessor reads or writes a single
         * String field with no checks.
         */
        public static class DfwEntity {

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }


            /**
             * The field is named Total with a capital T while the accessors are setTotal and
             * getTotal; this.Total is required because the parameter has the same name and shadows
             * the field.
             */
            public void setTotal(String Total) {
                this.Total = Total;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            /**
             * is_boss, is_manager, is_member and is_trainer are four separate flags. Nothing makes
             * them exclusive, so one record can carry any combination, including none.
             */
            public void setIs_boss(String is_boss) {
                this.is_boss = is_boss;
            }

            public void setIs_manager(String is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public void setIs_trainer(String is_trainer) {
                this.is_trainer = is_trainer;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            private String user_id;

            private String Total;
            private String realname;
            private String is_boss;
            private String is_manager;
            private String is_member;
            private String is_trainer;
            private String userUrl;

            public String getUser_id() {
                return user_id;
            }


            public String getTotal() {
                return Total;
            }

            public String getRealname() {
                return realname;
            }

            public String getIs_boss() {
                return is_boss;
            }

            public String getIs_manager() {
                return is_manager;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_trainer() {
                return is_trainer;
            }

            public String getUserUrl() {
                return userUrl;
            }
        }

        /**
         * Same fields and accessors as DfwEntity, but a separate type that is filled and read
         * through its own slot.
         */
        public static class ZgwEntity {
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setTotal(String Total) {
                this.Total = Total;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setIs_boss(String is_boss) {
                this.is_boss = is_boss;
            }

            public void setIs_manager(String is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public void setIs_trainer(String is_trainer) {
                this.is_trainer = is_trainer;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            private String user_id;
            private String Total;
            private String realname;
            private String is_boss;
            private String is_manager;
            private String is_member;
            private String is_trainer;
            private String userUrl;

            public String getUser_id() {
                return user_id;
            }

            public String getTotal() {
                return Total;
            }

            public String getRealname() {
                return realname;
            }

            public String getIs_boss() {
                return is_boss;
            }

            public String getIs_manager() {
                return is_manager;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_trainer() {
                return is_trainer;
            }

            public String getUserUrl() {
                return userUrl;
            }
        }

        /**
         * Same shape again, kept as its own type for the lbw slot.
         */
        public static class LbwEntity {
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setTotal(String Total) {
                this.Total = Total;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setIs_boss(String is_boss) {
                this.is_boss = is_boss;
            }

            public void setIs_manager(String is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public void setIs_trainer(String is_trainer) {
                this.is_trainer = is_trainer;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            private String user_id;
            private String Total;
            private String realname;
            private String is_boss;
            private String is_manager;
            private String is_member;
            private String is_trainer;
            private String userUrl;

            public String getUser_id() {
                return user_id;
            }

            public String getTotal() {
                return Total;
            }

            public String getRealname() {
                return realname;
            }

            public String getIs_boss() {
                return is_boss;
            }

            public String getIs_manager() {
                return is_manager;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_trainer() {
                return is_trainer;
            }

            public String getUserUrl() {
                return userUrl;
            }
        }

        /**
         * Same shape again, kept as its own type for the qdw slot.
         */
        public static class QdwEntity {
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }


            public void setTotal(String Total) {
                this.Total = Total;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setIs_boss(String is_boss) {
                this.is_boss = is_boss;
            }

            public void setIs_manager(String is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public void setIs_trainer(String is_trainer) {
                this.is_trainer = is_trainer;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            private String user_id;
            private String Total;
            private String realname;
            private String is_boss;
            private String is_manager;
            private String is_member;
            private String is_trainer;
            private String userUrl;

            public String getUser_id() {
                return user_id;
            }

            public String getTotal() {
                return Total;
            }

            public String getRealname() {
                return realname;
            }

            public String getIs_boss() {
                return is_boss;
            }

            public String getIs_manager() {
                return is_manager;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_trainer() {
                return is_trainer;
            }

            public String getUserUrl() {
                return userUrl;
            }
        }
    }

    /**
     * One application record. Its team_id and user_id are its own fields, so setting them does not
     * update the outer TeamDetail team_id, and the outer field does not update them.
     */
    public static class TeamApplyEntity {
        private String id;
        private String team_id;
        private String user_id;
        /**
         * addtime is stored as text and never parsed or compared here.
         */
        private String addtime;
        /**
         * status, types and role are raw Strings with no enum or allowed-value check, so any text,
         * including null, is accepted.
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
}
