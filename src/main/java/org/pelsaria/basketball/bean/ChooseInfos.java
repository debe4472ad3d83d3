/*
 * A small mutable value holder that pairs a user id with a place and a first-time flag, all kept
 * as Strings, with a toString that prints all three.
 */
package org.pelsaria.basketball.bean;

public class ChooseInfos {

    private String user_id;
    private String place;
    private String isfirst;

    /**
     * This is the only constructor, so there is no no-argument form and every instance must be
     * given all three values up front; null arguments are stored as they are.
     */
    public ChooseInfos(String user_id, String place, String isfirst) {
        this.user_id = user_id;
        this.place = place;
        this.isfirst = isfirst;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(String isfirst) {
        this.isfirst = isfirst;
    }

    /**
     * Concatenation turns any null field into the text "null", so the output always has all three
     * keys even when their values are unset.
     */
    @Override
    public String toString() {
        return "ChooseInfos [user_id=" + user_id + ", place=" + place
                + ", isfirst=" + isfirst + "]";
    }

}
