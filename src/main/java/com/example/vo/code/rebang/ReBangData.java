package com.example.vo.code.rebang;

import java.io.Serializable;
import java.util.List;

/**
 * The page of hot videos inside ReBangRet; the list is stored by reference.
 */
public class ReBangData implements Serializable {
	private List<ReBangTable> table;
	public List<ReBangTable> getTable() {
		return table;
	}
	public void setTable(List<ReBangTable> table) {
		this.table = table;
	}
	@Override
	public String toString() {
		return "ReBangData [table=" + table + "]";
	}
	public ReBangData(List<ReBangTable> table) {
		super();
		this.table = table;
	}
}
