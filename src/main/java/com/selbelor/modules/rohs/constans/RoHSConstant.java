/*
 * Holds the string codes for RoHS collection: base data states, collection order states, risk
 * levels, the number-generation key and the business type tag. All codes are strings, so callers
 * must compare them as text.
 */
package com.selbelor.modules.rohs.constans;

/**
 * RoHS常量
 */
public class RoHSConstant {
	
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
	 * 10-冻结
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
	 * Frozen uses the two-character code "10"; RoHSQuantityConstant has no matching state.
	 */
	public static final String COLLECT_STATE_Freeze = "10";

	/**
	 * 单据组合序列化
	 */
	public static final String COLLECT_CODE_TYPE = "rohscollectNumber";
	
	/**
	 * Business type tag for RoHS collection, distinct from the "rohsquantity" tag in
	 * RoHSQuantityConstant.
	 */
	public static final String BUSINESS_TYPE = "rohscollect";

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
