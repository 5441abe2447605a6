/*
 * Lists the project-level status codes "0" to "8", each with a Chinese description. The same
 * constant names can carry different codes than in the subpackage stage enum: BID_FAILURE is "6"
 * here but "7" there, and "7" here is the separate CANCEL state.
 */
package com.selbelor.modules.tender.project.enumerate;

/**
 * @desc 项目状态
 */
public enum TenderProjectStatusEnum {
	/**
	 * 新建
	 */
	NEW("0", "新建"),
	/**
	 * 招标中
	 */
	BIDDING("1", "招标中"),
	/**
	 * 开标中
	 */
	OPEN_BID_ED("2", "开标中"),
	/**
	 * 评标中
	 */
	EVA_BIDDING("3", "评标中"),

	/**
	 * 定标中
	 */
	CONFIRM_ING("4", "定标中"),
	/**
	 * 已定标
	 */
	CONFIRM_ED("5", "已定标"),
	/**
	 * 流标
	 */
	BID_FAILURE("6", "流标"),
	/**
	 * 废标
	 */
	CANCEL("7", "废标"),

	/**
	 * 已创建新轮次
	 */
	NEW_ROUND("8", "已创建新轮次"),



	;

	/**
	 * The code comes first and the description second; getValue and getDesc return them unchanged.
	 */
	TenderProjectStatusEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	private final String value;
	private final String desc;

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}


}
