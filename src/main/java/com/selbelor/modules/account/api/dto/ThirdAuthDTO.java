/*
 * Holds connection settings for one third-party authentication app: its type, address, account,
 * lookup key, secret, public key and certificate link. appType takes the codes GJZH, ZHMM or
 * IDENTITY per its comment, but nothing here checks it, and setters chain by returning this.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 三方认证
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class ThirdAuthDTO extends BaseDTO {
    /**
     * Changing this id makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用类型:GJZH:国家政务平台；ZHMM:账号密码;IDENTITY:身份认证授权
     */
    private String appType;
    /**
     * 应用地址
     */
    private String appUrl;
    /**
     * 应用账号
     */
    private String appAccount;
    /**
     * 应用账号标识（用于查询账号）
     */
    private String appKey;
    /**
     * 应用密钥
     */
    private String appSecret;
    /**
     * 备用字段1
     */
    private String fbk1;
    /**
     * 备用字段2
     */
    private String fbk2;
    /**
     * 备用字段3
     */
    private String fbk3;
    /**
     * 备用字段4
     */
    private String fbk4;
    /**
     * 备用字段5
     */
    private String fbk5;
    /**
     * 国家公钥
     */
    private String publishKey;
    /**
     * SSL证书链接
     */
    private String license;

}
