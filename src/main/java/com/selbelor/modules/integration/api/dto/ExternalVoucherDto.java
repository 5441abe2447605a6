/*
 * Carries an external voucher's type, key, secret, login redirect address, agent id, bound login
 * and extra parameters, with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.integration.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @desc: 用于ERP系统中更新账号信息
 */
@Data
public class ExternalVoucherDto extends BaseDTO {
    /**
     * Fixed version id: changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 凭证类型，如ERP账号申请的是enterprise
     */
    private String voucherType;

    /**
     * 凭证key;
     */
    private String voucherKey;
    /**
     * 凭证密钥；
     */
    private String voucherSecret;

    /**
     * 在用户登入时，跳转路径地址；
     */
    private String serviceUrl;

    /**
     * 申请的凭证id；
     */
    private String voucherAgentId;

    /**
     * ERP用户信息；
     */
    private String bindLogin;

    /**
     * 扩展参数；
     * */
    private String extendParam;
}
