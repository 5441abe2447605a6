/*
 * Maps the talent source codes "1" to "4" to their descriptions and returns a fixed subset of
 * those codes.
 */
package com.selbelor.modules.industryinfo.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 达人来源
 */

public enum MsgTopManSourceEnum {

    MANUALLY_ADDED("1","手工添加"),
    AUTO_RETRIEVAL("2","自动检索"),
    PRO_CONTACTS("3","精选联盟联系"),
    INITIATIVE_RETRIEVAL("4","达人主动联系");

    final String code;
    final String desc;
    MsgTopManSourceEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;


    }

    public static List<String> getNotDelSource(){
        // Holds codes "1", "3" and "4", leaving out only AUTO_RETRIEVAL ("2"). The list from
        // Arrays.asList cannot grow or shrink.
        String[] s = {MANUALLY_ADDED.code,PRO_CONTACTS.code,INITIATIVE_RETRIEVAL.code};
        return Arrays.asList(s);
    }


    public static String getDescByCode(String code){
        // An unknown or null code gives an empty string, not null.
        for(MsgTopManSourceEnum msgTypeEnum : values()){
            if(msgTypeEnum.code.equals(code)){
                return msgTypeEnum.getDesc();
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
