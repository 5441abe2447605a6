/*
 * Holds the tenant code, business key, callback URL and type for an Ipass callback; it is built
 * through the Lombok builder and has generated accessors.
 */
package com.selbelor.modules.electronsign.dto;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CreateIpassCallBackRq {
    /**
     * 租户编码
     */
    private String elsAccount;
    /**
     * 业务主键key
     */
    private String businessKey;
    /**
     * 链接地址
     */
    private String callbackUrl;
    /**
     * 类型
     */
    private String type;
}
