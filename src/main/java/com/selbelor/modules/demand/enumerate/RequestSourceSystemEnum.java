/*
 * Enumerates the systems a purchase request can come from, each a numeric string code and a label
 * that repeats the code as a prefix.
 */
package com.selbelor.modules.demand.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum RequestSourceSystemEnum {

	SRM("0","0、SRM"),
    OA("1","1、OA"),
    SHENGYI("2","2、盛意"),
    SAP("3","3、SAP"),
    LANLING("4","4、蓝凌");

	private final String value;
	private final String desc;

	RequestSourceSystemEnum(String value,String desc) {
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
	 * Returns a new list of all codes in declaration order, 0 through 4; getAllDesc builds the
	 * labels the same way, so the two lists line up by index.
	 */
	public static List<String> getAllValue(){
        List<String> list = new ArrayList<>();
        for (RequestSourceSystemEnum enums : RequestSourceSystemEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }
	public static List<String> getAllDesc(){
        List<String> list = new ArrayList<>();
        for (RequestSourceSystemEnum enums : RequestSourceSystemEnum.values()) {
            list.add(enums.getDesc());
        }
        return list;
    }
}
