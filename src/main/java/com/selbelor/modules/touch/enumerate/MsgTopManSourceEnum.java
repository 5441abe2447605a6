/*
 * Names where a top-man contact came from, as string codes with labels, and gives the list of
 * sources whose records are not to be deleted.
 */
package com.selbelor.modules.touch.enumerate;

import java.util.Arrays;
import java.util.List;

public enum MsgTopManSourceEnum {

    MANUALLY_ADDED("1", "手工添加"),
    AUTO_RETRIEVAL("2", "自动检索"),
    PRO_CONTACTS("3", "精选联盟联系"),
    INITIATIVE_RETRIEVAL("4", "达人主动联系");

    final String code;
    final String desc;

    MsgTopManSourceEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns codes "1", "3" and "4", so only AUTO_RETRIEVAL ("2") is left out; the returned list
     * is fixed-size.
     */
    public static List<String> getNotDelSource() {
        String[] s = {MANUALLY_ADDED.code, PRO_CONTACTS.code,INITIATIVE_RETRIEVAL.code};
        return Arrays.asList(s);
    }

    /**
     * An unmatched or null code yields an empty string, not null.
     */
    public static String getDescByCode(String code) {
        for (MsgTopManSourceEnum msgTypeEnum : MsgTopManSourceEnum.values()) {
            if (msgTypeEnum.code.equals(code)) {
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
