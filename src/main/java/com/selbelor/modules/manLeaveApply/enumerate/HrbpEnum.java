/*
 * Pairs each constant with a short numeric code string and a fixed identifier string, both set
 * once in the constructor and exposed read-only through the two getters.
 */
package com.selbelor.modules.manLeaveApply.enumerate;

public enum HrbpEnum {
    HHM("1","20200831111817-0131ca074aa742b19"),
    SQY("2","20210201135602-03793d688c1a4f038"),
    WHH("3","20210309100818-a715f97035714a9c9"),
    LWJ("4","20201221161819-19d50868f59c4e56a"),
    ZGH("5","20220314094343-9df335732635458c9"),
    CJ("6","20210603134607-275ca15ffa924e699");

    private final String code;
    private final String value;

    HrbpEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
