/*
 * Holds appid, appsecret and elsAccount as one settings object, with Lombok accessors.
 */
package com.selbelor.modules.alliance.vo;

import lombok.Data;

@Data
public class WxSystemUserConfig {
    private String appid;
    private String appsecret;
    private String elsAccount;

}
