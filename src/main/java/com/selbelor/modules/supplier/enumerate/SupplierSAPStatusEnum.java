/*
 * Lists the SAP approval statuses of supplier data as codes "0" to "3", each with a Chinese label
 * and an i18n key. getByValue turns a code into its translated label, and getAllValue lists every
 * code.
 */
package com.selbelor.modules.supplier.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 供应商数据SAP状态枚举
 */
public enum SupplierSAPStatusEnum {

	UN_AUDIT("0", "未审批", "i18n_column_hNWwkj0cOQ0y7ls1"),
	IN_AUDIT("1", "审批中", "i18n_column_jo9Jp7eu666ZpdS2"),
	UP_AUDIT("2", "审批通过", "i18n_column_jo9Jp7eu666ZpdS2"),
	RE_AUDIT("3", "审批拒绝", "i18n_column_jo9Jp7eu666ZpdS2"),
	;


	private final String value;

	private final String desc;

	private final String i18nKey;


	SupplierSAPStatusEnum(String value, String desc, String i18nKey) {
		this.value = value;
		this.desc = desc;
		this.i18nKey = i18nKey;
	}

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}

	public String getI18nKey() {
		return i18nKey;
	}

	public static String getByValue(String value) {
		for(SupplierSAPStatusEnum enums : SupplierSAPStatusEnum.values()) {
			if(enums.getValue().equals(value)) {
				// Passes the Chinese label to I18nUtil.translate as the fallback text next to the
				// key. An unmatched or null code returns null.
				return I18nUtil.translate(enums.getI18nKey(),enums.getDesc());
			}
		}
		return null;
	}

	/**
	 * Codes come back in declaration order, e.g. ["0", "1", "2", "3"].
	 */
	public static List<String> getAllValue() {
		List<String> list = new ArrayList<>();
		for(SupplierSAPStatusEnum enums : SupplierSAPStatusEnum.values()) {
			list.add(enums.getValue());
		}
		return list;
	}
}
