package com.example.vo.code.fensi;

import java.io.Serializable;
import java.util.List;

/**
 * The page of fans inside FenSiRet; the list is stored by reference.
 */
public class FenSiData implements Serializable {
	private List<FenSiTable> table;
	public List<FenSiTable> getTable() {
		return table;
	}
	public void setTable(List<FenSiTable> table) {
		this.table = table;
	}
	@Override
	public String toString() {
		return "FenSiData [table=" + table + "]";
	}
	public FenSiData(List<FenSiTable> table) {
		super();
		this.table = table;
	}
}
