package com.example.vo.code.myguanzhuliebiao;

import java.io.Serializable;
import java.util.List;

/**
 * The page of followed users inside MyGuanListRet; the list is stored by reference.
 */
public class MyGuanListData implements Serializable {
	private List<MyGuanListTable> table;
	public List<MyGuanListTable> getTable() {
		return table;
	}
	public void setTable(List<MyGuanListTable> table) {
		this.table = table;
	}
	@Override
	public String toString() {
		return "MyGuanListData [table=" + table + "]";
	}
	public MyGuanListData(List<MyGuanListTable> table) {
		super();
		this.table = table;
	}
}
