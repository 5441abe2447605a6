/*
 * Enumerates the authorization items as a code, a label and a platform code. Each platform has two
 * items, one for top-man private messages and one for private-domain customer acquisition, and the
 * two share the same platform value.
 */
package com.selbelor.modules.touch.enumerate;

public enum TouchAppAuthTypeEnum {
    DM_DY("1", "达人私信抖音","1"),
    DM_KS("2", "达人私信快手","2"),
    DM_XHS("3", "达人私信小红书","3"),
    DM_BILIBILI("4", "达人私信Bilibili","4"),
    DM_WB("5", "达人私信微博","5"),
    DM_ZH("6", "达人私信知乎","6"),
    PD_DY("7", "私域获客抖音","1"),
    PD_KS("8", "私域获客快手","2"),
    PD_XHS("9", "私域获客小红书","3"),
    PD_BILIBILI("10", "私域获客Bilibili","4"),
    PD_WB("11", "私域获客微博","5"),
    PD_ZH("12", "私域获客知乎","6");
    final String code;
    final String desc;
    /**
     * Platform codes "1" to "6" repeat across both groups; for example DM_DY has code "1" and
     * PD_DY has code "7", yet both carry platform "1".
     */
    final String platform;
    TouchAppAuthTypeEnum(String code, String desc,String platform) {
        this.code = code;
        this.desc = desc;
        this.platform = platform;
    }

    /**
     * Returns an empty string when no item matches, including a null code.
     */
    public static String getDescByCode(String code){
        for (TouchAppAuthTypeEnum msgTypeEnum : TouchAppAuthTypeEnum.values()) {
            if(msgTypeEnum.code.equals(code)){
                return msgTypeEnum.getDesc();
            }
        }
        return "";
    }
    /**
     * Returns null when no item matches, so callers must check the result before calling
     * getPlatform or getDesc on it.
     */
    public static TouchAppAuthTypeEnum getByCode(String code){
        for (TouchAppAuthTypeEnum touchAppAuthTypeEnum : TouchAppAuthTypeEnum.values()) {
            if(touchAppAuthTypeEnum.code.equals(code)){
                return touchAppAuthTypeEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatform() {
        return platform;
    }
}
