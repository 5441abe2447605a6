/*
 * Static, case-insensitive mappings between login type names; inputs that match no known name,
 * including null, come back unchanged.
 */
package com.selbelor.modules.justauth;

/**
 * @Description: 第三方登录
 */
public class JustAuthUtil {

    /**
     * Maps a configured type to its web login variant, for example "dingtalk" gives
     * "DINGTALK_ACCOUNT".
     */
    public static String getAuthType(String type) {
        if ("DINGTALK".equalsIgnoreCase(type)) {
            return "DINGTALK_ACCOUNT";
        } else if ("WECHAT_ENTERPRISE".equalsIgnoreCase(type)) {
            return "WECHAT_ENTERPRISE_WEB";
        } else if ("WECHAT_ENTERPRISE_DEVELOP".equalsIgnoreCase(type)) {
            return "WECHAT_ENTERPRISE_DEVELOP_WEB";
        }
        return type;
    }

    /**
     * Inverse of getAuthType for the same three pairs, so "wechat_enterprise_web" gives
     * "WECHAT_ENTERPRISE".
     */
    public static String getAuthConfigType(String type) {
        if ("DINGTALK_ACCOUNT".equalsIgnoreCase(type)) {
            return "DINGTALK";
        } else if ("WECHAT_ENTERPRISE_WEB".equalsIgnoreCase(type)) {
            return "WECHAT_ENTERPRISE";
        } else if ("WECHAT_ENTERPRISE_DEVELOP_WEB".equalsIgnoreCase(type)) {
            return "WECHAT_ENTERPRISE_DEVELOP";
        }
        return type;
    }

    /**
     * 将企业微信自建应用的source映射为对应的企业微信source，其余原样返回
     */
    public static String rebuildSource(String source) {
        // Both self-built variants collapse to their plain counterparts, for example
        // "wechat_enterprise_develop" gives "WECHAT_ENTERPRISE".
        if ("WECHAT_ENTERPRISE_DEVELOP_WEB".equalsIgnoreCase(source)) {
            return "WECHAT_ENTERPRISE_WEB";
        } else if ("WECHAT_ENTERPRISE_DEVELOP".equalsIgnoreCase(source)) {
            return "WECHAT_ENTERPRISE";
        }
        return source;
    }

}
