/*
 * Seal authorization states, each with a local code and a separate e3Code; getByE3Code turns an
 * incoming e3Code into the local state, for example "1" gives AUTHORIZED, whose code is "2".
 */
package com.selbelor.modules.electronsign.esignv3.enums;

import lombok.Getter;

/**
 * 印章授权状态类
 */
@Getter
public enum SealAuthStatusEnum {
    NOT_AUTH("0", "无需授权",""),
    BE_AUTH("1", "待授权","3"),
    AUTHORIZED("2", "已授权","1"),
    EXPIRED("3","已失效","0");

    private String code;
    private String e3Code;
    private String desc;

    SealAuthStatusEnum(String code, String desc,String e3Code) {
        this.code = code;
        this.desc = desc;
        this.e3Code = e3Code;
    }

    public static SealAuthStatusEnum getByE3Code(String e3Code){
        SealAuthStatusEnum[] values = SealAuthStatusEnum.values();
        for (SealAuthStatusEnum value : values) {
            if (value.getE3Code().equals(e3Code)){
                return value;
            }
        }
        // Any unmatched e3Code, including null, falls back to NOT_AUTH instead of null.
        return SealAuthStatusEnum.NOT_AUTH;
    }
}
