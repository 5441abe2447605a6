/*
 * Extends a company setting record with data about its item: name and description with their i18n
 * keys, item type and dictionary code. Lombok supplies accessors, and toString prints the
 * inherited fields first.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsCompanySet;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class ElsCompanySetVO extends ElsCompanySet {

	private static final long serialVersionUID = 1L;

    /**项目名称*/
	private String itemName;

    /**项目名称国际化key*/
	private String itemNameI18nKey;

    /**项目描述*/
	private String itemDesc;

    /**项目描述国际化key*/
	private String itemDescI18nKey;

    /**项目类型*/
	private String itemType;

    /**字典编码*/
	private String dictCode;
	
	public ElsCompanySetVO(){}

	/**
	 * Fills only the six item fields; the inherited company setting fields must be set afterwards
	 * through the setters.
	 */
	public ElsCompanySetVO(
			String itemName,
			String itemNameI18nKey,
			String itemDesc,
			String itemDescI18nKey,
			String itemType,
			String dictCode) {
		this.itemName = itemName;
		this.itemNameI18nKey = itemNameI18nKey;
		this.itemDesc = itemDesc;
		this.itemDescI18nKey = itemDescI18nKey;
		this.itemType = itemType;
		this.dictCode = dictCode;
	}
}
