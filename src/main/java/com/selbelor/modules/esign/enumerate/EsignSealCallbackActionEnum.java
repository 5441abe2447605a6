/*
 * Lists the action codes a seal callback can carry, each pairing a code string with a Chinese
 * description that the two getters expose.
 */
package com.selbelor.modules.esign.enumerate;

public enum EsignSealCallbackActionEnum {

    /**
     * Each type string equals its constant's name exactly, so an incoming action code can be
     * compared with getType() verbatim or looked up with valueOf.
     */
    SEAL_CREATE("SEAL_CREATE", "创建印章"),
    SEAL_AUDIT("SEAL_AUDIT", "图片印章审核结果"),
    SEAL_DELETE("SEAL_DELETE",  "删除印章通知"),
    SEAL_AUTH_SIGN("SEAL_AUTH_SIGN",  "印章授权书签署完成"),
    SEAL_AUTH_EFFICTIVE("SEAL_AUTH_EFFICTIVE",  "印章授权生效"),
    SEAL_AUTH_CALCEL("SEAL_AUTH_CALCEL", "解除印章授权"),
    SEAL_AUTH_NEARLY_EXPIRED("SEAL_AUTH_NEARLY_EXPIRED",  "印章授权即将过期"),
    SEAL_AUTH_INEFFICTIVE("SEAL_AUTH_INEFFICTIVE",  "印章授权失效");

    EsignSealCallbackActionEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
