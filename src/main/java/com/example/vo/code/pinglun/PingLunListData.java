package com.example.vo.code.pinglun;

import java.io.Serializable;
import java.util.List;

/**
 * The page of comments inside PingLunListRet; the list is stored by reference.
 */
public class PingLunListData implements Serializable {
	private List<PingLunListTable> table;
	public List<PingLunListTable> getTable() {
		return table;
	}
	public void setTable(List<PingLunListTable> table) {
		this.table = table;
	}
	@Override
	public String toString() {
		return "PingLunListData [table=" + table + "]";
	}
	public PingLunListData(List<PingLunListTable> table) {
		super();
		this.table = table;
	}
}
