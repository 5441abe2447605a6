package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 系统授权信息：平台应用凭证与授权许可，以及许可校验后读出的授权内容
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LicenseDTO implements Serializable {

    /**
     * Fixed value, so instances serialized before a field change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /** 应用 key */
    private String key;

    /** 平台公钥 */
    private String publicKey;

    /** 应用密钥 */
    private String secret;

    /** 授权许可原文 */
    private String license;

    /** 被授权的企业账号 */
    private String elsAccount;

    /** 被授权的企业名称 */
    private String companyName;

    /** 授权生效时间 */
    private Date effectiveTime;

    /** 授权到期时间 */
    private Date expireTime;

    /** 授权的子账号数上限 */
    private Integer accountLimit;

    /**
     * 不带应用 key 的写法（publicKey, secret, license, 授权内容…）
     */
    public LicenseDTO(String publicKey, String secret, String license, String elsAccount, String companyName,
                      Date effectiveTime, Date expireTime, Integer accountLimit) {
        // The application key stays null. The delegated all-args constructor takes fields in
        // declaration order, so reordering the fields changes which argument lands where.
        this(null, publicKey, secret, license, elsAccount, companyName, effectiveTime, expireTime, accountLimit);
    }

    /**
     * 不带应用 key 与子账号上限的写法
     */
    public LicenseDTO(String publicKey, String secret, String license, String elsAccount, String companyName,
                      Date effectiveTime, Date expireTime) {
        // Both the application key and the account limit stay null here, not zero.
        this(null, publicKey, secret, license, elsAccount, companyName, effectiveTime, expireTime, null);
    }
}
