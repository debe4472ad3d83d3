/*
 * Holds one task record as fifteen text fields, each written by its setter and read by its getter
 * with no validation, defaults or rules across fields. Every field starts null until set,
 * including ones that look numeric such as money, energy and score.
 */
package org.pelsaria.basketball.bean;

public class Task {

    private String id;
    private String action;
    private String action_name;
    private String type;
    private String role;
    /**
     * money, energy and score are kept as Strings, so a caller doing arithmetic must parse them
     * and deal with null or non-numeric text itself.
     */
    private String money;
    private String energy;
    private String time;
    private String score;
    private String remark;
    private String time_type;
    private String config_task_id;
    /**
     * status is free text, and no set of allowed values is enforced here; nothing ties it to
     * complete_time, so either can be set without the other.
     */
    private String status;
    private String wid;
    private String complete_time;

    public void setId(String id) {
        this.id = id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public void setConfig_task_id(String config_task_id) {
        this.config_task_id = config_task_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getAction_name() {
        return action_name;
    }

    public String getType() {
        return type;
    }

    public String getRole() {
        return role;
    }

    public String getMoney() {
        return money;
    }

    public String getEnergy() {
        return energy;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getConfig_task_id() {
        return config_task_id;
    }

    public String getStatus() {
        return status;
    }

    public String getWid() {
        return wid;
    }

    public String getComplete_time() {
        return complete_time;
    }
}
