/*
 * Enumerates purchase request types as string codes with Chinese labels, and offers the codes or
 * the labels of all types as lists.
 */
package com.selbelor.modules.demand.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum RequestTypeEnum {

	procurement_application("1","1、办公用品、易耗品、其他杂项"),
    maintenance_services_application("2","2、五金件、备件"),
    materials_supplies("3","3、广宣品"),
    engineering_project_procurement_application("4","4、文创品"),
    fixed_assets("5","固定资产"),
	/**
	 * Codes are not a plain sequence: this one is 60 and the last is NB, and only the first four
	 * labels carry a numeric prefix.
	 */
	offical_goods("60","日常办公（公）"),
	mall_procurement("7","商城采购"),
	standard_procurement("NB","标准采购");

	private final String value;
	private final String desc;

	RequestTypeEnum(String value,String desc) {
		this.value = value;
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}
	/**
	 * Builds a fresh list in declaration order on each call, so index i here matches index i in
	 * getAllDesc.
	 */
	public static List<String> getAllValue(){
        List<String> list = new ArrayList<>();
        for (RequestTypeEnum enums : RequestTypeEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }
	public static List<String> getAllDesc(){
        List<String> list = new ArrayList<>();
        for (RequestTypeEnum enums : RequestTypeEnum.values()) {
            list.add(enums.getDesc());
        }
        return list;
    }
}
