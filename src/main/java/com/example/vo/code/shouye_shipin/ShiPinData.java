package com.example.vo.code.shouye_shipin;

import java.io.Serializable;
import java.util.List;

/**
 * The page of category videos inside ShiPinRet; the list is stored by reference.
 */
public class ShiPinData implements Serializable {
	private List<ShiPinTable> table;
	public List<ShiPinTable> getTable() {
		return table;
	}
	public void setTable(List<ShiPinTable> table) {
		this.table = table;
	}
	@Override
	public String toString() {
		return "ShiPinData [table=" + table + "]";
	}
	public ShiPinData(List<ShiPinTable> table) {
		super();
		this.table = table;
	}
}
