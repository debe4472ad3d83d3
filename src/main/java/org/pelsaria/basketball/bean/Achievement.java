package org.pelsaria.basketball.bean;

/**
 * One task from data.Task[] (UserApi.getTask). times (done so far) and task_times (needed) are numeric
 * strings.
 */
public class Achievement {
	private String id;
	private String remark;
	private String task_award;
	private String times;
	private String task_times;

	public String getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public String getTask_award() {
		return task_award;
	}

	public String getTimes() {
		return times;
	}

	public String getTask_times() {
		return task_times;
	}
}
