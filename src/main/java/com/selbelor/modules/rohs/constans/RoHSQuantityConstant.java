/*
 * Holds the RoHS quantity collection codes. Its state and risk-level values match RoHSConstant,
 * but it has no frozen state and it defines its own number-generation keys and business type.
 */
package com.selbelor.modules.rohs.constans;

public class RoHSQuantityConstant {
	 /**
     * 基础数据状态 0-草稿
     * 1-发布
     * 9-失效
     */
    public static final String JC_STATE_NEW = "0";
    public static final String JC_STATE_PUBLISH = "1";
    public static final String JC_STATE_IVALID = "9";


    /**
     * 采集单状态 0-新建
     * 1-待供应商提交
     * 2-待采购商确认
     * 3-退回
     * 4-已确认
     * 5-关闭
     * 6-过期
     * 9-无效
     */
    public static final String COLLECT_STATE_NEW = "0";
    public static final String COLLECT_STATE_PUBLISH = "1";
    public static final String COLLECT_STATE_SUBMIT = "2";
    public static final String COLLECT_STATE_REFUESD = "3";
    public static final String COLLECT_STATE_CONFIRM = "4";
    public static final String COLLECT_STATE_CLOSE2EXPIRE = "5";
    public static final String COLLECT_STATE_EXPIRE = "6";
    public static final String COLLECT_STATE_INVALID = "9";

    /**
     * 单据组合序列化
     */
    public static final String COLLECT_CODE_TYPE = "rohsquantityNumber";


	/**
	 * 单据组合序列化
	 */
	public static final String COLLECT_CODE_TYPE_P = "prohsquantityNumber";
	
	/**
	 * Business type tag for quantity collection, distinct from "rohscollect" in RoHSConstant.
	 */
	public static final String BUSINESS_TYPE = "rohsquantity";

	/**
	 * 风险等级-正常
	 */
	public static final String ROHS_RISK_LEVEL_0 = "0";

	/**
	 * 风险等级-风险
	 */
	public static final String ROHS_RISK_LEVEL_1 = "1";

	/**
	 * 风险等级-高风险
	 */
	public static final String ROHS_RISK_LEVEL_2 = "2";
}
