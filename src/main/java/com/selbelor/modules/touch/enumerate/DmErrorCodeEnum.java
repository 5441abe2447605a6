/*
 * Classifies direct message errors by string code and label, offering a lookup from code to label
 * and the list of codes that need handling again.
 */
package com.selbelor.modules.touch.enumerate;

import java.util.Arrays;
import java.util.List;

public enum DmErrorCodeEnum {
    PRIVACY("1","隐私"),
    REPLY("2","回复"),
    FOLLOW("3","关注"),
    UNKNOWN("-1","未知");
    DmErrorCodeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns codes "2", "3" and "-1", leaving out PRIVACY; the list is fixed-size, so add or
     * remove throws UnsupportedOperationException.
     */
    public static List<String> getNeedReCode() {
        String[] s = {DmErrorCodeEnum.REPLY.code, DmErrorCodeEnum.FOLLOW.code, DmErrorCodeEnum.UNKNOWN.code};
        return Arrays.asList(s);
    }
    /**
     * Returns an empty string for an unknown or null code, because equals on the stored code is
     * false in both cases.
     */
    public static String getDescByCode(String code){
        for (DmErrorCodeEnum msgTypeEnum : DmErrorCodeEnum.values()) {
            if(msgTypeEnum.code.equals(code)){
                return msgTypeEnum.getDesc();
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }
    final String code ;
    public String getDesc() {
        return desc;
    }
    final String desc ;

}
