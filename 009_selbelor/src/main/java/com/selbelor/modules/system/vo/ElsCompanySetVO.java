/*
 * Adds four descriptive text fields (name, description, type and dictionary code) to an inherited
 * ElsCompanySet. Each field has a plain getter and setter. toString prints the parent's string
 * followed by these four fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsCompanySet;

public class ElsCompanySetVO extends ElsCompanySet {
	private static final long serialVersionUID = 1L;

	/**参数名称*/
	private String itemName;
	/**参数描述*/
	private String itemDesc;
	/**参数类型*/
	private String itemType;
	/**值来源（数据字典）*/
	private String dictCode;

	public void setItemName(final String itemName) {
		this.itemName = itemName;
	}

	public void setItemDesc(final String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public void setItemType(final String itemType) {
		this.itemType = itemType;
	}

	public void setDictCode(final String dictCode) {
		this.dictCode = dictCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getItemType() {
		return itemType;
	}

	public String getDictCode() {
		return dictCode;
	}

	public ElsCompanySetVO() {
	}

	/**
	 * Sets only the four added fields; every inherited field keeps its default value.
	 */
	public ElsCompanySetVO(final String itemName, final String itemDesc, final String itemType, final String dictCode) {
		this.itemName = itemName;
		this.itemDesc = itemDesc;
		this.itemType = itemType;
		this.dictCode = dictCode;
	}

	@Override
	public String toString() {
		return "ElsCompanySetVO(super=" + super.toString() + ", itemName=" + this.getItemName() + ", itemDesc=" + this.getItemDesc() + ", itemType=" + this.getItemType() + ", dictCode=" + this.getDictCode() + ")";
	}
}
