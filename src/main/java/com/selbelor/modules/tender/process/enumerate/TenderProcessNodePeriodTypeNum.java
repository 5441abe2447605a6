/*
 * Fixed set of tender process stage codes, "100" to "900" in steps of 100, each paired with a
 * Chinese label; hasContain tells whether a string is one of those codes.
 */
package com.selbelor.modules.tender.process.enumerate;

public enum TenderProcessNodePeriodTypeNum {

	PRELIMINARY_HEARING("100","预审"),
	INVITE_TENDERS("200","招标"),
	SUBMIT_TENDER("300","投标"),
	OPEN_TENDER("400","开标"),
	EVALUATION_TENDER("500","评标"),
	DETERMINE_TENDER("600","定标"),
	CASE_CLOSED("700","结案"),
	OTHER("800","其他"),
	ABNORMAL("900","异常");

	private final String value;
	private final String desc;

	/**
	 * Scans every constant and compares by content; a null argument makes contentEquals throw
	 * NullPointerException rather than return false.
	 */
	public static boolean hasContain(String value) {
		TenderProcessNodePeriodTypeNum[] periodTypes = values();
		int length = periodTypes.length;
		for(int i = 0; i < length; ++i) {
			TenderProcessNodePeriodTypeNum entitie = periodTypes[i];
			if (entitie.value.contentEquals(value)) {
				return true;
			}
		}
		return false;
	}

	TenderProcessNodePeriodTypeNum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}
}
