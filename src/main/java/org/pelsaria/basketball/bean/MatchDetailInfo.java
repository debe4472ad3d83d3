/*
 * Holds one named attribute as Strings: its name, an alias, a value and a default value. It can be
 * written with Java serialization.
 */
package org.pelsaria.basketball.bean;

import java.io.Serializable;

public class MatchDetailInfo implements Serializable{
	/**
	 * The fixed UID keeps older serialized instances readable after compatible edits; changing it
	 * makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4751955672576459806L;
	private String attr_name;
	private String attr_name_alias;
	private String attr_val;
	private String data_default;

	public String getAttr_name() {
		return attr_name;
	}
	public void setAttr_name(String attr_name) {
		this.attr_name = attr_name;
	}
	public String getAttr_name_alias() {
		return attr_name_alias;
	}
	public void setAttr_name_alias(String attr_name_alias) {
		this.attr_name_alias = attr_name_alias;
	}
	public String getData_default() {
		return data_default;
	}
	public void setData_default(String data_default) {
		this.data_default = data_default;
	}
	public String getAttr_val() {
		return attr_val;
	}
	public void setAttr_val(String attr_val) {
		this.attr_val = attr_val;
	}

}
