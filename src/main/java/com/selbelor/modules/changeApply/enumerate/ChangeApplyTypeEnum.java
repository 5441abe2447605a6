/*
 * Lists the change application types, each pairing a stored string code with a Chinese label; the
 * codes run 1, 2, 3, 5, 6, 7, with no 4.
 */
package com.selbelor.modules.changeApply.enumerate;

public enum ChangeApplyTypeEnum {
	DEPART("1", "跨部门调动/借调"),
    SKIP_DEPARTMEMT("2", "部门内调岗"),
	POST_CHANGE("3", "晋升/降职"),
	BASE_CHANGE("5", "Base地变更"),
	SOCIE_CHANGE("6","社保缴纳城市变更"),
    CONTRACT_CHANGE("7","合同主体变更");

    private final String value;
    private final String desc;

    ChangeApplyTypeEnum(String value, String desc) {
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
