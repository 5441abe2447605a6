/*
 * Serializable holder for voucher SSO parameters (voucher key, interface code, two extra
 * parameters, encoded parameter, token flag and ipaas identifier), with Lombok generating
 * accessors and an all-field constructor.
 */
package com.selbelor.modules.account.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

import org.checkerframework.checker.units.qual.N;

@N
@Data
@AllArgsConstructor
public class VoucherSsoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Getter
    private String voucherKey;
    @Getter
    private String interfaceCode;
    @Getter
    private String epOne;
    @Getter
    private String epTwo;
    @Getter
    private String encodeParam;

    /**
     * The only constructor is the all-field one, which assigns every field, so this "0" is always
     * replaced by the value passed in, including null.
     */
    @Getter
    private String tokenFlag = "0";

    /**
     * ipaas接口识别符
     */
    @Getter
    private String ipaasService;
}
