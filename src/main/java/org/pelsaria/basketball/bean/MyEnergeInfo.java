/*
 * Pairs one current energy summary with a list of history entries; plain setters store them and
 * getters return them as is, with no checks. Both start null until set.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

public class MyEnergeInfo {

    private MyEnergyEntity myEnergy;

    /**
     * The list reference passed to the setter is kept directly, so later changes made through that
     * reference show up through getMyEnergyHistory.
     */
    private List<MyEnergyHistoryEntity> myEnergyHistory;

    public void setMyEnergy(MyEnergyEntity myEnergy) {
        this.myEnergy = myEnergy;
    }

    public void setMyEnergyHistory(List<MyEnergyHistoryEntity> myEnergyHistory) {
        this.myEnergyHistory = myEnergyHistory;
    }

    public MyEnergyEntity getMyEnergy() {
        return myEnergy;
    }

    public List<MyEnergyHistoryEntity> getMyEnergyHistory() {
        return myEnergyHistory;
    }

    /**
     * energy is text, so totals or comparisons need the caller to parse it first; nothing here
     * checks its format.
     */
    public static class MyEnergyEntity {
        private String user_id;
        private String energy;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getEnergy() {
            return energy;
        }
    }

    /**
     * Besides user_id and energy, each history entry also carries addtime, acttitle and level, all
     * as text with no format check, and none is linked to the values in MyEnergyEntity.
     */
    public static class MyEnergyHistoryEntity {
        private String user_id;
        private String energy;
        private String addtime;
        private String acttitle;
        private String level;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setActtitle(String acttitle) {
            this.acttitle = acttitle;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getEnergy() {
            return energy;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getActtitle() {
            return acttitle;
        }

        public String getLevel() {
            return level;
        }
    }



}
