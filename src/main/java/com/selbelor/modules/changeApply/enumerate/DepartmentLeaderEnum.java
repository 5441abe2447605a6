/*
 * Pairs each string code from "1" to "8" with a fixed id string; callers must scan values() to
 * find the id for a code.
 */
package com.selbelor.modules.changeApply.enumerate;

/**
 * 部门领导人id
 */
public enum DepartmentLeaderEnum {
    XLY("1", "20181129101226-fac6a5391119501aa"),
    WLX("2", "20181129101226-fac6a5391119497aa"),
    ZH("3", "20181129101226-fac6a5391119487aa"),
    XYL("4", "20181129101226-fac6a5391119498aa"),
    XDB("5", "20181130101226-fac6a5391119723aa"),
    QYQ("6", "20181129101226-fac6a5391119509aa"),
    XR("7", "20210915152951-f4b55600d1394f399"),
    XH("8","20181129101226-fac6a5391119486aa");

    private final String code;
    private final String id;

    DepartmentLeaderEnum(String code, String id) {
        this.code = code;
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    /**
     * The lowercase name getid must be used exactly as spelled when reading the id field.
     */
    public String getid() {
        return id;
    }

}
