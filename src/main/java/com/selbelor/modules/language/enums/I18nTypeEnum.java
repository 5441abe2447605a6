/*
 * Lists the three i18nType codes stored in the i18n_type columns, each with a Chinese display
 * label.
 */
package com.selbelor.modules.language.enums;

import lombok.Getter;

@Getter
public enum I18nTypeEnum {
	/**
	 * 前端
	 */
	FRONTEND("frontend", "前端"),
	/**
	 * 后端
	 */
	BACKEND("backend", "后端"),
	/**
	 * 通用
	 */
	COMMON("common", "公共");

	private final String value;
	private final String desc;

	I18nTypeEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	/**
	 * Unknown codes and null never match a value, so both fall back to COMMON and never throw; for
	 * example, getType("x") gives COMMON.
	 */
	public static I18nTypeEnum getType(String i18nType) {
		I18nTypeEnum[] types = I18nTypeEnum.values();
		for (I18nTypeEnum type : types) {
			if (type.getValue().equals(i18nType)) {
				return type;
			}
		}
		return COMMON;
	}

	/**
	 * The constant is the receiver of equals, so a null argument just returns false, as do
	 * "backend" and unknown codes.
	 */
	public static boolean isFrontendOrPublic(String i18nType) {
		return FRONTEND.getValue().equals(i18nType) || COMMON.getValue().equals(i18nType);
	}
}
