/*
 * Binds the leader codes "1" to "8" to fixed record id strings. A caller picks a constant and
 * reads its id, since no lookup from code to constant exists here.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * 系统分管领导
 */
public enum LeadersEnum {
    XLY("1", "20181129101226-fac6a5391119501aa"),
    WLX("2", "20181129101226-fac6a5391119497aa"),
    ZH("3", "20181129101226-fac6a5391119487aa"),
    XYL("4", "20181129101226-fac6a5391119498aa"),
    XDB("5", "20181130101226-fac6a5391119723aa"),

    QYQ("6", "20181129101226-fac6a5391119509aa"),

    XR("7", "20210915152951-f4b55600d1394f399"),

    XH("8", "20181129101226-fac6a5391119486aa");


    private final String code;
    private final String id;

    LeadersEnum(String code, String id) {
        this.code = code;
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    /**
     * The lowercase "d" in this getter's name must be kept by callers.
     */
    public String getid() {
        return id;
    }
}
